/*
 * Base keyboard-driven menu: refresh moves the highlighted index choix on up and down keys with
 * auto-repeat, and shape draws a background and then one image per entry, using the highlighted
 * variant for choix. Subclasses must fill menu, menuChoix (same length) and fond before either
 * method runs.
 */
package menus;

import controles.Clavier;
import controles.SonManager;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;

public class Menu {

	private static final long serialVersionUID = 1L;
	protected ImageIcon[]menu;
	protected ImageIcon[]menuChoix;
	protected String typeDeMenu;
	protected int choix;
	protected ImageIcon fond;
	
	protected long boucle; 
	protected long dernierDeplacement;
	protected int ecart;
	
	
	
	Clavier clavier = Clavier.getClavier();	
	public Menu()
	{
		dernierDeplacement=0;
		ecart=35;
	}
	
	public void refresh(long t)
	{
		boucle=System.currentTimeMillis();// timer
		// With no direction key held, the last move is pushed 300 ms back so the next press passes
		// the 200 ms check at once; a held key repeats a move only after more than 200 ms, e.g. at
		// 1000 and then after 1200.
		if(!clavier.isHaut() && !clavier.isBas() && !clavier.isGauche() && !clavier.isDroite()) dernierDeplacement=boucle-300;

		if(boucle-dernierDeplacement>200)//fixer une vitesse de deplacement
		{
		
		
		
		if (clavier.isHaut())
			{
			choix--;
			// Wraps from the first entry to the last; down wraps through the modulo, e.g. 3
			// becomes 0 with four entries.
			if(choix<0) choix=menu.length-1;
			dernierDeplacement=boucle;
			SonManager.getSonManager().jouerBeep();
			}
		else if (clavier.isBas())
			{
			choix=(choix+1)%menu.length;
			dernierDeplacement=boucle;
			SonManager.getSonManager().jouerBeep();

			}
		
		}
		
		
	}
	public void shape(Graphics2D graphics2D)
	{
		// fast rendering, antialiasing off
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
		graphics2D.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
		graphics2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		graphics2D.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE);
		
		graphics2D.setColor(Color.white);
		graphics2D.fillRect(0, 0, 800, 600);
		graphics2D.drawImage(fond.getImage(),0,0, null);

		for(int i=0;i<menu.length;i++)
		{
			// Entries stack downward from y 165 in steps of ecart, so with 35 the third entry
			// (i=2) sits at y 235.
			if(i==choix) 	graphics2D.drawImage(menuChoix[i].getImage(),760,165+i*ecart, null);
			else graphics2D.drawImage(menu[i].getImage(),760,165+i*ecart, null);
		}

	}
	
	public int getChoix()
	{
		return choix;
	}
	public String getTypeDeMenu() {
		
		return typeDeMenu;
	}

	
}
