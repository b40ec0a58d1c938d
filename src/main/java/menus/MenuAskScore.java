/*
 * Checks a finished score against the ten entries in Data/scores.dat. If the score ranks, the
 * player picks three letters with the arrows and confirms with Enter, and the score is then
 * written in. The constructor finds the place, refresh runs each frame until isOk turns true,
 * writeScore runs once on Enter, and shape draws the prompt over the play area.
 */
package menus;

import controles.Clavier;
import controles.SonManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Demande les initiales du joueur si son score entre dans les dix meilleurs
 */
public class MenuAskScore {
	private Clavier clavier = Clavier.getClavier();
	private Properties lecteur;
	private String score;
	private char[] initiales;
	private int rang;	// place dans les scores, -1 si le score n'y entre pas
	private int choix;	// lettre en cours
	private boolean ok;
	
	private long boucle;
	private long dernierDeplacement;

	public MenuAskScore(int score) {
		this.score = String.format("%010d", score);
		initiales = new char[]{'A', 'A', 'A'};
		rang = -1;
		
		lecteur = new Properties();
		try (FileInputStream fichier = new FileInputStream("Data/scores.dat")) {
			lecteur.load(fichier);
			
			// Going up from the tenth entry, the last place the score beats is kept, so rang ends
			// as the highest place beaten: with stored 900, 800, 700 and so on, a score of 850
			// gives rang 1 and goes to score2. A missing or non-numeric entry makes parseLong
			// throw, and the score is then treated as unranked.
			for(int i = 9; i >= 0; i--)
				if(score > Long.parseLong(lecteur.getProperty("score"+Integer.toString(i+1))))
					rang = i;
		} catch (Exception e) { rang = -1; };
		
		// pas classé : rien à demander
		ok = rang < 0;
	}
	
	/**
	 * Sert à écrire le score à sa place, les suivants descendent d'une place
	 */
	private void writeScore() {
		try {
			// Entries are copied from the bottom up so each one moves before it is overwritten;
			// for rang 1, score2 to score9 move to score3 to score10 and the old tenth entry is
			// dropped.
			for(int i = 10; i > rang+1; i--) {
				lecteur.setProperty("score"+Integer.toString(i), lecteur.getProperty("score"+Integer.toString(i-1)));
				lecteur.setProperty("init"+Integer.toString(i), lecteur.getProperty("init"+Integer.toString(i-1)));
			}
			lecteur.setProperty("score"+Integer.toString(rang+1), score);
			lecteur.setProperty("init"+Integer.toString(rang+1), new String(initiales));
			
			try (FileOutputStream fichier2 = new FileOutputStream("Data/scores.dat")) {
				lecteur.store(fichier2, null);
			}
		} catch (Exception e) {};
	}
	
	public void refresh(long t) {
		if(ok)
			return;
		
		boucle = System.currentTimeMillis();// timer
		// With no arrow held, the timer is set 300 ms back, so the next press acts at once, while
		// an arrow that is held repeats at most every 200 ms.
		if(!clavier.isHaut() && !clavier.isBas() && !clavier.isGauche() && !clavier.isDroite()) dernierDeplacement = boucle-300;
		
		if(boucle-dernierDeplacement > 200) {//fixer une vitesse de deplacement
			if(clavier.isHaut()) {
				initiales[choix]++;
				if(initiales[choix] > 'Z') initiales[choix] = 'A';
				dernierDeplacement = boucle;
				SonManager.getSonManager().jouerBeep();
			}
			else if(clavier.isBas()) {
				initiales[choix]--;
				if(initiales[choix] < 'A') initiales[choix] = 'Z';
				dernierDeplacement = boucle;
				SonManager.getSonManager().jouerBeep();
			}
			else if(clavier.isGauche()) {
				choix--;
				if(choix < 0) choix = initiales.length-1;
				dernierDeplacement = boucle;
				SonManager.getSonManager().jouerBeep();
			}
			else if(clavier.isDroite()) {
				choix = (choix+1)%initiales.length;
				dernierDeplacement = boucle;
				SonManager.getSonManager().jouerBeep();
			}
		}
		
		// entrerOk clears Enter, so the same press is not read again by the next code that polls
		// the keyboard.
		if(clavier.isEntrer()) {
			clavier.entrerOk();
			SonManager.getSonManager().jouerBeep();
			writeScore();
			ok = true;
		}
	}
	
	public void shape(Graphics graphics) {
		graphics.setColor(new Color(0, 0, 0, 160));
		graphics.fillRect(212, 0, 600, 768);
		
		graphics.setColor(Color.white);
		graphics.setFont(new Font("Monospaced", Font.BOLD, 30));
		centrer(graphics, "NEW HIGH SCORE", 280);
		graphics.setFont(new Font("Monospaced", Font.BOLD, 20));
		centrer(graphics, score, 330);
		centrer(graphics, "ENTER YOUR NAME", 400);
		
		// les trois lettres, celle en cours soulignée
		graphics.setFont(new Font("Monospaced", Font.BOLD, 40));
		for(int i = 0; i < initiales.length; i++) {
			// Each letter is centred in a 40 px cell starting at x 452, and its 30 px underline
			// sits 5 px inside that cell.
			graphics.drawString(String.valueOf(initiales[i]), 452+i*40 + (40-graphics.getFontMetrics().charWidth(initiales[i]))/2, 470);
			if(i == choix)
				graphics.fillRect(457+i*40, 478, 30, 4);
		}
	}
	
	private void centrer(Graphics graphics, String texte, int y) {
		// 512 is the middle of the 600 px band from x 212 that is darkened above.
		graphics.drawString(texte, 512 - graphics.getFontMetrics().stringWidth(texte)/2, y);
	}
	
	/**
	 * Indique si le nom est donné (ou s'il n'y avait rien à demander)
	 */
	public boolean isOk() {
		return ok;
	}
}
