/*
 * Closing screen after victory: the constructor switches the music to the ending track and plays
 * it, shape paints centred text on a black 1024x768 screen, and isDone returns clavier.isEntrer()
 * for the caller to poll.
 */
package menus;

import controles.SonManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class MenuFinJeu extends Menu {
	private static final long serialVersionUID = 1L;
	
	private String[] fin;

	public MenuFinJeu() {
		menu = null;
		menuChoix = null;
		
		typeDeMenu = "MenuFinJeu";
		
		fin = new String[]{"CONGRATULATIONS", "", "THE BLACK ARMADA IS BEATEN", "", "", "", "PRESS ENTER"};
		
		// musique de fin
		SonManager son = SonManager.getSonManager();
		son.setMusiqueEnCours(son.musiqueEndOfBlackArmada);
		son.jouerMusique();
	}
	
	public void refresh(long t) { }
	
	public void shape(Graphics2D graphics2D) {
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics2D.setColor(Color.black);
		graphics2D.fillRect(0, 0, 1024, 768);
		
		graphics2D.setFont(new Font("Monospaced", Font.BOLD, 30));
		graphics2D.setColor(Color.white);
		// Each line is centred on x 512 by subtracting half its width; row i sits at y 280+i*35,
		// so the empty strings leave gaps and the last line lands at 490.
		for(int i = 0; i < fin.length; i++)
			graphics2D.drawString(fin[i], 512 - graphics2D.getFontMetrics().stringWidth(fin[i])/2, 280+i*35);
	}
	
	/**
	 * Indique si le joueur quitte l'écran de fin
	 */
	public boolean isDone() {
		return clavier.isEntrer();
	}
}
