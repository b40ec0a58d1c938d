/*
 * Runs the game cycle around the levels: a counter picks the current Niveau, and refresh adds
 * elapsed time to temps, which scripts the ready/go intro, level-clear and youLoose sequences.
 * Shared state lives in the Environnement singleton: its gameState selects the sequence, and this
 * class resets items, enemies, laser, boss mode and player position on each level change. Level 0
 * is an intro map that moves on when finIntro reports it is over, levels 1 to 3 are played, and
 * passing level 3 ends the game and asks for a name. RestoreNiveauManager must run before
 * getNiveauManager returns a non-null manager.
 */
package controles;

import elements.Joueur;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.ImageIcon;

import niveaux.Niveau;
import niveaux.Niveau0;
import niveaux.Niveau1;
import niveaux.Niveau2;
import niveaux.Niveau3;

/**
 * Class NiveauManager
 * 
 * Il s'agit du controleur responsable du cycle de jeu, c'est a dire intro, levelclear, youloose
 */
public class NiveauManager extends Component {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Starts at -1 so the constructor's call to niveauSuivant brings it to 0, the intro.
	 */
	private int niveau;
	private Niveau mapNiveau;
	private Environnement env;
	private Joueur joueur;
	
	/**
	 * Grows by t only during INTRO, LEVEL_CLEAR or YOU_LOOSE for levels above 0, and is set back
	 * to 0 in MODE_JEU; every overlay threshold below compares against it.
	 */
	private double temps = 0;
	private ImageIcon readyImg;
	private ImageIcon goImg;
	private ImageIcon level;
	private ImageIcon clear;
	private ImageIcon youLoose;
	public static NiveauManager niv;

	public static NiveauManager getNiveauManager(){

		return niv;
	}


	/**
	 * Takes the player from the Environnement singleton, so that player must be set before this is
	 * called; the new manager restarts from level 0.
	 */
	public static void RestoreNiveauManager(){

		niv = new NiveauManager(Environnement.getEnvironnement().joueur);
	}
	
	private NiveauManager(Joueur j) {
		
		niveau = -1;
		env = Environnement.getEnvironnement();
		// Replaced by Niveau0 in the niveauSuivant call at the end of the constructor.
		mapNiveau = new Niveau1();
		joueur = j;
		env.gameState = Environnement.INTRO;
		
		// Chargement des images pour les messages a l'ecran
		readyImg = ImageManager.getImagemanager().getStaut(0);
		goImg = ImageManager.getImagemanager().getStaut(1);
		level = ImageManager.getImagemanager().getStaut(2);
		clear = ImageManager.getImagemanager().getStaut(3);
		youLoose = ImageManager.getImagemanager().getStaut(4);

		
		niveauSuivant();
	}
	
	public Niveau getNiveau(){
		
		return mapNiveau;
	}
	
	/**
	 * Passe au niveau suivant et change des elements dans Environnement
	 * et NiveauManager. Apres le dernier niveau, le jeu est fini.
	 */
	public void niveauSuivant()
	{
		this.niveau++;
        // Levels 1 to 3: empty items, enemies built for this level number, player placed at (482,
        // 770) and game music started.
        if(niveau < 4 && niveau > 0) {
        		env.items = new Vector<>(0);
                env.em = new EnnemisManager(niveau);
                env.pause = Environnement.MODE_JEU;
                temps = 0;
                env.gameState = Environnement.INTRO;
                env.modeBoss = false; 
                env.laser = null;
                joueur.setY(770);
                joueur.setX(482);
                if(niveau == 1){
                	System.gc();
                }
                    
                
                SonManager.getSonManager().setMusiqueEnCours(SonManager.getSonManager().musiqueJeu);
                SonManager.getSonManager().jouerMusique();
        }else if (niveau == 0){
        	env.items = new Vector<>(0);
            temps = 0;
            env.pause = Environnement.MODE_JEU;
            env.jeuFini = false;
            env.modeBoss = false;
            env.gameState = Environnement.INTRO;
            env.laser = null;
            joueur.setY(580);
            joueur.setX(482);
            SonManager.getSonManager().setMusiqueEnCours(SonManager.getSonManager().musiqueIntro);
        }else{
                env.pause = Environnement.DEMANDER_NOM;
                env.gameState = Environnement.MODE_JEU;
                env.jeuFini = true;
        }
		if (niveau == 0)
			mapNiveau = new Niveau0();
		else if (niveau == 1)
			mapNiveau = new Niveau1();
		else if (niveau == 2)
		{
			// Clearing the old level before System.gc lets the collector reclaim it before the
			// next level is built.
			mapNiveau = null;
			System.gc();
			mapNiveau = new Niveau2();
		}
		else if (niveau == 3)
		{
			mapNiveau = null;
			System.gc();
			mapNiveau = new Niveau3();
		}
	}
	
	/**
	 * Mise en place du phrase d'attente du debut
	 */
	public void introRefresh(){
		
		// These calls repeat on each refresh inside the windows, e.g. every refresh with temps
		// between 200 and 600 calls jouerReady.
		if(temps > 200 && temps < 600)
			SonManager.getSonManager().jouerReady();
		else if (temps > 1900 && temps < 2000)
			SonManager.getSonManager().jouerGo();
		
		joueur.setVitesseY(-50);
	}
	
