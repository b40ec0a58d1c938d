/*
 * Plays real game frames through Simulation: tests press and release keys, advance frames, and
 * check the shared Environnement for shots, laser, bombs, items, score, lives and continues. Some
 * tests call the collisions step of Partie directly, or build enemies and shots by hand, to test
 * one rule at a time.
 */
package elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import controles.Environnement;

import elements.Ennemis.Boss.Boss1;
import elements.Ennemis.Ennemi;
import elements.Ennemis.EnnemiBasique;
import elements.Ennemis.EnnemiEvol1;
import elements.Ennemis.Train;
import elements.Explosions.ExplosionJoueur;
import elements.Tirs.Laser;
import elements.Tirs.LaserBombe;
import elements.Tirs.TirEnnemi;
import elements.Tirs.TirEnnemiInvincible;
import elements.Tirs.TirJoueur;
import elements.items.ItemBombe;
import elements.items.ItemPoint;
import elements.items.ItemTir;
import elements.items.ItemTirMP;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import jeu.Partie;
import jeu.Simulation;

import org.junit.Rule;
import org.junit.Test;

/**
 * Le jeu lui-même : tirs, laser, bombes, objets, vies et continus, par les règles de Partie.
 */
public class CombatTest {

	@Rule
	public Simulation simulation = new Simulation();

	private Partie p = Simulation.enJeu();
	private Environnement env = Environnement.getEnvironnement();

	/**
	 * Advances n frames, each with an elapsed time of 20.
	 */
	private void images(int n) throws Exception {
		for (int i = 0; i < n; i++)
			Simulation.image(p, 20);
	}

	@Test
	public void lesTirsDependentDeLaPuissance() throws Exception {
		int[] attendus = {15, 15, 25, 28, 48};
		// Each level gets a new game so shots from the level before are not counted; one
		// gereTirsEtLaser call with fire held gives one volley.
		for (int lvl = 0; lvl <= 4; lvl++) {
			p = Simulation.enJeu();
			env = Environnement.getEnvironnement();
			env.LVL = lvl;
			Simulation.appuyer(KeyEvent.VK_W);
			env.joueur.gereTirsEtLaser(20);
			Simulation.relacher(KeyEvent.VK_W);
			assertEquals("puissance " + lvl, attendus[lvl], env.tirsJoueur.size());
		}
	}

	@Test
	public void leLaserRemplaceLesTirsTantQueLeTirEstTenu() throws Exception {
		Simulation.appuyer(KeyEvent.VK_W);
		// Twenty frames of holding fire are not enough for the laser, but thirty are; toString
		// gives laser only for the plain beam, since LaserBombe gives bombe.
		images(20);
		assertNull(env.laser);
		images(10);
		assertEquals("laser", env.laser.toString());
		Simulation.relacher(KeyEvent.VK_W);
		images(1);
		assertNull(env.laser);
	}

	@Test
	public void unTirQuiTueUnEnnemiDonneSesPointsEtSesObjets() throws Exception {
		for (Ennemi e : new Ennemi[] {new EnnemiBasique(400, 300, 0, 0, Ennemi.ITEM_TIR_ET_BOMBE), new EnnemiEvol1(400, 300, 0, 0, Ennemi.ITEM_TIR_ET_BOMBE)}) {
			env.items.clear();
			int score = env.score;
			env.ennemis.add(e);
			// Twenty force-3 shots kill either enemy in one frame, and the enemy must then add its
			// points and drop three items.
			for (int i = 0; i < 20; i++)
				env.tirsJoueur.add(new TirJoueur(420, 320, 0, 0, 3));
			images(1);
			assertTrue(env.ennemis.isEmpty());
			assertEquals(score + e.getPoints(), env.score);
			assertEquals(3, env.items.size());
		}
	}

	@Test
	public void lesObjetsDonnentPointsPuissanceBombesEtPleinePuissance() throws Exception {
		// The offset puts every item over the ship, so one collisions pass gives 500 points,
		// raises power from 0 to 1 and raises bombs from 2 to 3.
		int x = env.joueur.getX() + 16, y = env.joueur.getY() + 20;
		env.nombreDeBombes = 2;
		env.items.add(new ItemPoint(x, y, 0, 500));
		env.items.add(new ItemTir(x, y, 0));
		env.items.add(new ItemBombe(x, y, 0));
		Simulation.appeler(p, "collisions");
		assertEquals(500, env.score);
		assertEquals(1, env.LVL);
		assertEquals(3, env.nombreDeBombes);
		images(1);
		assertTrue(env.items.isEmpty());
		env.items.add(new ItemTirMP(x, y, 0));
		Simulation.appeler(p, "collisions");
		assertEquals(4, env.LVL);
	}

	@Test
	public void lAnneauDeLaBombeToucheUnEnnemiUneFois() throws Exception {
		Boss1 boss = new Boss1();
		boss.setY(200);
		env.ennemis.add(boss);
		int ennergie = boss.getEnnergie();
		Simulation.appuyer(KeyEvent.VK_X);
		images(1);
		Simulation.relacher(KeyEvent.VK_X);
		assertEquals(1, env.bombes.size());
		assertEquals(2, env.nombreDeBombes);
		// After 150 frames the ring has gone, and the boss has lost the ring's force of 1500
		// exactly once, even though the ring crossed it over many frames.
		images(150);
		assertTrue(env.bombes.isEmpty());
		assertEquals(ennergie - 1500, boss.getEnnergie());
	}

