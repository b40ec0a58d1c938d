package jeu;

import controles.Clavier;
import controles.Environnement;
import controles.ImageManager;
import controles.NiveauManager;
import controles.SonManager;

import elements.Explosions.ExplosionEnnemi;
import elements.Explosions.ExplosionJoueur;
import elements.Explosions.ExplosionTir;
import elements.Joueur;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferStrategy;
import java.util.Collections;

public class Partie {

	private Environnement env;
	private Clavier clavier;
	private NiveauManager niveau;
	private SonManager son;

	/**
	 * Constructeur de la classe Partie.java
	 * Va résetter les singleton ayant un état sauvegardé et initialiser les autres
	 * 
	 */
	public Partie()
	{	
		// The fields are read after the restore calls, so they hold the instances the getters
		// return afterwards.
		Environnement.restoreEnvironnement();
		// Each game starts with a new player on the environment.
		Environnement.getEnvironnement().joueur = new Joueur();
		
		NiveauManager.RestoreNiveauManager();
		niveau = NiveauManager.getNiveauManager();
		
		clavier = Clavier.getClavier();
		son = SonManager.getSonManager();
		env = Environnement.getEnvironnement();
	}
	
	/**
	 * Si le joueur a perdu ou win, cette méthode retourne vrai pour lancer la fin de jeu
	 * 
	 */
	public boolean goMenuFinJeu()
	{
		return env.jeuFini;
	}
	
