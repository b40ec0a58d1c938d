/*
 * Checks through Boss2's public collision path that the heart keeps its energy while the part held
 * in the private field partie3 is alive, that this part leaves items when destroyed, and that the
 * next shot at the same point hurts the heart.
 */
package elements.Ennemis.Boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import elements.Ennemis.Ennemi;
import elements.Tirs.TirJoueur;

import java.lang.reflect.Field;

import jeu.Simulation;

import niveaux.Niveau2;

import org.junit.Rule;
import org.junit.Test;

public class Boss2Test {

	@Rule
	public Simulation simulation = new Simulation();

	/** Le coeur ne prend rien tant que la partie devant lui vit ; elle tombe en laissant ses points. */
	@Test
	public void leCoeurEstProtegeTantQueLaPartieDevantLuiVit() throws Exception {
		// Sets up level 1 in game mode with an empty enemy manager; the returned Partie is not
		// kept, only the shared state matters.
		Simulation.enJeu();
		new Niveau2();
		Boss2 boss = new Boss2();
		boss.setY(0);
		boss.refresh(20);
		Field f = Boss2.class.getDeclaredField("partie3");
		f.setAccessible(true);
		Ennemi partie3 = (Ennemi)f.get(boss);
		int coeur = boss.getEnnergie();
		// Each TirJoueur is aimed 260 pixels right of and below the boss origin, a point the test
		// expects to hit partie3 while it lives.
		while (!partie3.isDead())
			boss.collision(new TirJoueur(boss.getX() + 260, boss.getY() + 260, 0, 0, 3));
		assertEquals(coeur, boss.getEnnergie());
		assertFalse(partie3.getItems().isEmpty());
		// The same shot, fired once partie3 is dead, must now lower the heart's energy.
		boss.collision(new TirJoueur(boss.getX() + 260, boss.getY() + 260, 0, 0, 3));
		assertTrue(boss.getEnnergie() < coeur);
	}
}
