/*
 * Holds the shared game state: the score, lives, bombs, continues, the gameState and pause codes,
 * the options read from disk, and the vectors of shots, bombs, enemies, items and explosions that
 * other classes fill and read. restoreEnvironnement replaces the static instance with a fresh one,
 * and getEnvironnement returns whatever env holds. refresh advances the per-frame timers and
 * drives the quit menu and name-entry dialog, and shape draws the side board and the pause
 * overlays. The pause field selects which branches of both methods run.
 */
package controles;

import elements.Ennemis.Ennemi;
import elements.Explosions.Explosion;
import elements.Joueur;
import elements.Tirs.Bombe;
import elements.Tirs.Laser;
import elements.Tirs.Tir;
import elements.Tirs.TirEnnemi;
import elements.items.Item;
import elements.items.ItemTir;
import elements.items.ItemTirMP;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;

import menus.MenuAskScore;

public class Environnement
{
	private static final long serialVersionUID = 1L;
	//constantes de jeu
	public static int MODE_JEU = 0;
	public static int MODE_PAUSE = 1;
	public static int MODE_MENU_QUITTER = 2;
	public static int RETOUR_AU_MENU = 4;
	public static int RETOUR_AU_JEU = 5;
	public static int DEMANDER_NOM = 6;
	public static int INTRO = 100;
	public static int YOU_LOOSE = 101;
	public static int LEVEL_CLEAR = 102;
	//environnement
	public static Environnement env;
	/**
	 * Holds one of the codes above. YOU_LOOSE is set by perdreVie, and LEVEL_CLEAR by
	 * EnnemisManager.
	 */
	public int gameState;
	/**
	 * Kept apart from gameState: MODE_JEU lets refresh run the live timers, and MODE_MENU_QUITTER
	 * and DEMANDER_NOM run the menus.
	 */
	public int pause;
	public int score;
	public int choix;
	/**
	 * Remaining invincibility, reduced by t in refresh and set to 4000 on revival; it can fall
	 * below zero.
	 */
	public int invincible;
	/**
	 * A phase wrapped modulo 200 while invincible, and 0 otherwise.
	 */
	public int blink;
	public int antiAliasing;
	public int antiAliasingText;
	public int effects;
	public boolean modeBoss;
	public boolean vivant;
	public boolean jeuFini;
	public boolean inGame;
	public Clavier clavier;
	private String meilleurScore;
	/**
	 * The option value minus one, or 2 when the options file cannot be read.
	 */
	public int nombreDeContinues;
	public int nombreDeVies;
	public int nombreDeBombes;
	public int tempsAvantProchaineBombe;
	public int LVL;
	public int difficulte;
	//images permanentes
	private ImageIcon vie = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Board/vies.png"));
	private ImageIcon bombs = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Board/bombs.png"));
	private ImageIcon imgPause = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/pause.png"));
	private ImageIcon board = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Board/board.png"));
	private ImageIcon[] retournerAuMenu = new ImageIcon[2];
	//temps pour les deplacements
	private long boucle;
	/**
	 * Time of the last menu move, used to limit key repeat in the quit menu.
	 */
	private long dernierDeplacement;
	/**
	 * Accumulates while the player is dead and is not reset in this class.
	 */
	public long tempsMort;
	//autre
	private MenuAskScore menuAskScore;
	
	public Vector<Tir> tirsJoueur;
	public Vector<TirEnnemi> tirsEnnemi;
	public Vector<Bombe> bombes;
	public Vector<Ennemi> ennemis;
	public Vector<Item> items;
	public Vector<Explosion> exps;
	public EnnemisManager em;
	public Laser laser;
	public Joueur joueur;
	
