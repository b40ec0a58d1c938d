package niveaux;

import controles.Environnement;
import controles.ImageManager;

import java.awt.Toolkit;

import javax.swing.ImageIcon;

//Niveau 1
public class Niveau1 extends Niveau{

	public Niveau1(){
		// Background scrolls at 500 px/s, clouds at 1000.
		super(500,1000);
		
		//Dans le niveau 1, la barre de score est affichée:
		Environnement.getEnvironnement().inGame = true;

		//Images:
		background = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Maps/map1.png"));
		foreground = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Maps/map1_clouds.png"));

		//Le 1er boss a deux états différents:
		ImageManager.getImagemanager().boss = new ImageIcon[2];
		ImageManager.getImagemanager().boss[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b1.png"));
		ImageManager.getImagemanager().boss[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Boss/b1Sub.png"));
	}


}
