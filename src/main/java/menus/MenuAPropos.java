/*
 * About screen that draws a background, one highlighted back button and a fixed block of English
 * and French text lines; it has no navigable entries, and leaving is reported by
 * getGoMenuPrincipal.
 */
package menus;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class MenuAPropos extends Menu {
	private String[] apropos;
	private static final long serialVersionUID = 1L;

	public MenuAPropos() {
		// menu stays null, which is why refresh and shape are overridden: the inherited versions
		// read menu.length.
		this.menu = null;
		this.menuChoix = new ImageIcon[1];// un seul bouton
		this.menuChoix[0]= new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/retour_bleu.png"));	
		
		typeDeMenu="MenuAPropos";
		fond = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/apropos.png"));
		
		apropos=new String[]{"Black Armada is a Paul MARTIN's game made", "in Java 6","","The  game is  now  in  beta  version  and is", "likely about to evolve","","Don't  hesitate  to  contact  me for sharing", "your impressions or comments.","","","","","Black Armada est un jeu réalisé  en  Java  6", "par Paul MARTIN","","Le  jeu  est  actuellement  en version beta.", "Il est donc très probable que des  nouvelles", "versions voient le jour","","N'hesitez pas a me contacter pour me  donner", "vos impressions ou commentaires."};
		
	}
	
	public void refresh(long t)
	{
	
	}
	
	public void shape(Graphics2D graphics2D)

	{
		
		// antialiazing on
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		graphics2D.setColor(Color.white);
		graphics2D.fillRect(0, 0, 800, 600);
		
		graphics2D.drawImage(fond.getImage(),0,0, null);
		graphics2D.setFont(new Font("Monospaced", Font.BOLD, 14));//fonte specifique
		graphics2D.setColor(Color.BLACK);
			

		
		graphics2D.drawImage(menuChoix[0].getImage(),760,635, null);

		// Lines sit 17 px apart from y 175, so the 21st and last line lands at y 515.
		for(int i=0;i<apropos.length;i++)
		graphics2D.drawString(apropos[i], 580, 175+i*17);
		

		
	}
	
	
	 public boolean getGoMenuPrincipal()
	 {
		 // choix is never changed in this class and stays 0, so Enter or Escape alone returns
		 // true.
		 if((clavier.isEntrer() && choix==0 ) || clavier.isESC() ) return true;
		 return false;
	 	}
}
