/*
 * Level 3 sets its scroll speeds, loads its own map with the level 1 cloud layer as foreground,
 * fills the shared boss image array with five images and switches off the player light that
 * Niveau2 turns on.
 */
package niveaux;

import controles.Environnement;
import controles.ImageManager;

import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class Niveau3 extends Niveau{

	public Niveau3(){
		// Niveau.refresh moves each layer by speed * delta / 1000, so 800 and 1200 pixels per
		// second.
		super(800,1200);

		//Images:
		background = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Maps/map3.png"));
		foreground = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Maps/map1_clouds.png"));

		// Replaces the array an earlier level filled.
		ImageManager.getImagemanager().boss = new ImageIcon[5];
		ImageManager.getImagemanager().boss[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b3.png"));
		ImageManager.getImagemanager().boss[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b3Sub1.png"));
		ImageManager.getImagemanager().boss[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b3Sub2.png"));
		ImageManager.getImagemanager().boss[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b3Sub3.png"));
		ImageManager.getImagemanager().boss[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b3Sub4.png"));
		
		Environnement.getEnvironnement().joueur.setLight(false);
	}
	
	public void setScrolling(int vitesse){
		speedBackground = vitesse;
		// The int cast truncates, e.g. 333 gives 499.
		speedForeground = (int)(vitesse * 1.5);
	}

}
