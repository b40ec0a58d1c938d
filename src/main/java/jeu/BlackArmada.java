/*
 * Starts the game: builds a 1024x768 window, switches to full screen if the options file asks for
 * it, and runs an endless loop that refreshes and draws the current menu into a double buffer. On
 * each pass the loop reads the menu's type and flags and may swap in the next menu. Choosing play
 * hands the same buffer strategy to a Partie, and when it returns the loop goes on with an end
 * screen or the main menu. The keyboard and sound singletons are shared by every screen.
 */
package jeu;

import controles.Clavier;
import controles.ScreenManager;
import controles.SonManager;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferStrategy;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import menus.Menu;
import menus.MenuAPropos;
import menus.MenuClavier;
import menus.MenuFinJeu;
import menus.MenuOptions;
import menus.MenuPrincipal;
import menus.MenuPub;
import menus.MenuScore;

/**
 * BlackArmada.java
 * Programme principal, contient le coeur du jeu.
 * 
 */
public class BlackArmada extends Canvas{
	
	private static final long serialVersionUID = 1L;
	private BufferStrategy strategy;
	private JFrame frame;
	private ImageIcon icon;
	
	/**
	 * This is the only menu refreshed and drawn; run replaces it on each transition.
	 */
	private Menu menuCourrant;
	
	//sons manager
	private SonManager son;
	
	//Clavier
	private Clavier clavier = Clavier.getClavier();
	
	//Mode fullscreen
	private ScreenManager sm;
    private DisplayMode dm;
    /**
     * 1 selects full screen and 0 windowed mode; readOptions sets it.
     */
    private int fullScreen;
	
	private Partie p;
	
    /**
     * Création de la fenêtre puis lancement de la boucle principale.
     */
	public BlackArmada() {
		sm = new ScreenManager();
		
		// The loop starts on MenuPub and switches to MenuPrincipal once that menu reports it is
		// done.
		menuCourrant = new MenuPub();
		
		//creation des sons et changement de la musique du menu.
		son = SonManager.getSonManager();
		son.setMusiqueEnCours(son.MusiqueMenu);

		 frame = new JFrame("Black Armada");
		 frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		 
		 icon = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Logo/BA-16.png"));
		 frame.setIconImage(icon.getImage());
		 frame.setResizable(false);
		 frame.setUndecorated(false);
		 
		 // Options must be read before the frame is packed and shown, because full screen is
		 // applied to the frame first.
		 readOptions();
		 if(fullScreen == 1){
			 goFullScreen();
		 }
		 
		 JPanel panel = (JPanel) frame.getContentPane();
		 panel.setPreferredSize(new Dimension(1024, 768));
		 panel.setLayout(null);
		 panel.add(this);
		 // The canvas fills the fixed 1024x768 content pane; the null layout keeps these bounds.
		 setBounds(0, 0, 1024, 768);
		 setIgnoreRepaint(true);
	
		 frame.pack();
		 if(fullScreen==0)
			 frame.setLocationRelativeTo(frame.getParent());
		 frame.setVisible(true);
		 
		 setIgnoreRepaint(true);
	     // A buffer strategy needs a displayable canvas, so it is created only after setVisible;
	     // two buffers give double buffering.
	     createBufferStrategy(2);
	     strategy = getBufferStrategy();
	     
	     requestFocus();
	     addKeyListener(Clavier.getClavier());
	     
	     // run never returns, so the constructor blocks here for the life of the program.
	     run();
	}
	
    /**
     * Lecteur du document d'options
     */
	public void readOptions(){
		Properties lecteur = new Properties();
		// Any failure, such as a missing file, a missing key or a value that is not a number,
		// falls back to windowed mode 0.
		try(FileInputStream fichier = new FileInputStream("Data/options.dat")){
			lecteur.load(fichier);
			fullScreen = Integer.parseInt(lecteur.getProperty("fullScreen"));
		}catch(Exception e){		
			fullScreen = 0;
		}
	}
	
    /**
     * Maximisation de la fenetre pour démarer en plein écran.
     */
	private void goFullScreen(){
				//curseur (la souris) personnalisé
				setCursor(Toolkit.getDefaultToolkit().createCustomCursor(
				 Toolkit.getDefaultToolkit().getImage("Images/Divers/mouse.png"), 
				 new Point(16,16),"mouse")); 
				
				//mode 1024x768 en 32 bits
				dm = new DisplayMode(1024, 768, 32, 0);
				// The 1024x768, 32-bit mode matches the canvas size, so drawing coordinates are
				// the same as in windowed mode.
				sm.setFullScreen(frame, dm);
	}
	
