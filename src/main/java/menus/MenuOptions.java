/*
 * Options screen for the number of continues, the difficulty, fullscreen, anti-aliasing and
 * effects, with the values kept in Data/options.dat. The constructor loads the images and then the
 * saved values through readOptions. refresh changes the value on the highlighted row when Enter,
 * left or right is pressed, and shape draws each current value beside its row. Rows 0 to 4 are the
 * five settings, row 5 opens the keyboard menu and row 6 goes back. Values are written to the file
 * only in getGoMenuPrincipal, just before leaving.
 */
package menus;

import controles.SonManager;

import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.swing.ImageIcon;

public class MenuOptions extends Menu {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Value images drawn beside the rows: coins holds the continue counts in the order 1, 3, 5, 9.
	 * on holds on.png at 0 and off.png at 1. diff holds normal at 0 and hard at 1.
	 */
	private ImageIcon[] coins;
	private ImageIcon[] on;
	private ImageIcon[] diff;
	
	//Les options
	private int nombreDeContinus;
	/**
	 * These three and difficulte are two-state values. They are flipped with 1 - x, so 0 becomes 1
	 * and 1 becomes 0.
	 */
	private int isFullScreen;
	private int isAntiAliasing;
	private int isEffects;
	private int difficulte;
	
	public MenuOptions() {
		// Seven rows, and index i matches choix: 0 continues, 1 difficulty, 2 fullscreen, 3
		// anti-aliasing, 4 effects, 5 keyboard, 6 back. menuChoix holds the highlighted image of
		// each row.
		menu = new ImageIcon[7];
		menuChoix = new ImageIcon[7];
		
		coins = new ImageIcon[4];
		on = new ImageIcon[2];
		diff = new ImageIcon[2];
		
		menu[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/continues.png"));
		menu[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/difficulty.png"));
		menu[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/fullscreen.png"));
		menu[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/antialiasing.png"));
		menu[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/effects.png"));
		menu[5] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/keyboard.png"));
		menu[6] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/retour.png"));
		
		menuChoix[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/continues_bleu.png"));
		menuChoix[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/difficulty_bleu.png"));
		menuChoix[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/fullscreen_bleu.png"));
		menuChoix[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/antialiasing_bleu.png"));
		menuChoix[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/effects_bleu.png"));
		menuChoix[5] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/keyboard_bleu.png"));
		menuChoix[6] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/retour_bleu.png"));
		
		coins[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/1.png"));
		coins[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/3.png"));
		coins[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/5.png"));
		coins[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/9.png"));
		
		on[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/on.png"));
		on[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/off.png"));
		
		diff[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/normal.png"));
		diff[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/Choix/hard.png"));

		fond = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/options.png"));
		typeDeMenu = "MenuOptions";
		
		readOptions();
		
		// readOptions can leave any number here, for example 4 from an edited file. Only 1, 3, 5
		// and 9 have an image in coins and a place in the cycle, so any other value falls back to
		// 3.
		if(nombreDeContinus != 1 && nombreDeContinus != 3 &&
				nombreDeContinus != 5 && nombreDeContinus != 9)
			nombreDeContinus = 3;
		
		ecart = 30;
	}
	
	/**
	 * Sert a lire le fichier des options
	 */
	public void readOptions() {
		Properties lecteur = new Properties();
		
		// Any exception stops the parsing at that point: a missing file, a missing key
		// (getProperty gives null and parseInt throws) or text that is not a number. Fields parsed
		// before the failure keep their new values, later fields keep their previous ones, and
		// nombreDeContinus is set to 3.
		try (FileInputStream fichier = new FileInputStream("Data/options.dat")) {
			lecteur.load(fichier);
			
			nombreDeContinus = Integer.parseInt(lecteur.getProperty("nombreDeContinus"));
			isFullScreen = Integer.parseInt(lecteur.getProperty("fullScreen"));
			isAntiAliasing = Integer.parseInt(lecteur.getProperty("antiAliasing"));
			isEffects = Integer.parseInt(lecteur.getProperty("effects"));
			
			difficulte = Integer.parseInt(lecteur.getProperty("difficulte"));
		} catch (Exception e) { nombreDeContinus = 3; };
	}
	
	/**
	 * Sert à écrire les options lorsque l'utilisateur quitte le menu options
	 */
	public void writeOptions() {
		Properties lecteur = new Properties();
		
		// The current file is loaded first so that any other keys in it survive, because store
		// rewrites the whole file from lecteur.
		try (FileInputStream fichier = new FileInputStream("Data/options.dat")) {
			lecteur.load(fichier);
		} catch (Exception e) {}; // pas encore de fichier : il est créé ci-dessous
		
		// Write errors are ignored, so the changed values then exist only in memory.
		try (FileOutputStream fichier2 = new FileOutputStream("Data/options.dat")) {
			lecteur.setProperty("nombreDeContinus", Integer.toString(nombreDeContinus));
			lecteur.setProperty("fullScreen", Integer.toString(isFullScreen));
			lecteur.setProperty("antiAliasing", Integer.toString(isAntiAliasing));
			lecteur.setProperty("effects", Integer.toString(isEffects));
			lecteur.setProperty("difficulte", Integer.toString(difficulte));
			
			lecteur.store(fichier2, null);
		} catch (Exception e) {};
	}
	
	public void refresh(long t) {
		super.refresh(t);

		
		// Enter on row 0 steps forward through 1, 3, 5, 9 and then wraps. 5 gets an extra +2 to
		// skip 7 and land on 9. From 9, adding 2 gives 11, which is above 9, so the value becomes
		// 1.
		if(clavier.isEntrer() && choix == 0) {
			if(nombreDeContinus == 5)
				nombreDeContinus += 2;
			
			nombreDeContinus += 2;
			
			if(nombreDeContinus > 9)
				nombreDeContinus = 1;
			
			clavier.entrerOk();
			SonManager.getSonManager().jouerBeep();
		}
		
		if(clavier.isEntrer() && choix == 1) {
			difficulte = 1-difficulte;
			
			clavier.entrerOk();
			SonManager.getSonManager().jouerBeep();
		}
		
		if(clavier.isEntrer() && choix == 2) {
			isFullScreen = 1-isFullScreen;
			
			clavier.entrerOk();
			SonManager.getSonManager().jouerBeep();
		}
		
		if(clavier.isEntrer() && choix == 3) {
			isAntiAliasing = 1-isAntiAliasing;
			
			clavier.entrerOk();
			SonManager.getSonManager().jouerBeep();
		}
		
		if(clavier.isEntrer() && choix == 4) {
			isEffects = 1-isEffects;
			
			clavier.entrerOk();
			SonManager.getSonManager().jouerBeep();
		}
	
		// Left and right act only when more than 200 ms have passed since the last accepted move,
		// so holding a key gives at most one step per 200 ms.
		boucle = System.currentTimeMillis();
		if(boucle-dernierDeplacement > 200) {
			if(clavier.isGauche()) {
				if(choix == 0)
				{
					// The backward cycle mirrors the forward one. 9 gets an extra -2 to skip 7 and
					// land on 5. From 1, subtracting 2 gives -1, which is below 1, so it wraps to
					// 9. Example: 5 -> 3 -> 1 -> 9.
					if(nombreDeContinus == 9)
						nombreDeContinus -= 2;
		
					nombreDeContinus -= 2;
			
					if(nombreDeContinus < 1)
						nombreDeContinus = 9;
			
					dernierDeplacement = boucle;
					SonManager.getSonManager().jouerBeep();
				}
				else if(choix == 1) {
					difficulte = 1-difficulte;
					
					clavier.entrerOk();
					dernierDeplacement = boucle;
					SonManager.getSonManager().jouerBeep();
				}
				else if(choix == 2) {
					isFullScreen = 1-isFullScreen;
					
					clavier.entrerOk();
					dernierDeplacement = boucle;
					SonManager.getSonManager().jouerBeep();
				}
				else if(choix == 3) {
					isAntiAliasing = 1-isAntiAliasing;
					
					clavier.entrerOk();
					dernierDeplacement = boucle;
					SonManager.getSonManager().jouerBeep();
				}
				else if(choix == 4) {
					isEffects = 1-isEffects;
					
					clavier.entrerOk();
					dernierDeplacement = boucle;
					SonManager.getSonManager().jouerBeep();
				}
			}
			else if(clavier.isDroite()) {
				if(choix == 0)
				{
					if(nombreDeContinus == 5)
						nombreDeContinus += 2;
		
					nombreDeContinus += 2;
			
					if(nombreDeContinus > 9)
						nombreDeContinus = 1;
			
					dernierDeplacement = boucle;
					SonManager.getSonManager().jouerBeep();
				}
				else if(choix == 1) {
					difficulte = 1-difficulte;
					
					clavier.entrerOk();
					dernierDeplacement = boucle;
					SonManager.getSonManager().jouerBeep();
				}
				else if(choix == 2) {
					isFullScreen = 1-isFullScreen;
					
					clavier.entrerOk();
					dernierDeplacement = boucle;
					SonManager.getSonManager().jouerBeep();
				}
				else if(choix == 3) {
					isAntiAliasing = 1-isAntiAliasing;
					
					clavier.entrerOk();
					dernierDeplacement = boucle;
					SonManager.getSonManager().jouerBeep();
				}
				else if(choix == 4) {
					isEffects = 1-isEffects;
					
					clavier.entrerOk();
					dernierDeplacement = boucle;
					SonManager.getSonManager().jouerBeep();
				}
			}
		}
	}
	
	/**
	 * Draws the base menu first, then each value image at x = 780. The rows are 30 pixels apart,
	 * from y = 165 (continues) to y = 285 (effects).
	 */
	public void shape(Graphics2D graphics2D) {
		super.shape(graphics2D);
		
		if(nombreDeContinus == 1)
			graphics2D.drawImage(coins[0].getImage(), 780, 165, null);
		else if(nombreDeContinus == 3)
			graphics2D.drawImage(coins[1].getImage(), 780, 165, null);
		else if(nombreDeContinus == 5)
			graphics2D.drawImage(coins[2].getImage(), 780, 165, null);
		else if(nombreDeContinus == 9)
			graphics2D.drawImage(coins[3].getImage(), 780, 165, null);
		
		if(difficulte == 0)
			graphics2D.drawImage(diff[0].getImage(), 780, 195, null);
		else
			graphics2D.drawImage(diff[1].getImage(), 780, 195, null);
		
		// Fullscreen, anti-aliasing and effects show off.png (on[1]) for 0 and on.png (on[0]) for
		// any other value.
		if(isFullScreen == 0)
			graphics2D.drawImage(on[1].getImage(), 780, 225, null);
		else
			graphics2D.drawImage(on[0].getImage(), 780, 225, null);
		
		if(isAntiAliasing == 0)
			graphics2D.drawImage(on[1].getImage(), 780, 255, null);
		else
			graphics2D.drawImage(on[0].getImage(), 780, 255, null);
		
		if(isEffects == 0)
			graphics2D.drawImage(on[1].getImage(), 780, 285, null);
		else
			graphics2D.drawImage(on[0].getImage(), 780, 285, null);
	}
	
	/**
	 * True when Enter is reported while row 5 is selected. Unlike getGoMenuPrincipal, it neither
	 * saves the options nor resets choix.
	 */
	public boolean getGoMenuClavier() {
		if(clavier.isEntrer() && choix == 5)
		{
			return true;
		}
		return false;
	}

	public boolean getGoMenuPrincipal() {
		if((clavier.isEntrer() && choix == 6) || clavier.isESC())
		{
			// Saving here covers both ways out, Enter on row 6 and ESC. choix is then set back to
			// row 0.
			writeOptions();
			choix = 0;
			return true;
		}
		return false;
	}
}
