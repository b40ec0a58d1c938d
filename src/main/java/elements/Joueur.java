/*
 * Player ship: turns keyboard state into movement within a clamped play area, fires volleys whose
 * pattern depends on the shared power level, switches to a continuous laser when fire is held, and
 * applies hits from items, enemy shots and enemies. Game state it changes (power level, bomb
 * stock, lives, alive flag, current laser) lives in the shared Environnement singleton. refresh
 * moves the ship, gereTirsEtLaser handles firing, the collision overloads apply contacts, and
 * shape draws the sprite.
 */
package elements;

import controles.Clavier;
import controles.Environnement;
import controles.SonManager;

import elements.Ennemis.Ennemi;
import elements.Tirs.Bombe;
import elements.Tirs.Laser;
import elements.Tirs.LaserBombe;
import elements.Tirs.TirEnnemi;
import elements.Tirs.TirJoueur;
import elements.items.Item;
import elements.items.ItemPoint;
import elements.items.ItemTir;

import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.io.File;

import javax.swing.ImageIcon;

import sons.Son;

public class Joueur{

	private static final long serialVersionUID = 1L;

	private float x, y;
	
	private int vitesseX, vitesseY;
	/**
	 * premierDeplacement is true when the ship was at rest on the previous refresh, which selects
	 * the slower starting speeds.
	 */
	private boolean premierDeplacement, lightOn;
	/**
	 * tempsPrecedentTir holds the clock time of the last volley; tempsLaser counts down while fire
	 * is held, and at zero or below the laser starts and movement slows.
	 */
	private long tempsPrecedentTir = 0, tempsLaser = 300;
		
	private Environnement env;
	
	private ImageIcon ship = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ships/ship.png"));
	private ImageIcon shipForward = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ships/ship_forward.png"));
	private ImageIcon light = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ships/mask.png"));
	
	private Son	forwardSon, expJoueur;
	
	private Clavier clavier;
	
	public Joueur(){
	
		try {
			forwardSon = new Son(new File("Sons/forward.wav"));
		} catch (Exception e) {
		}
		try {
			expJoueur = new Son(new File("Sons/expJoueur.wav"));
		} catch (Exception e) {
		}
		env = Environnement.getEnvironnement();
		// Creating a player resets the shared power level, so volleys start with the level-0
		// pattern.
		env.LVL = 0;
		x = 482;
		y = 770;
		
		vitesseX = 0;
		vitesseY = 0;
		clavier = Clavier.getClavier();
		premierDeplacement = true;
		lightOn = false;
		tempsLaser = 500;
	}
		
	public int getX(){						return (int)x;}
	public int getY(){						return (int)y;}
	public int getHeight(){					return ship.getIconHeight();}
	public int getWidth(){					return ship.getIconWidth();}
	public void setX(int xx){				x = xx;}
	public void setY(int yy){				y = yy;}
	public void setVitesseX(int vx){		vitesseX = vx;}
	public void setVitesseY(int vy){		vitesseY = vy;}
	
