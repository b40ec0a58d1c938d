package niveaux;

import controles.Environnement;

import java.awt.Graphics;

import javax.swing.ImageIcon;

public class Niveau {	
	protected int niveau;						//N° du niveau
	protected float yBackground, yForeground;	//Position Y du background & du foreground
	protected float speedBackground,speedForeground;	//Vitesse de défilement des background & foreground
	protected ImageIcon background, foreground;		//Images de fond & d'avant plan
	
	/**
	 * Speeds are in pixels per second, since refresh scales them by delta/1000 with delta in
	 * milliseconds. For example, 500 px/s over a 20 ms frame moves 10 px.
	 */
	public Niveau(int s1, int s2){
		this.speedBackground = s1;
		this.speedForeground = s2;
	}
	
	public void setScrolling(int vitesse){
		speedBackground = vitesse;
		// The foreground scrolls 1.5 times faster than the background, truncated to an int: 500
		// gives 750, 15 gives 22.
		speedForeground = (int)(vitesse * 1.5);
	}
	
	public int getScrolling(){
		return (int)speedBackground;
	}
	
	/**
	 * Y offsets are zero or negative. Once one passes 0, it jumps back so the image bottom meets
	 * the bottom of the 768 px view, e.g. a 4000 px image restarts at -3232.
	 */
	public void refresh(long delta) {
		//Si le jeu n'est pas en pause:
		if (!Environnement.getEnvironnement().isPause()){
			//Mise à jour du background:
			yBackground += speedBackground * delta / 1000.0;
			//Si celui-ci a atteint le bas de l'image, on boucle jusqu'en haut:
			if (yBackground > 0)
				yBackground = -background.getIconHeight()+768;
			//Mise à jour du foreground:
			yForeground += speedForeground * delta / 1000.0;
			//Si celui-ci a atteint le bas de l'image, on boucle jusqu'en haut:
			if (yForeground > 0)
				yForeground = -foreground.getIconHeight()+768;
		}
	}
	
	//Affichage du background:
	public void shapeBackground(Graphics graphics) {
		// Both layers are drawn at x = 212.
		graphics.drawImage(background.getImage(), 212, (int)yBackground, null);
	}
	
	//Affichage du foreground:
	public void shapeForeground(Graphics graphics) {
		//L'affiche du foreground n'a lieu que si l'option graphique "effets" est activée:
		if (Environnement.getEnvironnement().effects==1)
			graphics.drawImage(foreground.getImage(), 212, (int)yForeground, null);
	}
}