    /**
     * Avant la fermeture du soft, on quitte le plein écran. 
     */
	private void goFenetre(){
		// Called only when fullScreen is 1, just before the program exits.
		sm.restoreFullScreen();
		frame.setLocationRelativeTo(getParent());
		frame.setUndecorated(false);
	}
	
	
    /**
     * Boucle principale avec la gestion des differents menus.
     */
	private void run(){
		long temps  = System.currentTimeMillis();
		long tempsPrecedent  = System.currentTimeMillis();
		while(true){
			Graphics2D graphics = (Graphics2D)this.strategy.getDrawGraphics();
			// temps is the time in milliseconds since the previous pass and is passed to refresh,
			// so motion follows elapsed time rather than frame rate.
			temps = System.currentTimeMillis() - tempsPrecedent;
			tempsPrecedent = System.currentTimeMillis();
			
			menuCourrant.refresh(temps);
			menuCourrant.shape(graphics);
			
			// Each branch checks the current menu's type, then its flags in order, so at most one
			// transition happens per pass.
			if(menuCourrant.getTypeDeMenu()=="MenuPrincipal"){
				if(((MenuPrincipal) menuCourrant).getGoJeu() == true){
					clavier.entrerOk();
					son.jouerBeep2();
					son.stopMusique();
					
					menuCourrant = null;
					// The menu reference is dropped and a collection is requested before the game
					// builds its own objects.
					System.gc();
					
					p = new Partie();
					// Partie.run draws through the same buffer strategy and returns only when the
					// game ends.
					p.run(strategy);
					// Resetting tempsPrecedent keeps the next elapsed time from including the
					// whole game's duration.
					tempsPrecedent = System.currentTimeMillis();
					
					// goMenuFinJeu chooses between the end screen and the main menu; the menu
					// music restarts only on the main menu path.
					if(p.goMenuFinJeu() == true)
						menuCourrant = new MenuFinJeu();
					else{
						menuCourrant = new MenuPrincipal();
						son.setMusiqueEnCours(son.MusiqueMenu);
						son.jouerMusique();
					}
					p = null;
					System.gc();
				}
					
				else if(((MenuPrincipal) menuCourrant).getGoOption() == true){
					clavier.entrerOk();
					son.jouerBeep2();
					menuCourrant = new MenuOptions();
				}
				
				else if(((MenuPrincipal) menuCourrant).getGoScores() == true){
					clavier.entrerOk();
					son.jouerBeep2();
					menuCourrant = new MenuScore();
				}
				
				else if(((MenuPrincipal) menuCourrant).getGoAPropos() == true){
					clavier.entrerOk();
					son.jouerBeep2();
					menuCourrant = new MenuAPropos();
				}

				else if(((MenuPrincipal) menuCourrant).visitWebsite() == true){
					clavier.entrerOk();
				
					 Runtime r = Runtime.getRuntime();
					 try
					 {
					  // A '/' file separator is taken to mean a Unix-like system, which opens the
					  // page with firefox; otherwise cmd start is used.
					  if(System.getProperty("file.separator").equals("/")) 
						  r.exec("firefox http://www.jeu-demo.example/menu.html" );
					  else r.exec("cmd /c start http://www.jeu-demo.example/menu.html");

						// In full screen the program quits after launching the browser, leaving
						// full screen first.
						if(fullScreen==1){
							son.jouerBeep2();
							son.stopMusique();
							if(fullScreen == 1) 
								goFenetre();
							System.exit(0);
						}
				 	}
					  catch (Exception e){}
				}
				
				else if(((MenuPrincipal) menuCourrant).getExit() == true){
					son.jouerBeep2();
					son.stopMusique();
					if(fullScreen == 1) 
						goFenetre();
					System.exit(0);
				}
			}
			
			else if(menuCourrant.getTypeDeMenu() == "MenuOptions"){
				if(((MenuOptions)menuCourrant).getGoMenuPrincipal() == true){
					clavier.entrerOk();
					clavier.ESCOk();
					son.jouerBeep2();
					menuCourrant = null;
					System.gc();
					menuCourrant = new MenuPrincipal();
				}
				else if(((MenuOptions)menuCourrant).getGoMenuClavier() == true){
					clavier.entrerOk();
					clavier.ESCOk();
					son.jouerBeep2();
					menuCourrant = null;
					System.gc();
					menuCourrant = new MenuClavier();
				}
			}
			
			else if(menuCourrant.getTypeDeMenu() == "MenuClavier"){
					if(((MenuClavier) menuCourrant).getGoMenuOption() == true){
						clavier.entrerOk();
						clavier.ESCOk();
						son.jouerBeep2();
						menuCourrant = null;
						System.gc();
						menuCourrant = new MenuOptions();
					}
			}
				
			else if(menuCourrant.getTypeDeMenu() == "MenuAPropos"){
					if(((MenuAPropos)menuCourrant).getGoMenuPrincipal() == true){
						clavier.entrerOk();
						clavier.ESCOk();
						son.jouerBeep2();
						menuCourrant = null;
						System.gc();
						menuCourrant = new MenuPrincipal();
					}
			}
			
			else if(menuCourrant.getTypeDeMenu() == "MenuScore"){
					if(((MenuScore)menuCourrant).getGoMenuPrincipal() == true){
						clavier.entrerOk();
						clavier.ESCOk();
						son.jouerBeep2();
						menuCourrant = null;
						System.gc();
						menuCourrant = new MenuPrincipal();
					}
			}
			
			else if(menuCourrant.getTypeDeMenu() == "MenuPub"){
				// Once the splash menu is done, the menu music starts and the main menu replaces
				// it.
				if(((MenuPub)menuCourrant).isDone() == true){
					clavier.entrerOk();
					clavier.ESCOk();
					
					son.setMusiqueEnCours(son.MusiqueMenu);
					son.jouerMusique();
					
					menuCourrant = null;
					System.gc();
					menuCourrant = new MenuPrincipal();
					System.gc();
				}
			}
			
			else if(menuCourrant.getTypeDeMenu() == "MenuFinJeu"){
				if(((MenuFinJeu)menuCourrant).isDone() == true){
					clavier.entrerOk();
					clavier.ESCOk();
					
					son.setMusiqueEnCours(son.MusiqueMenu);
					son.jouerMusique();
					
					menuCourrant = null;
					System.gc();
					menuCourrant = new MenuPrincipal();
				}
			}
			// The graphics are released and the back buffer is shown once per pass, after any menu
			// switch.
			graphics.dispose();
			strategy.show();
			
			try{
				// Sleeping 10 ms limits the loop to about 100 passes a second at most.
				Thread.sleep(10);
			}catch (InterruptedException e){
				e.printStackTrace();
			}
		}
	}
	
    /**
     * Main.
     * @param args
     */
	public static void main(String[] args){
		new BlackArmada();
	}
}