	/** Un tir ne touche un composant du premier boss que là où il passe. */
	@Test
	public void unTirNeToucheLesComposantsDuBoss1QueLaOuIlPasse() throws Exception {
		Boss1 boss = new Boss1();
		boss.setY(200);
		// refresh(0) places the components without letting time pass; the shot at y 270 overlaps
		// one, while the shot at 200 passes above. Force 0 leaves the boss unharmed.
		boss.refresh(0);
		TirJoueur audessus = new TirJoueur(boss.getX() + 10, 200, 0, 0, 0), dessus = new TirJoueur(boss.getX() + 10, 270, 0, 0, 0);
		boss.collision(audessus);
		boss.collision(dessus);
		assertTrue(audessus.isVisible());
		assertFalse(dessus.isVisible());
	}

	/** Le joueur entre les deux tourelles du wagon : elles le visent toutes deux, leurs tirs partent en miroir. */
	@Test
	public void lesDeuxTourellesDuWagonVisentLeJoueur() throws Exception {
		Train train = new Train(300, 200, 0, 0);
		Field f = Train.class.getDeclaredField("wagon1");
		f.setAccessible(true);
		Ennemi wagon = (Ennemi)f.get(train);
		train.refresh(0);
		double milieu = wagon.getX() + (wagon.getWidth() - 15) / 2.0;
		env.joueur.setX((int)milieu);
		env.joueur.setY(wagon.getY() + 100);
		wagon.refresh(0);
		wagon.refresh(300);
		TirEnnemi gauche = wagon.getTirs().get(0), droite = wagon.getTirs().get(1);
		gauche.refresh(1000);
		droite.refresh(1000);
		assertEquals(gauche.getY(), droite.getY(), 3);
		assertEquals(milieu - gauche.getX(), droite.getX() - milieu, 3);
	}

	@Test
	public void leLaserSArreteAuPremierEnnemi() throws Exception {
		int x = env.joueur.getX() + 6;
		EnnemiBasique haut = new EnnemiBasique(x, 100, 0, 0, 0), bas = new EnnemiBasique(x, 300, 0, 0, 0);
		env.ennemis.add(haut);
		env.ennemis.add(bas);
		Simulation.appuyer(KeyEvent.VK_W);
		// Setting the laser directly skips the hold delay. Only the enemy nearest the ship is hit:
		// 50 minus the force of 20 leaves 30, and the beam is cut at that enemy.
		env.laser = new Laser(env.joueur.getX(), env.joueur.getY());
		images(1);
		assertEquals(30, bas.getEnnergie());
		assertEquals(50, haut.getEnnergie());
		assertTrue(env.laser.getArea().getBounds().y >= 300);
	}

	@Test
	public void lesBombesEffacentLesTirsEnnemisSaufLesInvincibles() throws Exception {
		int x = env.joueur.getX() + 25;
		env.tirsEnnemi.add(new TirEnnemi(x, 300, 0, 0));
		env.tirsEnnemi.add(new TirEnnemiInvincible(x, 320, 0, 0));
		Simulation.appuyer(KeyEvent.VK_W);
		images(30);
		Simulation.appuyer(KeyEvent.VK_X);
		images(1);
		assertTrue(env.laser instanceof LaserBombe);
		assertEquals(1, env.tirsEnnemi.size());
		assertTrue(env.tirsEnnemi.get(0) instanceof TirEnnemiInvincible);
		// With the laser and the bomb delay cleared, both keys are released and bomb is pressed
		// alone, so a ring bomb is launched instead, with the same effect on a new plain shot.
		env.laser = null;
		env.tempsAvantProchaineBombe = 0;
		env.tirsEnnemi.add(new TirEnnemi(x, 450, 0, 0));
		Simulation.relacher(KeyEvent.VK_W);
		Simulation.relacher(KeyEvent.VK_X);
		Simulation.appuyer(KeyEvent.VK_X);
		images(40);
		assertEquals(1, env.tirsEnnemi.size());
		assertTrue(env.tirsEnnemi.get(0) instanceof TirEnnemiInvincible);
	}

	@Test
	public void unTirEnnemiCouteUneVieDesVieUnContinuPuisLaPartie() throws Exception {
		env.nombreDeContinues = 1;
		// With one continue, the first two hits each cost a life and drop power from 3 to 0. The
		// third hit uses the continue, sets lives back to 3 and drops a full-power item. Three
		// more hits end the game.
		for (int vies = 2; vies >= 1; vies--) {
			env.LVL = 3;
			toucherLeJoueur();
			assertEquals(vies, env.nombreDeVies);
			assertEquals(0, env.LVL);
			assertTrue(env.exps.stream().anyMatch(e -> e instanceof ExplosionJoueur));
		}
		toucherLeJoueur();
		assertEquals(3, env.nombreDeVies);
		assertEquals(0, env.nombreDeContinues);
		assertTrue(env.items.lastElement() instanceof ItemTirMP);
		for (int i = 0; i < 3; i++)
			toucherLeJoueur();
		assertEquals(Environnement.YOU_LOOSE, env.gameState);
		images(300);
		assertTrue(env.goToMenu());
	}

	/** Un tir ennemi sur le vaisseau, après le temps de revenir et de ne plus être invincible. */
	private void toucherLeJoueur() throws Exception {
		// The 300 frames let the ship come back and lose its invulnerability before a still shot
		// is placed on it; clearing the items lets the caller see any newly dropped item.
		images(300);
		env.items.clear();
		TirEnnemi t = new TirEnnemi(env.joueur.getX() + 25, env.joueur.getY() + 13, 0, 0);
		env.tirsEnnemi.add(t);
		images(1);
		assertFalse(env.vivant);
		assertTrue(t.getATueLeJoueur());
	}
}
