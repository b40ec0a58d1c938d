package controles;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Clavier.java
 * Etat des touches du jeu (singleton), écouteur du canvas.
 * Une touche est vraie de son appui à son relâchement ; les méthodes ...Ok la remettent
 * à faux jusqu'au prochain appui, pour qu'un appui n'agisse qu'une fois.
 */
public class Clavier implements KeyListener {

	private static Clavier clavier = new Clavier();
	
	//touches dans l'ordre du menu clavier : haut, bas, gauche, droite, tir, bombe, pause
	private int[] touches = {KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_W, KeyEvent.VK_X, KeyEvent.VK_P};
	/**
	 * One flag per slot of touches, same order: 0 up, 1 down, 2 left, 3 right, 4 shoot, 5 bomb, 6
	 * pause.
	 */
	private boolean[] appuye = new boolean[7];
	private boolean entrer, esc;
	private int derniereToucheAppuye;
	
	private Clavier() {
		loadKeys();
	}
	
	public static Clavier getClavier() {
		return clavier;
	}
	
	/**
	 * Lecture des touches dans Data/clavier.dat (garde les touches en cours si le fichier est illisible)
	 */
	public void loadKeys() {
		Properties lecteur = new Properties();
		// Integer.parseInt throws on a missing or non-numeric entry, so one bad key keeps the
		// whole current mapping.
		try (FileInputStream fichier = new FileInputStream("Data/clavier.dat")) {
			lecteur.load(fichier);
			String[] noms = {"up", "down", "left", "right", "shoot", "bomb", "pause"};
			int[] lues = new int[noms.length];
			for (int i = 0; i < noms.length; i++)
				lues[i] = Integer.parseInt(lecteur.getProperty(noms[i]));
			// The mapping is replaced only after all seven keys have parsed, never partly.
			touches = lues;
		} catch (Exception e) {}
		// Clears every pressed state, so a key held under the old mapping does not stay true.
		allOk();
	}
	
	/**
	 * Copie des touches en cours : UP, DOWN, LEFT, RIGHT, FIRE, BOMB, PAUSE
	 */
	public int[] getListeTouches() {
		// Callers get a copy and cannot change the mapping through it.
		return touches.clone();
	}
	
	public int getDerniereToucheAppuye() {
		return derniereToucheAppuye;
	}
	
	public void keyPressed(KeyEvent e) {
		changer(e.getKeyCode(), true);
		// Records any key, mapped or not.
		derniereToucheAppuye = e.getKeyCode();
	}
	
	public void keyReleased(KeyEvent e) {
		changer(e.getKeyCode(), false);
	}
	
	public void keyTyped(KeyEvent e) {}
	
	private void changer(int code, boolean etat) {
		// A code bound to several slots sets all of them.
		for (int i = 0; i < touches.length; i++)
			if (touches[i] == code)
				appuye[i] = etat;
		// Enter and Escape are tracked apart from the remappable keys, so they act even when one
		// of them is also bound to a slot.
		if (code == KeyEvent.VK_ENTER)
			entrer = etat;
		if (code == KeyEvent.VK_ESCAPE)
			esc = etat;
	}
	
	public boolean isHaut() {		return appuye[0];}
	public boolean isBas() {		return appuye[1];}
	public boolean isGauche() {		return appuye[2];}
	public boolean isDroite() {		return appuye[3];}
	public boolean isTir() {		return appuye[4];}
	public boolean isTir2() {		return appuye[5];}
	public boolean isPause() {		return appuye[6];}
	public boolean isEntrer() {		return entrer;}
	public boolean isESC() {		return esc;}
	
	public void tir2Ok() {			appuye[5] = false;}
	public void pauseOk() {			appuye[6] = false;}
	public void entrerOk() {		entrer = false;}
	public void ESCOk() {			esc = false;}
	
	public void allOk() {
		appuye = new boolean[7];
		entrer = false;
		esc = false;
	}
}