	/**
	 * A bomb is available only when the cooldown has run out and at least one bomb is in stock.
	 */
	public boolean pretLancerBombe(){
		if (env.tempsAvantProchaineBombe == 0 && env.nombreDeBombes > 0)
			return true;
		return false;
	}
	/**
	 * Both callers check pretLancerBombe first, so this is only reached with a positive stock.
	 */
	public void lancementBombeOk(){
		env.tempsAvantProchaineBombe = 2000;
		env.nombreDeBombes--;
	}
	public void setLight(boolean on){
		lightOn = on;
	}
	/**
	 * Each level adds five rows of shots, each row 40 px further ahead. Level 0 and 1 give 15
	 * shots, level 2 gives 25, level 3 gives 28 and level 4 gives 48 (including three extra shots
	 * at the front). Levels 3 and 4 also give side shots a horizontal speed. Any other level value
	 * plays the sound but adds no shots.
	 */
	private void tir(){
		SonManager.getSonManager().jouerLaser2();
		if (env.LVL==0){
			for (int i = 0; i < 5; i++){
				env.tirsJoueur.add(new TirJoueur(getX() +23,getY() +20-40*i, 0, -1400, 0));
				
				env.tirsJoueur.add(new TirJoueur(getX() +26,getY() +25-40*i, 0, -1500, 1));
				
				env.tirsJoueur.add(new TirJoueur(getX() +33,getY() +20-40*i, 0, -1400, 0));
			}
		}else if (env.LVL==1){
			for (int i = 0; i < 5; i++){
				env.tirsJoueur.add(new TirJoueur(getX() +5,getY() +50-40*i, 0, -1600, 1));
				
				env.tirsJoueur.add(new TirJoueur(getX() +28,getY() +20-40*i, 0, -1500, 0));
				
				env.tirsJoueur.add(new TirJoueur(getX() +48,getY() +50-40*i, 0, -1600, 1));
			}
		}else if (env.LVL==2){
			for (int i = 0; i < 5; i++){
				env.tirsJoueur.add(new TirJoueur(getX(),getY() +20-40*i, 0, -1600, 0));
				env.tirsJoueur.add(new TirJoueur(getX() +5,getY() +25-40*i, 0, -1500, 1));
				
				env.tirsJoueur.add(new TirJoueur(getX() +24,getY() -60*i, 0, -1800, 2));
				
				env.tirsJoueur.add(new TirJoueur(getX() +47,getY() +25-40*i, 0, -1500, 1));
				env.tirsJoueur.add(new TirJoueur(getX() +56,getY() +20-40*i, 0, -1600, 0));
			}
		}else if (env.LVL==3){
			for (int i = 0; i < 5; i++){
				env.tirsJoueur.add(new TirJoueur(getX() -8,getY() +55-40*i, -400, -1400, 3));
				
				env.tirsJoueur.add(new TirJoueur(getX() +1,getY() +25-40*i, 0, -1500, 2));
				
				env.tirsJoueur.add(new TirJoueur(getX() +48,getY() +25-40*i, 0, -1500, 2));
				
				env.tirsJoueur.add(new TirJoueur(getX() +24,getY() -40*i, 0, -1800, 2));
				
				env.tirsJoueur.add(new TirJoueur(getX() +55,getY() +55-40*i, 400, -1400, 3));
			}
			env.tirsJoueur.add(new TirJoueur(getX() +1,getY() -95, 0, -1500, 2));
			
			env.tirsJoueur.add(new TirJoueur(getX() +48,getY() -95, 0, -1500, 2));
				
			env.tirsJoueur.add(new TirJoueur(getX() +24,getY() -120, 0, -1800, 2));
		}else if (env.LVL==4){
			for (int i = 0; i < 5; i++){
				env.tirsJoueur.add(new TirJoueur(getX() -8,getY() +55-40*i, -400, -1400, 3));
				env.tirsJoueur.add(new TirJoueur(getX() -8,getY() +45-40*i, -300, -1400, 3));
				env.tirsJoueur.add(new TirJoueur(getX() -8,getY() +35-40*i, -200, -1400, 3));
				
				env.tirsJoueur.add(new TirJoueur(getX() +1,getY() +25-40*i, 0, -1500, 2));
				
				env.tirsJoueur.add(new TirJoueur(getX() +48,getY() +25-40*i, 0, -1500, 2));
				
				env.tirsJoueur.add(new TirJoueur(getX() +24,getY() -40*i, 0, -1800, 2));
				
				env.tirsJoueur.add(new TirJoueur(getX() -8,getY() +33-40*i, -200, -1400, 3));
				env.tirsJoueur.add(new TirJoueur(getX() +55,getY() +45-40*i, 300, -1400, 3));
				env.tirsJoueur.add(new TirJoueur(getX() +55,getY() +55-40*i, 400, -1400, 3));
			}
			env.tirsJoueur.add(new TirJoueur(getX() +1,getY() -95, 0, -1500, 2));
			
			env.tirsJoueur.add(new TirJoueur(getX() +48,getY() -95, 0, -1500, 2));
			
			env.tirsJoueur.add(new TirJoueur(getX() +24,getY() -120, 0, -1800, 2));

		}
	}

	
	private void gereTirs(long temps){
		// Releasing fire restores the laser delay and backdates the last volley by 600 ms, so the
		// next press fires at once.
		if (!clavier.isTir()) {
			tempsLaser = 500;
			tempsPrecedentTir = System.currentTimeMillis() - 600;
		}
		if (clavier.isTir2() && pretLancerBombe() && !env.isPause() && env.vivant){
			clavier.tir2Ok();
			lancementBombeOk();
			SonManager.getSonManager().jouerBombe();
			// The bomb starts at the centre of the ship sprite.
			env.bombes.add(new Bombe(getX() + getWidth()/2, getY() + getHeight()/2));
		}
		// At most one volley per 600 ms; on held frames in between, the frame time is subtracted
		// from tempsLaser instead.
		if (clavier.isTir() && System.currentTimeMillis()-tempsPrecedentTir > 600 && !env.isPause() && env.vivant){
			tir();
			tempsPrecedentTir = System.currentTimeMillis();
		}
		else if (clavier.isTir() && !env.isPause() && env.vivant){
			tempsLaser -= temps;			
		}
		// With 16 ms frames, the 500 ms countdown runs out after about 32 held frames without a
		// volley, and a Laser is then created at the ship.
		if (clavier.isTir() && !env.isPause() && env.vivant && tempsLaser <= 0){
			env.laser = new Laser(getX(), getY());
		}
	}
	
