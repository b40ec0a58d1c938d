/*
 * High-score screen that lists ten ranks read from Data/scores.dat, with a single back button.
 * refresh is overridden with an empty body and shape does not call super.shape, so neither base
 * method runs here. Only getGoMenuPrincipal reacts to keys.
 */
package menus;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.ImageIcon;

public class MenuScore extends Menu {
	private static final long serialVersionUID = 1L;
	
	private String[] score;
	private String[] nomsScore;

	public MenuScore() {
		menu = null;
		menuChoix = new ImageIcon[1];
		
		menuChoix[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/retour_bleu.png"));
		
		score = new String[10];
		nomsScore = new String[10];
		
		readScore();
		
		typeDeMenu = "MenuScore";
		
		fond = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/scores.png"));
	}
	
	/**
	 * Sert à lire les scores à afficher dans le menu scores
	 */
	public void readScore() {
		Properties lecteur = new Properties();
		
		// The keys are score1 to score10 and init1 to init10, and array index i uses key number i
		// + 1.
		try (FileInputStream fichier = new FileInputStream("Data/scores.dat")) {
			lecteur.load(fichier);
			
			for(int i = 0; i < score.length; i++)
				score[i] = lecteur.getProperty("score"+Integer.toString(i+1));
			for(int i = 0; i < score.length; i++)
				nomsScore[i] = lecteur.getProperty("init"+Integer.toString(i+1));
		} catch (Exception e) {
			// On any failure, including one partway through the loops, every rank is overwritten
			// with a placeholder score and an empty name.
			for(int i = 0; i < score.length; i++) {
				score[i] = "AAA          0000000000";
				nomsScore[i] = "";
			}
		};
	}
	
	public void refresh(long t) { }
	
	public void shape(Graphics2D graphics2D) {		
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics2D.setColor(Color.white);
		graphics2D.fillRect(0, 0, 800, 600);	
		
		graphics2D.drawImage(fond.getImage(), 0, 0, null);
		graphics2D.drawImage(menuChoix[0].getImage(), 760, 635, null);
		
		graphics2D.setFont(new Font("Monospaced", Font.BOLD, 20));
		graphics2D.setColor(Color.darkGray);
		// Rows are 35 pixels apart starting at y = 185, so rank 10 sits at 185 + 9 * 35 = 500.
		// Rank numbers, names and scores are drawn in columns at x = 590, 630 and 790.
		for(int i=0;i<score.length;i++)
			graphics2D.drawString(String.valueOf(i+1)+".", 590, 185+i*35);
		
		graphics2D.setFont(new Font("SansSerif", Font.BOLD, 24));
		graphics2D.setColor(Color.BLACK);
		for(int i=0;i<score.length;i++)
			graphics2D.drawString(nomsScore[i], 630, 185+i*35);
		
		for(int i=0;i<score.length;i++)
			graphics2D.drawString(score[i], 790, 185+i*35);
	}
	
	public boolean getGoMenuPrincipal() {
		// Enter while choix is 0, or ESC, returns to the main menu. Nothing is saved here.
		if((clavier.isEntrer() && choix == 0) || clavier.isESC())
		{
			return true;
		}
		return false;
	}
}
