package elements.Ennemis.Boss;

import controles.Environnement;
import controles.SonManager;

import elements.Explosions.Explosion;
import elements.Explosions.ExplosionEnnemi;
import elements.Tirs.Bombe;
import elements.Tirs.Laser;
import elements.Tirs.Tir;
import elements.Tirs.TirEnnemi;
import elements.Tirs.TirEnnemiInvincible;
import elements.items.ItemBombe;
import elements.items.ItemPoint;
import elements.items.ItemTir;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.util.Random;
import java.util.Vector;

public class Boss2 extends Boss{
	
	//les sous éléments du boss2
	private Boss2Sub partie1, partie2, partie3, partie4;
	private Boss2Sub2 cannons[];
	private Boss2Sub3 tourelle;
	//angle de rotation du boss
	private float rotation;
	//temps avant rotation
	private double tempsAvantRotation;
	//etat du boss
	private int etat;
	//etat vers lequel le boss doit avancer
	private int deplacementVersEtat;
	//sauvegarde de l'antialiasing
	private int antiAliasingSave;
	
	public Boss2(){
		//appel du constructeur de la classe mere
		super(286, -500, 0, 100, 20000, 7000, 100, 0, 300, 1000, 4);
		//creation des sous boss
		this.partie1 = new Boss2Sub(1, 0, 0);
		this.partie2 = new Boss2Sub(2, 226, 0);
		this.partie3 = new Boss2Sub(3, 226, 226);
		this.partie4 = new Boss2Sub(4, 0, 226);
		//creation de la tourelle
		tourelle = new Boss2Sub3();
		//creation des 4 cannons
		this.cannons = new Boss2Sub2[4];
		this.cannons[0] = new Boss2Sub2();
		this.cannons[1] = new Boss2Sub2();
		this.cannons[2] = new Boss2Sub2();
		this.cannons[3] = new Boss2Sub2();
		//initialise les valeurs
		this.etat = 0;
		this.rotation = 0;
		// A value of -1 means no rotation is in progress. Any other value is the etat being turned
		// towards.
		this.deplacementVersEtat = -1;
		// The first quarter turn starts after 10000. Later turns use the 7000 or 500 set in
		// refresh.
		tempsAvantRotation = 10000;
		//recuperation de l'image du boss
		this.img = this.imgLoad.getBoss(0);
		//desactivation antialaising
		this.antiAliasingSave = Environnement.getEnvironnement().antiAliasing;
		// Antialiasing stays off globally while this boss is alive. The saved value is only put
		// back in addExplosions, which runs when the boss dies.
		Environnement.getEnvironnement().antiAliasing = 0;
	}
	
