/*
 * Plays the game with a scripted player and checks where the game ends up. The first test steps
 * frames through Simulation.image with permanent invincibility and moves the player under the
 * lowest enemy, recording bosses met and level clears until the game asks to return to the menu.
 * The second runs the real Partie.run loop on a fake BufferStrategy whose show method plays a list
 * of keys, one every two frames.
 */
package jeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import controles.Environnement;
import controles.NiveauManager;

import elements.Ennemis.Ennemi;

import java.awt.BufferCapabilities;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class PartieTest {

	@Rule
	public Simulation simulation = new Simulation();

	/**
	 * Un joueur qui ne meurt pas et garde le laser sur l'ennemi le plus proche
	 * passe l'intro, les trois niveaux et leurs boss, puis donne son nom.
	 */
	@Test
	public void unePartieEntiereVaDeLIntroALaFinDuJeu() throws Exception {
		Partie p = new Partie();
		Environnement env = Environnement.getEnvironnement();
		List<String> boss = new ArrayList<>();
		int niveauxFinis = 0;
		boolean clear = false;
		// W stays pressed for the whole game; it is never released.
		Simulation.appuyer(KeyEvent.VK_W);
		// Simulated time is capped at 40 minutes, 120000 frames of 20 ms, so a stuck game ends the
		// loop.
		for (long t = 0; !env.goToMenu() && t < 40 * 60 * 1000; t += 20) {
			// Reset every frame so the player can never die.
			env.invincible = 10000;
			Ennemi cible = null;
			// Targets the enemy furthest down the screen among those below y = -150.
			for (Ennemi e : env.ennemis)
				if (e.getY() > -150 && (cible == null || e.getY() > cible.getY()))
					cible = e;
			if (cible != null) {
				Rectangle2D r = cible.getArea().getBounds2D();
				int x = cible.getClass().getSimpleName().equals("Boss3") ? 516 : (int)r.getCenterX();
				env.joueur.setX(x - 31);
				env.joueur.setY(650);
			}
			Simulation.image(p, 20);
			for (Ennemi e : env.ennemis)
				if (e.getType().equals("Boss") && !boss.contains(e.getClass().getSimpleName()))
					boss.add(e.getClass().getSimpleName());
			// Counts only the frame where LEVEL_CLEAR begins, so a clear lasting many frames is
			// counted once.
			if (env.gameState == Environnement.LEVEL_CLEAR && !clear)
				niveauxFinis++;
			clear = env.gameState == Environnement.LEVEL_CLEAR;
			if (env.pause == Environnement.DEMANDER_NOM)
				Simulation.appuyer(KeyEvent.VK_ENTER);
		}
		assertEquals(Arrays.asList("Boss1", "Boss2", "Boss3"), boss);
		assertEquals(3, niveauxFinis);
		assertTrue(env.goToMenu());
		assertTrue(p.goMenuFinJeu());
	}

	/**
	 * Dans la boucle de la partie : pause et reprise, puis Echap, continuer, Echap,
	 * retour au menu (un score de 0 n'est pas classé : la partie se termine).
	 */
	@Test(timeout = 20000)
	public void pauseEtDialogueDEchap() throws Exception {
		Partie p = new Partie();
		Environnement env = Environnement.getEnvironnement();
		NiveauManager.getNiveauManager().niveauSuivant();
		env.gameState = Environnement.MODE_JEU;
		int[] touches = {KeyEvent.VK_P, KeyEvent.VK_P, KeyEvent.VK_ESCAPE, KeyEvent.VK_ENTER, KeyEvent.VK_ESCAPE, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER};
		List<Integer> etats = new ArrayList<>();
		// show runs once per frame; on each odd call it records the pause state, releases the
		// previous key and presses the next, so every key is held for two frames.
		p.run(new BufferStrategy() {
			private BufferedImage image = new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB);
			private int n;
			public BufferCapabilities getCapabilities() { return null; }
			public Graphics getDrawGraphics() { return image.createGraphics(); }
			public boolean contentsLost() { return false; }
			public boolean contentsRestored() { return false; }
			public void show() {
				int etape = n++ / 2;
				if (n % 2 == 0 || etape >= touches.length)
					return;
				etats.add(env.pause);
				if (etape > 0)
					Simulation.relacher(touches[etape - 1]);
				Simulation.appuyer(touches[etape]);
			}
		});
		// Each value is the pause state seen just before the matching key is pressed; after the
		// seventh key, show does nothing more.
		assertEquals(Arrays.asList(0, Environnement.MODE_PAUSE, 0, Environnement.MODE_MENU_QUITTER, 0, Environnement.MODE_MENU_QUITTER, Environnement.MODE_MENU_QUITTER), etats);
		assertTrue(env.goToMenu());
	}
}