	private Environnement()
	{
		retournerAuMenu[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/continuer.png"));
		retournerAuMenu[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/retournerAuMenu.png"));
		dernierDeplacement = 0;
		clavier = Clavier.getClavier();
		gameState = MODE_JEU;
		pause = MODE_JEU;
		score = 0;
		choix = 0;
		vivant = true;
		inGame = false;
		nombreDeVies = 3;
		nombreDeBombes = 3;
		LVL = 0;
		tirsJoueur = new Vector<Tir>(0);
		bombes = new Vector<Bombe>(0);
		tirsEnnemi = new Vector<TirEnnemi>(0);
		ennemis = new Vector<Ennemi>(0);
		exps = new Vector<Explosion>(0);
		items = new Vector<Item>(0);
		laser = null;
		difficulte = 0;
		// Both files are read again each time restoreEnvironnement builds an instance.
		readOptions();
		chargerMeilleurScore();
	} 
	
	public static void restoreEnvironnement() 
	{
		env = new Environnement();
	}
	
	public static Environnement getEnvironnement() 
	{
		return env;
	}
	
	public void setGameState(int etat)
	{
		gameState = etat;
	}
	
	public boolean isPause()
	{
		// True for any pause value other than MODE_JEU, including RETOUR_AU_JEU and DEMANDER_NOM.
		if (pause!=MODE_JEU)
			return true;
		return false;
	}
	
	public boolean isPlay()
	{
		if (gameState==MODE_JEU)
			return true;
		return false;
	}
	
	public boolean isEffects()
	{
		if (effects==1)
			return true;
		return false;
	}
	
	public boolean goToMenu()
	{
		if (pause==RETOUR_AU_MENU)
			return true;
		return false;
	}
	
	public void addPoints(int points)
	{
		score+=points;
	}
	
	public void perdreVie()
	{
		nombreDeVies--;
		nombreDeBombes=3;
		tempsAvantProchaineBombe=0;
		// Integer arithmetic truncates, so a score of 1005 keeps 904.
		score = score*90/100;
		// From score 1000 with one life: lives drop to 0 and the score to 900, then lives reset to
		// 3, one continue is spent, the score drops to 810 and an ItemTirMP is dropped. From level
		// 2 upward, a life lost without spending a continue drops an ItemTir instead.
		if (nombreDeVies<1)
		{
			nombreDeVies=3;
			nombreDeContinues--;
			score = score*90/100;
			items.add(new ItemTirMP(450, -300, 80));
		}
		else if (LVL>1)
			items.add(new ItemTir(500, -200, 80));
		if (nombreDeContinues<0)
		{
			nombreDeVies=0;
			nombreDeContinues=0;
			gameState=YOU_LOOSE;
			// 40 matches no branch in refresh or shape, so both skip their pause-specific work.
			pause=40;
			SonManager.getSonManager().setMusiqueEnCours(SonManager.getSonManager().musiqueYouLoose);
			SonManager.getSonManager().jouerMusique();
		}
	}
	
	public void chargerMeilleurScore()
	{
		Properties lecteur = new Properties();
		try (FileInputStream fichier = new FileInputStream("Data/scores.dat"))
		{
			lecteur.load(fichier);
			// The string is drawn as stored, without padding.
			meilleurScore = lecteur.getProperty("score1");
		}
		catch(Exception e) { meilleurScore = "0000000000"; }
	}
	
	public void readOptions()
	{
		Properties lecteur = new Properties();
		try (FileInputStream fichier = new FileInputStream("Data/options.dat"))
		{
			lecteur.load(fichier);
			// Each field parsed before a failure keeps its value, and the fields after it keep
			// their defaults. For example, a stored value of 3 gives 2 continues.
			nombreDeContinues = Integer.parseInt(lecteur.getProperty("nombreDeContinus")) - 1;
			antiAliasing = Integer.parseInt(lecteur.getProperty("antiAliasing"));
			effects = Integer.parseInt(lecteur.getProperty("effects"));
			difficulte = Integer.parseInt(lecteur.getProperty("difficulte"));
			antiAliasingText = antiAliasing;
		}
		catch(Exception e) { nombreDeContinues=2; }
	}

	public void refresh(long t)
	{
		if (pause == DEMANDER_NOM)
		{
			// Created once, with the score at that moment. It is never cleared here, so a later
			// dialog reuses it until restoreEnvironnement runs.
			if (menuAskScore==null)
				menuAskScore = new MenuAskScore(score);
			menuAskScore.refresh(t);
			if (menuAskScore.isOk())
				pause = RETOUR_AU_MENU;
		}
		if (pause==MODE_JEU)
		{
			if (!vivant)
			{
				tempsMort+=t;
				// After more than 1500 of accumulated time dead, the player revives with 4000 of
				// invincibility.
				if (tempsMort>1500)
				{
					vivant=true;
					invincible = 4000;
				}
			}
		}
		if (pause==MODE_JEU && vivant)
		{
			invincible -= t;
			if (invincible>0)
				blink = (blink+(int)t) % 200;
			else
				blink=0;
			// Counts down to zero and is clamped there, even when t overshoots.
			if (tempsAvantProchaineBombe>0)
				tempsAvantProchaineBombe -= t;
			if (tempsAvantProchaineBombe<0)
				tempsAvantProchaineBombe=0;
		}
		if (pause==MODE_MENU_QUITTER)
		{
			boucle = System.currentTimeMillis();
			// With neither key held, the last move is dated 300 back, so the next press acts at
			// once. While a key is held, choix changes at most once per 200.
			if ((!clavier.isHaut())&&(!clavier.isBas()))
				dernierDeplacement = boucle-300;
			// A move happens only when it changes choix: up from 1 or down from 0.
			if (((boucle - dernierDeplacement)>200) && (((clavier.isHaut()&&choix==1)||(clavier.isBas()&&choix==0))))
			{
				choix = 1-choix;
				dernierDeplacement = boucle;
				SonManager.getSonManager().jouerBeep();
			}
				
			
			if (clavier.isEntrer()) 
			{
				clavier.entrerOk();
				// Choosing to quit (choix 1) goes through the name-entry dialog before the return
				// to the menu.
				if (choix==0)
					pause = RETOUR_AU_JEU;
				else
					pause = DEMANDER_NOM;
			}
			if (clavier.isESC()) 
			{
				clavier.ESCOk();
				pause = RETOUR_AU_JEU;
				// Resets choix so the menu reopens on the continue option.
				choix=0;
			}
		}
	}
	
	public void shape(Graphics graphics)
	{
		if (inGame)
		{
			int i;
			String scoreString = Integer.toString(score);
			// Pads the score with zeros to ten digits, so 4520 is drawn as 0000004520.
			for (i=scoreString.length(); i<10; i++)
				scoreString = "0"+scoreString;
			graphics.drawImage(board.getImage(), 212, 0, null);
			graphics.setColor(Color.white);
			graphics.setFont(new Font("Monospaced", Font.BOLD, 15));
			graphics.drawString(scoreString, 282, 17);
			graphics.setColor(Color.white);
			graphics.setFont(new Font("Monospaced", Font.BOLD, 20));
			graphics.drawString(meilleurScore, 452, 37);
			for (i=0; i<nombreDeVies; i++)
				graphics.drawImage(vie.getImage(), 217 + i*20, 721, null);
			graphics.setColor(Color.white);
			graphics.setFont(new Font("Monospaced", Font.BOLD, 12));
			graphics.drawString(Integer.toString(nombreDeContinues)+" Coins", 303, 731);
			for (i=0; i<nombreDeBombes; i++)
				graphics.drawImage(bombs.getImage(), 216 + i*30, 747, null);
			if (pause==MODE_PAUSE)
			{
				graphics.setColor(new Color(0, 0, 0, 80));
				// A translucent layer over the 600 by 768 play area, which starts at x 212.
				graphics.fillRect(212, 0, 600, 768);
				graphics.drawImage(imgPause.getImage(), 482, 343, null);
			}
			else if (pause==MODE_MENU_QUITTER)
			{
				graphics.setColor(new Color(0, 0, 0, 80));
				graphics.fillRect(212, 0, 600, 768);
				// choix picks the image, 0 for continuer.png and 1 for retournerAuMenu.png.
				graphics.drawImage(retournerAuMenu[choix].getImage(), 342, 268, null);
			}
			else if (pause==DEMANDER_NOM)
				if (menuAskScore!=null)
					menuAskScore.shape(graphics);
		}
	}
}