	/**
	 * Plays the laser sound on every call and tells the plain laser from a LaserBombe by its
	 * toString value.
	 */
	private void gereLaser(long temps){
		SonManager.getSonManager().jouerLaser();
		if (env.laser.toString().equals("laser")){
			if (clavier.isTir() && env.vivant) {
				// While a plain laser is held, the bomb key upgrades it to a LaserBombe and uses
				// one bomb.
				if (clavier.isTir2() && pretLancerBombe() && !env.isPause() && env.vivant && env.laser.toString().equals("laser")){
					SonManager.getSonManager().jouerLaserBombe();
					clavier.tir2Ok();
					lancementBombeOk();
					env.laser = new LaserBombe(getX(), getY());
				}
			}else {
				env.laser = null;
				tempsLaser = 500;
				SonManager.getSonManager().stopLaser();
				// Calling gereTirs in the same frame lets the release reset and a bomb press be
				// handled at once.
				gereTirs(temps);
			}
		}else{
			// A LaserBombe stays active after fire is released; it is cleared only when it reports
			// dead or the player dies.
			if (((LaserBombe)env.laser).isDead() || !env.vivant) {
				env.laser = null;
				SonManager.getSonManager().stopLaser();
				SonManager.getSonManager().stopLaserBombe();
			}	
		}
	}
	
	
	public void gereTirsEtLaser(long temps){
		if (env.laser == null)
			gereTirs(temps);
		else
			gereLaser(temps);
	}
	
	public void collision(Item i){
		// Contact means the item's centre lies inside the ship image; for an item 20 px wide both
		// terms reduce to i.getX()+10 lying between x and x plus the ship width.
		if (env.vivant && i.getX() + i.getWidth()/2 >= x && i.getX() + i.getWidth() - i.getWidth()/2 <= x + ship.getImage().getWidth(null) && i.getY() + i.getHeight()/2 >= y && i.getY() + i.getHeight() - i.getHeight()/2 <= y + ship.getImage().getHeight(null)){
			if (i.toString() == "ItemPoint"){
				env.addPoints(((ItemPoint)i).getPoint());
			}
			if (i.toString() == "ItemTir"){
				// The power level gained is capped at 4 and the bomb stock at 5; the item explodes
				// even when a cap keeps the value unchanged.
				env.LVL += ((ItemTir)i).getLevel();
				if (env.LVL > 4)
					env.LVL = 4;
			}
			if (i.toString() == "ItemBombe"){
				if (env.nombreDeBombes < 5)
					env.nombreDeBombes ++;
			}
			i.explose();
		}
	}
	
	public void collision(TirEnnemi t){
		Area a1, a2;
		// Difficulty 0 uses a small 7x13 core box; other difficulties use a 12x60 box plus a 42x21
		// ellipse, a larger target.
		if (Environnement.getEnvironnement().difficulte==0){
			a1 = new  Area(new Rectangle2D.Double(x + 27, y + 13, 7, 13));
			a2 = null;
		}else{
			a1 = new  Area(new Rectangle2D.Double(x + 25, y + 10, 12, 60));
			a2 = new Area(new Ellipse2D.Double(x + 11, y + 34, 42, 21));
		}
		Area t1 = t.getArea();
		Area t2 = t.getArea();
		// Area.intersect modifies a1 in place, so after this call a1 holds only the overlap.
		a1.intersect(t1);
		if (a2 != null)
			a2.intersect(t2);
		
		// A hit counts only while alive and once the invincibility time has run out; death resets
		// the power level to 0.
		if ((!a1.isEmpty() || (a2 != null && !a2.isEmpty()))&& env.vivant && env.invincible <= 0){
			env.vivant = false;
			env.tempsMort = 0;
			if (expJoueur != null) expJoueur.jouer();
			t.explose();
			env.perdreVie();
			env.LVL = 0;
		}
	}
	
