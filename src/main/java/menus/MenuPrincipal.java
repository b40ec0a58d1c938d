/*
 * Main menu with six rows: 0 play, 1 options, 2 scores, 3 about, 4 website, 5 quit. It fills the
 * image arrays and background used by the base Menu and does not act on a choice itself. Each
 * getter only reports whether Enter is pressed on its own row, and the caller decides what to
 * open.
 */
package menus;

import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class MenuPrincipal extends Menu {
	private static final long serialVersionUID = 1L;
	
	public MenuPrincipal() {
		// menu holds the plain image of each row and menuChoix the highlighted one, index for
		// index with choix.
		menu = new ImageIcon[6];
		menuChoix = new ImageIcon[6];
		
		menu[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/jouer.png"));
		menu[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/options.png"));
		menu[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/scores.png"));
		menu[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/apropos.png"));
		menu[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/website.png"));
		menu[5] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/quitter.png"));

		menuChoix[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/jouer_bleu.png"));
		menuChoix[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/options_bleu.png"));
		menuChoix[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/scores_bleu.png"));
		menuChoix[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/apropos_bleu.png"));
		menuChoix[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/website_bleu.png"));
		menuChoix[5] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/quitter_bleu.png"));
		
		typeDeMenu = "MenuPrincipal";
		
		fond = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/menu.png"));
	}
	
	public boolean getGoJeu() {
		if(clavier.isEntrer() && choix == 0)
		{
			return true;
		}
		return false;
	}
	
	public boolean getGoOption() {
		if(clavier.isEntrer() && choix == 1)
		{
			return true;
		}
		return false;
	}
	
	public boolean getGoScores() {
		if(clavier.isEntrer() && choix == 2)
		{
			return true;
		}
		return false;
	}
	
	public boolean getGoAPropos() {
		if(clavier.isEntrer() && choix == 3)
		{
			return true;
		}
		return false;
	}
	
	public boolean visitWebsite() {
		if(clavier.isEntrer() && choix == 4)
		{
			return true;
		}
		return false;
	}
	
	public boolean getExit() {
		// ESC triggers quit whatever row is selected. None of these getters resets choix.
		if((clavier.isEntrer() && choix == 5) || clavier.isESC())
		{
			return true;
		}
		return false;
	}
}