	/**
	 * Dessine le debut du jeu, l'attente
	 * @param graphics donne par shapeForeground
	 */
	private void introShape(Graphics graphics)
	{
		
		// At exactly temps 2000 neither image is drawn; go shows only while temps is between 2000
		// and 2200.
		if (temps < 2000){
			graphics.drawImage(readyImg.getImage(), 452, 340, this);
		}
		else if (temps > 2000 && temps < 2200)
			graphics.drawImage(goImg.getImage(), 452, 340, this);
	}
	
	/**
	 * Gestion pour le level clear
	 */
	public void levelClearRefresh()
	{
		if(env.gameState == Environnement.LEVEL_CLEAR){
			
			if(temps > 500 && temps < 1000)
				SonManager.getSonManager().jouerLevelClear();
			
			// For levels 1 and 2, niveauSuivant sets temps to 0 and gameState to INTRO, which
			// starts the next level's intro.
			if(temps > 6000)
				niveauSuivant();
			
			joueur.setVitesseY(-400);
			joueur.setVitesseX(0);
		}
	}
	
	/**
	 * Dessine LEVEL CLEAR
	 * @param graphics donne par shapeForeground
	 */
	private void levelClearShape(Graphics graphics)
	{
		// The cast applies to temps before the multiply, so the fade grows linearly: temps 3000
		// gives 3000*255/6000 = 127, and from 6000 on it is clamped to 255.
		int alpha = (int) temps*255/6000;
		
		if(alpha > 255)
			alpha = 255;
		
		graphics.setColor(new Color(1, 1, 1, alpha));
		
		graphics.fillRect(212, 0, 600, 768);
		
		if(temps > 500 && temps < 3000)
			graphics.drawImage(level.getImage(), 452, 300, this);
		
		if(temps > 1000 && temps < 3000)
			graphics.drawImage(clear.getImage(), 452, 340, this);
	}

	/**
	 * Gestion pour le you loose, joueur meurt
	 */
	public void youLooseRefresh()
	{
		if(temps > 500 && temps < 1000)
			SonManager.getSonManager().jouerYouLoose();
		
		// Setting MODE_JEU makes refresh reset temps to 0, so the youLoose overlay stops.
		if(temps > 4000){
			
			env.pause = Environnement.DEMANDER_NOM;
            env.gameState = Environnement.MODE_JEU;
		}
	}
	
	/**
	 * Dessine YOU LOOSE
	 * @param graphics donne par shapeForeground
	 */
	private void youLooseShape(Graphics graphics)
	{
		// Same fade over 4000: temps 2000 gives 127.
		int alpha = (int) temps*255/4000;
		
		if(alpha > 255)
			alpha = 255;
		
		graphics.setColor(new Color(1, 1, 1, alpha));
		
		graphics.fillRect(212, 0, 600, 768);
		
		if(temps > 500 && temps < 3000)
			graphics.drawImage(youLoose.getImage(), 452, 300, this);
	}
	
	/**
	 * Contient toute la gestion pour le cycle de jeu
	 * @param t temps ecoule depuis le dernier rafraichissement
	 */
	public void refresh(long t)
	{	
		if(niveau > 0){
			if (env.gameState == Environnement.INTRO || env.gameState == Environnement.LEVEL_CLEAR || env.gameState == Environnement.YOU_LOOSE)
	            temps += t;
			
			if(env.gameState == Environnement.MODE_JEU)
				temps = 0;
			
			if(env.gameState == Environnement.INTRO){
				
				// After 2200 the intro waits until env.isPlay() is false before play begins.
				if(temps < 2200)
					introRefresh();
				else if( !env.isPlay())
					env.gameState = Environnement.MODE_JEU;
			}else if( env.gameState == Environnement.LEVEL_CLEAR)
				levelClearRefresh();
			else if( env.gameState == Environnement.YOU_LOOSE){
				if(temps < 5300)
					youLooseRefresh();	
				else if( !env.isPlay())
					env.gameState = Environnement.MODE_JEU;
			}
			
			// The level keeps updating under the overlays; only a pause stops it.
			if(!env.isPause())
				mapNiveau.refresh(t);
		}else{
			
			mapNiveau.refresh(t);
			// The cast holds because niveauSuivant pairs niveau 0 with Niveau0.
			if( ((Niveau0)mapNiveau).finIntro())
				niveauSuivant();
		}
	}
	
	public void shapeBackground(Graphics graphics)
	{
		mapNiveau.shapeBackground(graphics);
	}
	
	public void shapeForeground(Graphics graphics)
	{
		// The level is drawn first so the overlays land on top of it.
		mapNiveau.shapeForeground(graphics);
		if(niveau > 0){
			if(temps < 2200 && env.gameState == Environnement.INTRO)
				introShape(graphics);		
			else if( env.gameState == Environnement.LEVEL_CLEAR)
				levelClearShape(graphics);		
			else if( env.gameState == Environnement.YOU_LOOSE)
				youLooseShape(graphics);
			
		}
	}
	
}
