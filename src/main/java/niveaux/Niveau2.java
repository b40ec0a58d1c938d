package niveaux;

import controles.Environnement;
import controles.ImageManager;

import java.awt.Graphics;
import java.awt.Toolkit;
import java.util.Random;

import javax.swing.ImageIcon;

public class Niveau2 extends Niveau{

	protected ImageIcon moon1, moon2, moonCurr;	//2 Images de lune & l'image actuelle
	float yMoon, xMoon, sMoon;	//Position Y,X de la lune active & ratio de zoom/taille
	Random rand;				//Générateur aléatoire

	public Niveau2(){
		// Slow scrolling: 60 px/s for the background, 200 for the foreground.
		super(60,200);

		//Images:
		background = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Maps/map2.png"));
		// The foreground reuses the background image. The parent still wraps it, but
		// shapeForeground below draws nothing.
		foreground = background;
		// Moons are loaded only with effects on; every use of them checks the same flag.
		if (Environnement.getEnvironnement().effects==1){
			moon1 = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Maps/map2_moon1.png"));
			moon2 = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Maps/map2_moon2.png"));
		}
		moonCurr = moon1;
		
		//Position + ratio initial des lune:
		yMoon = -800;
		xMoon = 212;
		sMoon = 100;
		rand = new Random();

		ImageManager.getImagemanager().boss = new ImageIcon[11];
		ImageManager.getImagemanager().boss[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2.png"));
		ImageManager.getImagemanager().boss[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2_1.png"));
		ImageManager.getImagemanager().boss[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2_2.png"));
		ImageManager.getImagemanager().boss[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2_3.png"));
		ImageManager.getImagemanager().boss[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2_4.png"));
		ImageManager.getImagemanager().boss[5] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2_1_1.png"));
		ImageManager.getImagemanager().boss[6] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2_2_1.png"));
		ImageManager.getImagemanager().boss[7] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2_3_1.png"));
		ImageManager.getImagemanager().boss[8] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2_4_1.png"));
		ImageManager.getImagemanager().boss[9] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2Sub.png"));
		ImageManager.getImagemanager().boss[10] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b2Sub2.png"));
		
		Environnement.getEnvironnement().joueur.setLight(true);
	}
	
	public void refresh(long delta) {
		super.refresh(delta);
		
		//Si le jeu n'est pas en pause:
		if (!Environnement.getEnvironnement().isPause()){	
			//Mise à jour de la position de la lune active:
			if (Environnement.getEnvironnement().effects==1){
				// Moon speed adds size to scrolling: size 100 at 60 px/s gives 145 px/s, so larger
				// moons pass faster.
				yMoon += (sMoon-15+speedBackground) * delta / 1000.0;
				//Si celle-ci a atteint le bas de l'image et que l'on ne se bat pas contre le boss, on boucle jusqu'en haut:
				if (yMoon>6000 && !Environnement.getEnvironnement().modeBoss){
					//Alterne la nouvelle lune chaque fois qu'on atteint le bas:
					if (moonCurr==moon1)
						moonCurr=moon2;
					else
						moonCurr=moon1;
					//On replace la lune en haut, à une position et une taille aléatoires:
					yMoon = -800;
					// X falls in [-300, 724) and size in [70, 100) percent.
					xMoon = rand.nextFloat()*1024-300;
					sMoon = rand.nextFloat()*30+70;
				}
			}
		}
	}
	
	//Gestion des background:
	public void shapeBackground(Graphics graphics) {
		super.shapeBackground(graphics);
		//Affichage de la lune:
		if (yMoon<768 && Environnement.getEnvironnement().effects==1)
			graphics.drawImage(moonCurr.getImage(), (int)xMoon, (int)yMoon, (int)(moon1.getIconWidth()*sMoon/100), (int)(moon1.getIconHeight()*sMoon/100), null);
	}
	
	/**
	 * Empty override so no foreground layer is drawn.
	 */
	public void shapeForeground(Graphics graphics) {}

}