	//fonction de gestion des tirs du boss
	public void gestionTirs(){
		//si la premiere partie est vivante et que la tourelle est prete a tirer
		if (!this.partie1.isDead() && (this.etat == 2 || this.etat == 3) && this.tourelle.pretTirer()){
			//la tourelle tire un tir invincible et deux tirs normaux
			this.tirs.add(new TirEnnemiInvincible((int)(Math.cos(Math.toRadians(this.tourelle.angle+rotation-90))*155 + (int)(Math.cos(Math.toRadians(this.rotation-135))*50 + this.x+226)), 
					(int)(Math.sin(Math.toRadians(this.tourelle.angle+rotation-90))*155 + (int)(Math.sin(Math.toRadians(this.rotation-135))*50 + this.y + 226)), 
					(int)(Math.cos(Math.toRadians(this.rotation-135+this.tourelle.angle+45))*200), (int)(Math.sin(Math.toRadians(this.rotation-135+this.tourelle.angle+45))*200)));
			this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.tourelle.angle+rotation-90))*155 + (int)(Math.cos(Math.toRadians(this.rotation-135))*50 + this.x+226)), 
					(int)(Math.sin(Math.toRadians(this.tourelle.angle+rotation-90))*155 + (int)(Math.sin(Math.toRadians(this.rotation-135))*50 + this.y + 226)), 
					(int)(Math.cos(Math.toRadians(this.rotation-135+this.tourelle.angle+50))*250), (int)(Math.sin(Math.toRadians(this.rotation-135+this.tourelle.angle+50))*250)));
			this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.tourelle.angle+rotation-90))*155 + (int)(Math.cos(Math.toRadians(this.rotation-135))*50 + this.x+226)), 
					(int)(Math.sin(Math.toRadians(this.tourelle.angle+rotation-90))*155 + (int)(Math.sin(Math.toRadians(this.rotation-135))*50 + this.y + 226)), 
					(int)(Math.cos(Math.toRadians(this.rotation-135+this.tourelle.angle+40))*250), (int)(Math.sin(Math.toRadians(this.rotation-135+this.tourelle.angle+40))*250)));
			//et remet la tourelle au point mort
			this.tourelle.tirOk();
			//son d'explosion
			SonManager.getSonManager().jouerExpBoss();
		}
		//si le boss doit tirer un salve de tir
		if (this.pretTirer()){
			// tirOk is only called when at least one branch fired. If none fires in the current
			// etat, pretTirer stays true and is checked again on the next refresh.
			boolean aTire = false;
			//la troisieme partie tire quelques tirs normaux 
			if (!this.partie3.isDead() && (this.etat == 0 || this.etat == 1)){
				aTire = true;
				this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+80))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation +80)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation +90)) * 200), (int)(Math.sin(Math.toRadians(this.rotation + 90)) * 200)));
				this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+50))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation +50)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation +45)) * 200), (int)(Math.sin(Math.toRadians(this.rotation + 45)) * 200)));
				this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+20))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation +20)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation +10)) * 200), (int)(Math.sin(Math.toRadians(this.rotation + 10)) * 200)));
				this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+80))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation +80)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation +100)) * 200), (int)(Math.sin(Math.toRadians(this.rotation + 100)) * 200)));
				this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+50))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation +50)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation +55)) * 200), (int)(Math.sin(Math.toRadians(this.rotation + 55)) * 200)));
				this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+50))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation +50)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation +40)) * 200), (int)(Math.sin(Math.toRadians(this.rotation + 40)) * 200)));
				this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+20))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation +20)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation )) * 200), (int)(Math.sin(Math.toRadians(this.rotation)) * 200)));
			}
			//la quatrieme partie tire un cercle plein
			if (!this.partie4.isDead() && (this.etat == 0 || this.etat == 3)){
				aTire = true;
				// i takes the values 0, 40, ..., 320, giving a full ring of 9 shots from the
				// partie4 corner at rotation+135.
				for (int i = 0; i < 360; i+=40){
					this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+135))*170 + this.x+226), 
					(int)(Math.sin(Math.toRadians(this.rotation +135)) * 170 + this.y + 226), 
					(int)(Math.cos(Math.toRadians(this.rotation + i)) * 200), (int)(Math.sin(Math.toRadians(this.rotation +i)) * 200)));
				}
			}
			//si la premiere partie est morte le boss tire une salve en demi-cercle depuis son emplacement
			if (this.partie1.isDead()){
				aTire = true;
				// The loop starts at minus the rotation, so the absolute shot angle rotation+i
				// covers 0 to 180 degrees whatever the rotation. With rotation 90 and step 45, i
				// runs -90, -45, 0, 45, giving angles 0, 45, 90 and 135. 180 itself is never
				// reached.
				for (int i = -(int)this.rotation; i < 180-(int)this.rotation; i+=45){
					this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+225))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation +225)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation + i)) * 200), (int)(Math.sin(Math.toRadians(this.rotation +i)) * 200)));
				}
			}
			//si la deuxieme partie est morte le boss tire une salve en demi-cercle depuis son emplacement
			if (this.partie2.isDead()){
				aTire = true;
				for (int i = -(int)this.rotation; i < 180-(int)this.rotation; i+=25){
					this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+315))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation +315)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation + i)) * 200), (int)(Math.sin(Math.toRadians(this.rotation +i)) * 200)));
				}
			}
			//si la troisieme partie est morte le boss tire une salve en demi-cercle depuis son emplacement
			if (this.partie3.isDead()){
				aTire = true;
				for (int i = -(int)this.rotation; i < 180-(int)this.rotation; i+=40){
					this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+45))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation+45)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation + i)) * 200), (int)(Math.sin(Math.toRadians(this.rotation+i)) * 200)));
				}
			}
			//si la quatrieme partie est morte le boss tire une salve en demi-cercle depuis son emplacement
			if (this.partie4.isDead()){
				aTire = true;
				for (int i = -(int)this.rotation; i < 180-(int)this.rotation; i+=30){
					this.tirs.add(new TirEnnemi((int)(Math.cos(Math.toRadians(this.rotation+135))*180 + this.x+226), 
						(int)(Math.sin(Math.toRadians(this.rotation+135)) * 180 + this.y + 226), 
						(int)(Math.cos(Math.toRadians(this.rotation + i)) * 200), (int)(Math.sin(Math.toRadians(this.rotation+i)) * 200)));
				}
			}
			//si un des tirs normaux a été tiré
			if (aTire){
				SonManager.getSonManager().jouerExpBoss();
				this.tirOk();
			}
		}
	}
	
	//surcharge des accesseurs de l'area du boss
	public Area getArea(){
		// This is the full body circle, 452 wide (2 × 226). 226 is the centre offset used for
		// every shot origin.
		return new Area(new Ellipse2D.Double(this.x, this.y, 226*2, 226*2));
	}
	
	//suppression des aires des parties restantes du boss
	public Area getAreaCoeur(){
		//la colisiton se base sur le coeur central du boss
		Area a1 = new Area(new Ellipse2D.Double(this.x+150, this.y+150, 200, 200));
		// Living parts are cut out of the core circle, so the core can only be hit where no living
		// part covers it.
		if (!this.partie1.isDead())
			a1.subtract(this.partie1.getArea());
		if (!this.partie2.isDead())
			a1.subtract(this.partie2.getArea());
		if (!this.partie3.isDead())
			a1.subtract(this.partie3.getArea());
		if (!this.partie4.isDead())
			a1.subtract(this.partie4.getArea());
		return a1;
	}
	
	//ajout de 80 explosions aux coordonner du boss
	protected void addExplosions(){
		Random r = new Random();
		// Explosion offsets range from -35 to 417 around x and y.
		for (int i = 0; i < 80; i++)
			this.exp.add(new ExplosionEnnemi((int)this.x + (int)(r.nextFloat()*452-35),
					(int)this.y + (int)(r.nextFloat()*452-35)));
		SonManager.getSonManager().jouerExplosionBig();
		SonManager.getSonManager().jouerExplosionBoss();
		// Restores the antialiasing value saved by the constructor.
		Environnement.getEnvironnement().antiAliasing = this.antiAliasingSave;
	}
	
	//ajout les items lors que le boss meur
	protected void addPoints(){
		Random r = new Random();
		// 60 point items are placed 50 to 352 from the corner, each worth getPoints()/7 in integer
		// division.
		for (int i = 0; i < 60; i++)
			this.it.add(new ItemPoint(this.getX() + 50 + (int)(r.nextFloat()*302),
					this.getY() + 50 + (int)(r.nextFloat()*(302))
					, 80 + (int)(80*r.nextFloat()), this.getPoints()/7));
		this.it.add(new ItemTir(this.getX()+this.getWidth()/2+50, this.getY()+this.getHeight()/2-20, 100));
		this.it.add(new ItemTir(this.getX()+this.getWidth()/2-50, this.getY()+this.getHeight()/2-20, 100));
		this.it.add(new ItemBombe(this.getX()+this.getWidth()/2, this.getY()+this.getHeight()/2+20, 100));
	}
	
	//redifinition de la mort du boss
	protected void die(){
		super.die();
		this.addExplosions();
		this.addPoints();
	}
	
	//accesseurs des explosions du boss recuperant les explosions des parties
	public Vector<Explosion> getExplosions(){
		this.exp.addAll(this.partie1.getExplosions());
		this.exp.addAll(this.partie2.getExplosions());
		this.exp.addAll(this.partie3.getExplosions());
		this.exp.addAll(this.partie4.getExplosions());
		// Part explosions are moved into this.exp and then cleared, so each explosion is handed
		// over once. The list returned is this.exp itself.
		this.partie1.clearExplosions();
		this.partie2.clearExplosions();
		this.partie3.clearExplosions();
		this.partie4.clearExplosions();
		return this.exp;
	}
	
	//gestion des colision avec les tirs
	public void collision(Tir t){
		Area t1 = new Area(new Rectangle2D.Double(t.getX(), t.getY(), t.getWidth(), t.getHeight()));
		Area a1 = this.getAreaCoeur();
		t1.intersect(a1);
		//si une colision sur le coeur du boss est detectee
		if (!t1.isEmpty()){
			this.ennergie -= t.getForce();
			this.hit = true;
			//explose le tir
			t.explose();
			//si le boss tue
			if (this.ennergie <= 0 && this.it.size() == 0)
				this.die();
		}
		if (!this.partie1.isDead())
			this.partie1.collision(t);
		if (!this.partie2.isDead())
			this.partie2.collision(t);
		if (!this.partie3.isDead())
			this.partie3.collision(t);
		if (!this.partie4.isDead())
			this.partie4.collision(t);
	}
	
	//meme fonctione que le tir
	public void collision(Bombe b){
		Area b1 = this.getAreaCoeur();
		Area t1 = b.getArea();
		Area t2 = b.getAreaInterne();
		t1.intersect(b1);
		t2.intersect(b1);
		//si une colision sur le coeur du boss est detectee
		if (!t1.isEmpty() && t2.isEmpty() && this.tempsImuniseBombe == 0){
			this.ennergie -= b.getForce();
			this.hit = true;
			this.tempsImuniseBombe = 600;
			SonManager.getSonManager().jouerExplosion();
			this.exp.add(new ExplosionEnnemi((int)t1.getBounds().getCenterX(),
					(int)(t1.getBounds().getMinY()-100)));
			if (this.ennergie <= 0 && this.it.size() == 0)
				this.die();
		}
		if (!this.partie1.isDead())
			this.partie1.collision(b);
		if (!this.partie2.isDead())
			this.partie2.collision(b);
		if (!this.partie3.isDead())
			this.partie3.collision(b);
		if (!this.partie4.isDead())
			this.partie4.collision(b);
	}
	
	public boolean collision(Laser l){
		boolean ok = false;
		Area b1 = this.getAreaCoeur();
		Area t1 = l.getArea();
		t1.intersect(b1);
		//si une colision sur le coeur du boss est detectee
		if (!t1.isEmpty()){
			if (this.tempsImuniseBombe <= 0){
				this.ennergie -= l.getForce();
				this.hit = true;
				this.tempsImuniseBombe = l.getTempsImunise();
			}
			// The beam is cut at the vertical centre of its overlap with the core.
			l.setMaxY((int)t1.getBounds2D().getCenterY());
			SonManager.getSonManager().jouerExplosion();
			this.exp.add(new ExplosionEnnemi((int)t1.getBounds().getCenterX(),
					(int)(t1.getBounds().getMinY()-100)));
			if (this.ennergie <= 0 && this.it.size() == 0)
				this.die();
			ok = true;
		}
		switch (etat){
			case 0 :
				// The || chain stops at the first living part that reports a hit, so a single
				// laser call strikes at most one part. The order of testing changes with etat.
				if ((!this.partie3.isDead() && this.partie3.collision(l)) ||
						(!this.partie4.isDead() && this.partie4.collision(l)) ||
						(!this.partie1.isDead() && this.partie1.collision(l)) ||
						(!this.partie2.isDead() && this.partie2.collision(l)))
					{ok = true;}
				break;
			case 1 : 
				if ((!this.partie2.isDead() && this.partie2.collision(l)) ||
						(!this.partie3.isDead() && this.partie3.collision(l)) ||
						(!this.partie4.isDead() && this.partie4.collision(l)) ||
						(!this.partie1.isDead() && this.partie1.collision(l)))
					{ok = true;}
				break;
			case 2 : 
				if ((!this.partie1.isDead() && this.partie1.collision(l)) ||
						(!this.partie2.isDead() && this.partie2.collision(l)) ||
						(!this.partie3.isDead() && this.partie3.collision(l)) ||
						(!this.partie4.isDead() && this.partie4.collision(l)))
					{ok = true;}
				break;
			case 3 : 
				if ((!this.partie4.isDead() && this.partie4.collision(l)) ||
						(!this.partie1.isDead() && this.partie1.collision(l)) ||
						(!this.partie2.isDead() && this.partie2.collision(l)) ||
						(!this.partie3.isDead() && this.partie3.collision(l)))
					{ok = true;}
				break;
		}
		return ok;
	}
	
	/**
	 * Rotation advances at 80 degrees per second once the countdown ends, then snaps to the next
	 * multiple of 90. At 16 ms per frame that is 1.28 degrees, so a quarter turn takes about 1.1
	 * s. The etat value counts quarter turns, from 0 to 3.
	 */
	public void refresh(long temps){
		//si le boss a deja fini de d'avancer
		if (this.y > -100){
			//annule sa vitesse en x et y
			this.vitesseX = 0;
			// Movement stops once the boss has come down past -100, starting from -500. It only
			// shoots after that point.
			this.vitesseY = 0;
			//defini si il doit tirer
			if (this.nombreCoup < this.nombreCoupParSalve)
				this.delaisCoup += temps;
			else if (this.delaisSalve >= this.delaisEntreDeuxSalves) {
				// Once a salvo has used its shots, the boss waits delaisEntreDeuxSalves before all
				// three counters are reset together.
				this.delaisSalve = 0;
				this.nombreCoup = 0;
				this.delaisCoup = 0;
			}
			else
				this.delaisSalve += temps;
			//et appelle la fonction de gestion de ces tirs
			this.gestionTirs();
		}
		//et refresh la classe mere
		super.refresh(temps);
		//decompte du temp avant rotation
		this.tempsAvantRotation -= temps;
		//si le decompte est fini
		if (this.tempsAvantRotation <= 0){
			//le  boss se met a bouger
			this.deplacementVersEtat = this.etat+1;
		}
		//si un deplacement doit se faire
		if (this.deplacementVersEtat > -1){
			//le boss tourne de 80 degré par seconde
			this.rotation += 80*temps/1000.0;
			//si la rotation est arrivee au dessus de l'etat
			if (this.rotation >= this.deplacementVersEtat*90){
				//le boss se met dans l'etat
				this.etat = this.deplacementVersEtat;
				//ramene la rotation à un etat exacte
				this.rotation = this.deplacementVersEtat*90;
				this.deplacementVersEtat = -1;
				//si la partie vers ou tourner est morte le prochian delai avant rotation est plus court
				if ((this.partie1.isDead() && this.etat == 2) ||
						(this.partie2.isDead() && this.etat == 1) ||
						(this.partie3.isDead() && this.etat == 4) ||
						(this.partie4.isDead() && this.etat == 3)){
					// A shorter 500 ms pause is used when the part for the new etat is already
					// dead. Otherwise the boss waits 7000 ms before the next quarter turn.
					this.tempsAvantRotation = 500;
				}
				else
					this.tempsAvantRotation = 7000;
			}
		}
		//ramene la rotation entre 0 et 360
		if (this.rotation >= 360)
			this.rotation -= 360;
		if (this.rotation < 0)
			this.rotation += 360;
		// The modulo has to come after the check above, because a quarter turn from etat 3 arrives
		// as etat 4 and is only tested as 4 there. Rotation has already wrapped from 360 to 0 just
		// before.
		this.etat %= 4;
		//envoie la rotation et la position du boss aux parties
		this.partie1.angle = this.rotation;
		this.partie2.angle = this.rotation;
		this.partie3.angle = this.rotation;
		this.partie4.angle = this.rotation;
		// Parts and cannons receive the boss angle and position before they are refreshed below,
		// so they use this frame's values.
		this.partie1.XBoss = this.partie2.XBoss = this.partie3.XBoss = this.partie4.XBoss = this.x;
		this.partie1.YBoss = this.partie2.YBoss = this.partie3.YBoss = this.partie4.YBoss = this.y;	
		
		//transfere les items des parties vers l'environnement
		Environnement.getEnvironnement().items.addAll(this.partie1.getItems());
		Environnement.getEnvironnement().items.addAll(this.partie2.getItems());
		Environnement.getEnvironnement().items.addAll(this.partie3.getItems());
		Environnement.getEnvironnement().items.addAll(this.partie4.getItems());
		// The lists are cleared after the transfer so the same items are not added to the
		// environment twice.
		this.partie1.clearItems();
		this.partie2.clearItems();
		this.partie3.clearItems();
		this.partie4.clearItems();
		//definition de l'angle de chaque cannon
		this.cannons[0].angle = this.rotation+45;
		// The cannon angles match the corners where the dead-part salvos start: +45 for partie3,
		// +135 for partie4, +225 for partie1 and +315 for partie2. The same pairing is used when
		// they are drawn.
		this.cannons[1].angle = this.rotation+135;
		this.cannons[2].angle = this.rotation+225;
		this.cannons[3].angle = this.rotation+315;
		this.cannons[0].XBoss = this.cannons[1].XBoss = this.cannons[2].XBoss = this.cannons[3].XBoss = this.x;
		this.cannons[0].YBoss = this.cannons[1].YBoss = this.cannons[2].YBoss = this.cannons[3].YBoss = this.y;
		if (!this.partie1.isDead()){
			this.partie1.refresh(temps);			
			//la tourelle est mise a jour dans les bons etats ou si elle n'est pas a sa position initiale
			if (this.etat == 2 || this.etat == 3|| this.tourelle.etat != -1)
				this.tourelle.refresh(temps);
		}
		if (!this.partie2.isDead())
			this.partie2.refresh(temps);
		if (!this.partie3.isDead())
			this.partie3.refresh(temps);
		if (!this.partie4.isDead())
			this.partie4.refresh(temps);
	}
	
	public void shape(Graphics graphics){
		//si le temps ecoule est superieur au delai imparti avec le compte à rebours
		if (temps >= 5000){
			//si il navigue le boss se dessine droit
			if (vitesseY > 0){
				// While the boss is still moving down it is drawn unrotated, and dead parts are
				// not drawn.
				BufferedImage bufferedImage = new BufferedImage(500, 500, BufferedImage.TYPE_INT_ARGB);
				Graphics g = bufferedImage.createGraphics();
				this.partie2.shape(g);
				this.partie3.shape(g);
				this.partie4.shape(g);
				this.partie1.shape(g);
				this.tourelle.shape(g);
				graphics.drawImage(bufferedImage, (int)x, (int)y, null);
			}
			//sinon il faut le pivoter
			else {
				BufferedImage imageRot = new BufferedImage(500, 500, BufferedImage.TYPE_INT_ARGB);
				BufferedImage bufferedImage = new BufferedImage(500, 500, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g = bufferedImage.createGraphics();
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		                RenderingHints.VALUE_ANTIALIAS_OFF);
				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
		            RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
				AffineTransform tx = new AffineTransform();
				// The buffer is rotated about (226, 226), the body centre. Dead parts are drawn
				// first, then the body image, then living parts on top.
				tx.rotate(Math.toRadians(rotation), 226, 226);
				AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
				if (this.partie1.isDead())
					this.partie1.shape(g);
				if (this.partie2.isDead())
					this.partie2.shape(g);
				if (this.partie3.isDead())
					this.partie3.shape(g);
				if (this.partie4.isDead())
					this.partie4.shape(g);
				float xTemp = x;
				float yTemp = y;
				// super.shape draws at x and y, so they are moved to -24 to place the boss image
				// in the buffer, then put back.
				x = -24; y = -24;
				super.shape(g);
				x = xTemp; y = yTemp;
				
				
				if (!this.partie2.isDead())
					this.partie2.shape(g);
				if (!this.partie3.isDead())
					this.partie3.shape(g);
				if (!this.partie4.isDead())
					this.partie4.shape(g);
				if (!this.partie1.isDead())
					{this.partie1.shape(g);this.tourelle.shape(g);}
				op.filter(bufferedImage,imageRot);
				graphics.drawImage(imageRot, (int)x, (int)y, null);
				// Cannons are drawn straight onto the screen after rotation, using their own
				// angle, and only where the matching part is dead.
				if (this.partie3.isDead())
					this.cannons[0].shape(graphics);
				if (this.partie4.isDead())
					this.cannons[1].shape(graphics);
				if (this.partie1.isDead())
					this.cannons[2].shape(graphics);
				if (this.partie2.isDead())
					this.cannons[3].shape(graphics);
			}
		}
	}
}