	/**
	 * Lance la partie et gère celle-ci
	 * On quitte cette méthode lors du retour au menu
	 * 
	 */
	public void run(BufferStrategy bs)
	{
		long temps = System.currentTimeMillis();
		long tempsPrecedent = System.currentTimeMillis();

		while (!env.goToMenu())
		{
			//Gestion de la pause et des tirs du joueur
			if (env.isPlay())
			{
				if (clavier.isPause())
				{
					clavier.pauseOk();
					
					if (env.pause == Environnement.MODE_JEU)
					{
						// Entering pause also stops the warning sound and the laser, which the
						// music pause alone does not.
						env.pause = Environnement.MODE_PAUSE;
						son.pauseMusique();
						son.pauseWarning();
						son.stopLaser();
					} else if (env.pause == Environnement.MODE_PAUSE)
					{
						env.pause = Environnement.MODE_JEU;
						son.jouerMusique();
					}
				}
				
				// ESC opens the quit menu only from MODE_JEU, not while paused.
				if (clavier.isESC() && env.pause == Environnement.MODE_JEU)
				{
					clavier.ESCOk();
					env.pause = Environnement.MODE_MENU_QUITTER;
					son.pauseMusique();
					son.pauseWarning();
					son.stopLaser();
				}
				
				// RETOUR_AU_JEU lasts one pass. It turns back into MODE_JEU here and restarts the
				// music.
				if (env.pause == Environnement.RETOUR_AU_JEU)
				{
					env.pause = Environnement.MODE_JEU;
					son.jouerMusique();
				}
				
				//Gère les tirs
				if (env.isPlay() && !env.isPause())
					Environnement.getEnvironnement().joueur.gereTirsEtLaser(temps);
			}
			
			// The duration is measured after the shots are handled, so gereTirsEtLaser receives
			// the previous frame's duration. On the first pass temps still holds the clock value
			// itself.
			temps = System.currentTimeMillis() - tempsPrecedent;
			tempsPrecedent = System.currentTimeMillis();
			
			// Long frames are capped so objects do not jump. A 250 ms stall is simulated as 90 ms.
			if (temps > 90 )
				temps = 90;

			// Both lists are sorted before collisions so the tests run in compareTo order.
			// Collections.sort needs these elements to be Comparable.
			Collections.sort(env.tirsJoueur);
			Collections.sort(env.ennemis);
			
			collisions();
			refresh(temps);

			
			// Sorted again because refresh added, removed and moved enemies, and the drawing order
			// follows their compareTo order.
			Collections.sort(env.ennemis);
			//Affichage
			Graphics2D g = (Graphics2D) bs.getDrawGraphics();
			
			//Anti-aliasing
			if (env.antiAliasing == 0)
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			else
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			
			//Anti textAliasing
			if (env.antiAliasingText == 0)
				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			else
				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			
			//A défaut on met en avant la vitesse plus que la qualité quoi
			g.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_SPEED);
			g.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
			
			shape(g);
			// A new Graphics is taken every frame. It is disposed before show.
			g.dispose();
			bs.show();
			
			//Pour la CPU
			try {
				// Adds at least 5 ms to each frame. An interruption is printed and the loop goes
				// on.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		//Arret musique partie en cours
		son.stopMusique();
	}
	
	private void collisions()
	{
		
		//Si le jeu a commencé et n'est pas en pause
		if (env.isPlay() && !env.isPause())
		{
			//Si le laser n'est pas null
			if(env.laser != null)
			{
				// A first pass runs with the laser limit left from the previous frame. Only if
				// nothing is hit is the limit reset to 0 and the test repeated, so a laser that
				// hits keeps its shortened length.
				boolean ok = false;
				
				//On regarde si un ennemi se fait toucher par le laser
				for(int j = 0; j < env.ennemis.size(); j++)
				{
					if(env.ennemis.get(j).collision(env.laser))
					{
						ok = true;
					}
				}

				if(!ok)
				{
					//Remise à zéro de la limite du laser avant un nouveau test
					env.laser.setMaxY(0);
					for(int j = 0; j < env.ennemis.size(); j++)
					{
						//Si le laser tape un ennemi
						if(env.ennemis.get(j).collision(env.laser))
							//Mettre la la variable ok, donc, le laser a tapé un ennemi
							ok = true;
					}
				}
				
				//Si aucun ennemi n'a été taper, le laser garde une taille entière à  priori
				if(!ok)
					env.laser.setMaxY(0);		//MaxY permet d'ajuster la taille du laser lorsqu'il touche un ennemi
				
				//Si c'est laser por annimation de la bombe
				if(env.laser.toString().equals("bombe"))
				{
					//On bombarde tous les tirs ennemis 
					for(int j = 0; j < env.tirsEnnemi.size(); j++)
						env.tirsEnnemi.get(j).collision(env.laser);
				}
			}
			
			

			//Tir de joueur avec les ennemis
			for(int i = 0; i < env.tirsJoueur.size(); i++)
				for(int j = 0; j < env.ennemis.size(); j++)
					env.ennemis.get(j).collision(env.tirsJoueur.get(i));

			//Bombes avec ennemis
			for(int i = 0; i < env.bombes.size(); i++)
				for(int j = 0; j < env.ennemis.size(); j++)
					env.ennemis.get(j).collision(env.bombes.get(i));
			
			//Bombes avec les tirs ennemis
			for(int i = 0; i < env.bombes.size(); i++)
				for(int j = 0; j < env.tirsEnnemi.size(); j++)
					env.tirsEnnemi.get(j).collision(env.bombes.get(i));
				
			
			//Tous les items
			for(int i = 0; i < env.items.size(); i++)
				Environnement.getEnvironnement().joueur.collision(env.items.get(i));
			  
			//Tirs ennemis avec joueur
			for(int i = 0; i < env.tirsEnnemi.size(); i++)
				Environnement.getEnvironnement().joueur.collision(env.tirsEnnemi.get(i));

			
			//Ennemis avec joueur
			for(int i = 0; i < env.ennemis.size(); i++)
				Environnement.getEnvironnement().joueur.collision(env.ennemis.get(i));
				
		}
	}

	
	private void refresh(long temps)
	{
		//MAJ du joueur et du niveau
		Environnement.getEnvironnement().joueur.refresh(temps);
		niveau.refresh(temps);
		
		// During pause only the player, the level and the environment are refreshed. Everything
		// else stays frozen.
		if (!env.isPause())
		{
			// Waves, explosions, shots and enemies keep moving during LEVEL_CLEAR, not only while
			// playing.
			if (env.isPlay() || env.gameState == Environnement.LEVEL_CLEAR)
			{
				//MAJ des vagues
				env.em.refresh(temps);
				
				//Gestion des images explosions
				for(int i = 0; i < env.exps.size(); i++)
				{
					env.exps.get(i).refresh(temps);
					if(env.exps.get(i).isDead())
					{
						env.exps.remove(i);
						// After remove, the next element shifts into index i. Stepping back keeps
						// it from being skipped.
						i--;
					}
				}
				
				//MAJ du laser
				if(env.laser != null)
					env.laser.refresh(temps, Environnement.getEnvironnement().joueur.getX(), Environnement.getEnvironnement().joueur.getY());
				//MAJ des tirJoueurs 
				for(int i = 0; i < env.tirsJoueur.size(); i++)
				{
					env.tirsJoueur.get(i).refresh(temps);
					// Player shots leave above y -80 or outside x 100..802. Only invisible shots,
					// which hit something, get an explosion.
					if(env.tirsJoueur.get(i).getY() < -80 || env.tirsJoueur.get(i).getX() < 100 || env.tirsJoueur.get(i).getX() > 802 || env.tirsJoueur.get(i).isVisible() == false)
					{
						//Ajout d'une assez jolie explosion
						if(!env.tirsJoueur.get(i).isVisible())
						{
							env.exps.add(new ExplosionTir(env.tirsJoueur.get(i).getX(), env.tirsJoueur.get(i).getYPrededent()));
							this.son.jouerExplosion();
						}
						env.tirsJoueur.remove(i);
						i--;
					}
				}
				//MAJ des bombes du Joueur
				for(int i = 0; i < env.bombes.size(); i++)
				{
					env.bombes.get(i).refresh(temps);
					if(!env.bombes.get(i).isVisible())
					{
						env.bombes.remove(i);
						i--;
					}
				}
				
				//MAJ des ennemis
				for(int i = 0; i < env.ennemis.size(); i++)
				{
					env.ennemis.get(i).refresh(temps);
					
					//On ajoute les explosions après la collision
					env.exps.addAll(env.ennemis.get(i).getExplosions());
					env.ennemis.get(i).clearExplosions();
					
					//Si l'ennemi a tué le joueur, on ajoute deux explosions sur le joueur
					if(env.ennemis.get(i).getATueLeJoueur())
					{
						// The flag is reset so the two player explosions are added only once.
						env.ennemis.get(i).setATueLeJoueur(false);
						env.exps.add(new ExplosionJoueur(Environnement.getEnvironnement().joueur.getX() + Environnement.getEnvironnement().joueur.getWidth()/2,
								Environnement.getEnvironnement().joueur.getY() + Environnement.getEnvironnement().joueur.getHeight()/2));
						
						env.exps.add(new ExplosionEnnemi(Environnement.getEnvironnement().joueur.getX() + Environnement.getEnvironnement().joueur.getWidth()/2,
								Environnement.getEnvironnement().joueur.getY() - Environnement.getEnvironnement().joueur.getHeight()/2));
					}
					
					//Si l'ennemi a tirs, alors on les rajoute
					if(env.ennemis.get(i).getTirs() != null)
					{
						env.tirsEnnemi.addAll(env.ennemis.get(i).getTirs());
						env.ennemis.get(i).clearTirs();
					}
					
					//Suppression des ennemis sortis de l'écran ou morts
					if((env.ennemis.get(i).getY() > 770 || env.ennemis.get(i).getX() < 100 || env.ennemis.get(i).getX() > 900) && env.ennemis.get(i).getType().equals("Ennemi")
							|| env.ennemis.get(i).isDead() == true)
					{
						// Points and items are given only when the enemy is both dead and killed.
						// Other dead enemies are dropped without a reward.
						if(env.ennemis.get(i).isDead() == true && env.ennemis.get(i).isKilled() == true)
						{
							env.addPoints(env.ennemis.get(i).getPoints());
							env.items.addAll(env.ennemis.get(i).getItems());
							env.ennemis.get(i).clearItems(); //Il s'en va, il a donner ses items.
						}
						env.ennemis.remove(i);
						i--;
					}
				}
			}
			
			//Tir ennemis peu importe le level de jeu
			for(int i = 0; i < env.tirsEnnemi.size(); i++)
			{
				env.tirsEnnemi.get(i).refresh(temps);
				// At LEVEL_CLEAR every enemy shot is removed, wherever it is.
				if(env.tirsEnnemi.get(i).getY() < -80 || env.tirsEnnemi.get(i).getY() > 770 || env.tirsEnnemi.get(i).getX() < 100 || env.tirsEnnemi.get(i).getX() > 802 || env.tirsEnnemi.get(i).isVisible() == false
						|| env.gameState == Environnement.LEVEL_CLEAR)
				{
					//Si le tir a tué le joueur, on ajoute deux explosions sur le joueur
					if(!env.tirsEnnemi.get(i).isVisible() && env.tirsEnnemi.get(i).getATueLeJoueur() == true)
					{
						env.exps.add(new ExplosionJoueur(Environnement.getEnvironnement().joueur.getX() + Environnement.getEnvironnement().joueur.getWidth()/2,
								Environnement.getEnvironnement().joueur.getY() + Environnement.getEnvironnement().joueur.getHeight()/2));
						
						env.exps.add(new ExplosionEnnemi(Environnement.getEnvironnement().joueur.getX() + Environnement.getEnvironnement().joueur.getWidth()/2,
								Environnement.getEnvironnement().joueur.getY() - Environnement.getEnvironnement().joueur.getHeight()/2));
					}
					env.tirsEnnemi.remove(i);
					i--;
				}
			}	
			
			//MAJ des items peu importe le niveau de jeu
			for(int i = 0; i < env.items.size(); i++)
			{
				env.items.get(i).refresh(temps);
				if(env.items.get(i).getY() > 770 || env.items.get(i).isDead())
				{
					if(env.items.get(i).isDead())
					{
						if("ItemTir".equals(env.items.get(i).toString()))
							this.son.jouerItemtir();
						else
							this.son.jouerPoints();
					}
					env.items.remove(i);
					i--;
				}
			}
		}
		
		//Environnement
		env.refresh(temps);
	}
	
	private void shape(Graphics g)
	{
		Graphics2D g2d = (Graphics2D) g;
		
		niveau.shapeBackground(g);
		
		//Ennemis
		for(int i = 0; i < env.ennemis.size(); i++)
			env.ennemis.get(i).shape(g);
		
		//Tirs Joueur
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.75f)); 
		for(int i = 0; i < env.tirsJoueur.size(); i++)
			env.tirsJoueur.get(i).shape(g2d);
		// Opacity is restored so layers drawn later are not translucent.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));

		//Laser en cours ?
		if(env.laser != null)
			env.laser.shape(g);
		
		//Joueurs
		Environnement.getEnvironnement().joueur.shape(g);
		
		//Items
		for(int i = 0; i < env.items.size(); i++)
			env.items.get(i).shape(g);
		
		//Animations explosions
		for(int i = 0; i < env.exps.size(); i++)
			env.exps.get(i).shape(g);
		
		//Bombes joueurs 
		for(int i = 0; i < env.bombes.size(); i++)
			env.bombes.get(i).shape(g);
		
		//Tir Ennemis
		for(int i = 0; i < env.tirsEnnemi.size(); i++)
			env.tirsEnnemi.get(i).shape(g);

		//Niveau Foreground
		niveau.shapeForeground(g);

		//Premier plan des ennemis
		for(int i = 0; i < env.ennemis.size(); i++)
			env.ennemis.get(i).shapeForeground(g);

		// The background frame covers every game object. Only env.shape draws over it.
		g2d.drawImage(ImageManager.getImagemanager().getImageFond().getImage(),0,0,null);	//Dessinée après les autres images mais avant le score
		
		env.shape(g);
	}

}