	public void collision(Ennemi e){
		Area a1, a2;
		if (Environnement.getEnvironnement().difficulte==0){
			a1 = new  Area(new Rectangle2D.Double(x + 27, y + 13, 7, 13));
			a2 = null;
		}else{
			a1 = new  Area(new Rectangle2D.Double(x + 25, y + 10, 12, 60));
			a2 = new Area(new Ellipse2D.Double(x + 11, y + 34, 42, 21));
		}
		Area t1 = e.getArea();
		Area t2 = e.getArea();
		a1.intersect(t1);
		if (a2 != null)
			a2.intersect(t2);
		
		// Only enemies that report isPhysique can kill by contact; the enemy is flagged rather
		// than exploded.
		if ((!a1.isEmpty() || (a2 != null && !a2.isEmpty() )) && env.vivant && env.invincible <= 0 && e.isPhysique()){
			env.vivant = false;
			env.tempsMort = 0;
			if (expJoueur != null) expJoueur.jouer();
			e.setATueLeJoueur(true);
			env.perdreVie();
			env.LVL = 0;
		}
	}
	
	public void refresh(long temps){
		
		float facteur = 1;
		
		// Movement is slowed to 80 % while the laser countdown is exhausted.
		if (tempsLaser <= 0) facteur = 0.8f;
		
		if (env.isPause() || !env.vivant){
			if (forwardSon != null) forwardSon.stop();
		}else{
			// Keys are read only in the play state; otherwise the speed set from outside still
			// moves the ship, without clamping.
			if (env.isPlay()){
				// A ship at rest gets the slow speeds for one frame; after that the velocity is
				// cleared and rebuilt from the keys at full speed, so releasing all keys stops it
				// on the next frame.
				if (vitesseX == 0 && vitesseY == 0)
					premierDeplacement = true;
				else{
					premierDeplacement = false;
					vitesseX = 0;
					vitesseY = 0;
				}
				if (premierDeplacement){
					if (clavier.isGauche())
						vitesseX = -100;
					// Right and down are tested after left and up, so they win when opposite keys
					// are held together.
					if (clavier.isDroite())
						vitesseX = 100;
					if (clavier.isHaut())
						vitesseY = -150;
					if (clavier.isBas())
						vitesseY = 150;
				}
				else{
					if (clavier.isGauche())
						vitesseX = -280;
					if (clavier.isDroite())
						vitesseX = 280;
					if (clavier.isHaut())
						vitesseY = -330;
					if (clavier.isBas())
						vitesseY = 330;
				}
				// Diagonal moves scale both axes by 90/100, e.g. 280 becomes 252 and 330 becomes
				// 297.
				if (vitesseX != 0 && vitesseY != 0){
					vitesseX = vitesseX *90/100;
					vitesseY = vitesseY *90/100;
				}
			}
			// Speed is in pixels per second and temps is in ms: 280 px/s over 16 ms moves 4.48 px,
			// or about 3.58 px at factor 0.8.
			x = (float)(x + ((vitesseX*temps)/1000.0) * facteur);
			y = (float)(y + ((vitesseY*temps)/1000.0) * facteur);
			
			if (env.isPlay()){	
				// The ship is kept within x 212 to 762 and y 0 to 693; a y above 694 snaps to 693.
				if (x > 762){
					x = 762;	
				}
				if (x < 212){
					x = 212;
				}
				if (y > 694)
					y = 693;
				if (y < 0)
					y = 0;
			}
			if (forwardSon != null){
				// The engine sound plays while moving up below the top edge and stops on moving
				// down, stopping, or reaching y 0.
				if(vitesseY < 0 && y > 0 && !forwardSon.estEntrainDeJouer()){
					forwardSon.jouer();
				}else if((vitesseY >= 0 || y == 0) && forwardSon.estEntrainDeJouer()){
					forwardSon.stop();
				}
			}
		}
	}
	
	public void shape(Graphics graphics){
		// Nothing is drawn while dead or while blink is 150 or more.
		if (env.vivant)
			if (env.blink < 150){
				if (lightOn)
					graphics.drawImage(light.getImage(), (int)x - 36, (int)y - 24, null);
				// The forward sprite is used under the same condition that plays the engine sound.
				if (vitesseY < 0 && y > 0)
					graphics.drawImage(shipForward.getImage(), (int)x, (int)y, null);
				else
					graphics.drawImage(ship.getImage(), (int)x, (int)y, null);
			}
	}
}
