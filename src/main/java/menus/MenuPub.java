/*
 * Timed splash screen that shows a logo on black and plays a jingle. temps starts at 3500 and
 * drops by each refresh's t; the jingle starts once temps falls below 2500. The screen counts as
 * done when temps goes below 0 or Enter is pressed.
 */
package menus;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.io.File;
import java.net.URI;

import javax.swing.ImageIcon;

import sons.Son;

public class MenuPub extends Menu {
	private static final long serialVersionUID = 1L;
	
	private int temps;
	private Son musique;

	public MenuPub() {
		//Chemain absolu
		String path = new File(URI.create(getClass().getProtectionDomain().getCodeSource().getLocation().toString())).getParent();
		path = path+"/";
		
		menu = null;
		menuChoix = null;
		
		typeDeMenu = "MenuPub";
		
		fond = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Logo/premenu.png"));
		
		temps = 3500;
		
		// If the sound cannot be opened, musique stays null, and both refresh and isDone check for
		// that.
		try {
			musique = new Son(new File(path+"Sons/premenu.wav"));
		} catch (Exception e) {};
	}
	
	public void refresh(long t) {
		temps -= t;
		if(temps < 2500)
			if(musique != null && !musique.estEntrainDeJouer())
				musique.jouer();	
	}
	
	public void shape(Graphics2D graphics2D) {
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics2D.setColor(Color.black);
		graphics2D.fillRect(0, 0, 1024, 768);
		
		graphics2D.drawImage(fond.getImage(), 200, 80, null);
	}
	
	/**
	 * Indique si la publicité est terminée ou non
	 */
	public boolean isDone() {
		// The jingle is stopped when the screen ends so it does not carry over into what follows.
		if((temps < 0 || clavier.isEntrer()) && musique != null)
			musique.stop();
		
		if(temps < 0 || clavier.isEntrer())
			return true;
		else
			return false;	
	}

}
