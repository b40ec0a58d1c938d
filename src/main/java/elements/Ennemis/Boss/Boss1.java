package elements.Ennemis.Boss;

import controles.ImageManager;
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
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.Random;
import java.util.Vector;

/**
 * Classe qui définie le comportement du premier boss
 *
 */
public class Boss1 extends Boss {
	
	/**
	 * Elements qui composent le boss
	 */
	private Boss1Sub[] elements;
	
	/**
	 * rotation du totale du boss
	 */
	private double rotation;
	
	/**
	 * initialisation du boss et de ses élements
	 */
	public Boss1() {
		// The boss is centred on x = 512 and starts 300 px above the screen, moving down at 100.
		// It has 15000 energy and is worth 6000 points.
		super(512-(ImageManager.getImagemanager().getBoss(0).getIconWidth()/2), -300, 0, +100,
				15000,6000, 100, 0, 400, 2000, 4);
		img=imgLoad.getBoss(0);
		// A slot set to null means that element was destroyed, so every use checks for null.
		elements=new Boss1Sub[2];
		elements[0] = new Boss1Sub();
		elements[1] = new Boss1Sub();
	}
	
	/**
	 * 
	 * @return Hit box du boss, qui est la somme des hit box de ses elements plus la partie centrale
	 */
	@Override
	public Area getArea(){
		
		// This central ellipse must match the one used in the three collision methods. Only this
		// ellipse and the elements take damage, not the 400 px bar.
		Area a1 = new Area(new Ellipse2D.Double(x+140,y+15,125,125));
		a1.add(new Area(new Rectangle2D.Double(x,y+68,400,15)));
		if (elements[0]!=null) {
			a1.add(elements[0].getArea());
		}
		if (elements[1]!=null) {
			a1.add(elements[1].getArea());
		}
		return a1;
	}
	
	/**
	 *  Permet de calculer la position en x des tirs
	 * @param angle
	 * @param pos
	 * @return retourne position en x
	 */
	public int getPointTirX(int angle,int pos){
		// angle is measured against the current rotation, and pos is the distance from the sprite
		// centre. With rotation 0, angle 90 and pos 50, the point is 50 px above the centre.
		return (int) (Math.cos(Math.toRadians(rotation-angle))*pos+x+getWidth()/2);
	}
	
	/**
	 *  Permet de calculer la position en y des tirs
	 * @param angle
	 * @param pos
	 * @return retourne position en y
	 */
	public int getPointTirY(int angle,int pos){	
		return (int) (Math.sin(Math.toRadians(rotation-angle))*pos+y+getHeight()/2);
	}
	
	/**
	 * Détermine la vitesse des tirs en x
	 * @param angle
	 * @param vitesse
	 */
	public int getPointTirVitesseX(int angle,int vitesse){
		return (int) (Math.cos(Math.toRadians(rotation-angle))*vitesse);
	}
	
	/**
	 * Détermine la vitesse des tirs en y
	 * @param angle
	 * @param vitesse
	 */
	public int getPointTirVitesseY(int angle,int vitesse){	
		return (int) (Math.sin(Math.toRadians(rotation-angle))*vitesse);
	}

	/**
	 * Definition de la géstion du tir du boss
	 */
	@Override
	public void gestionTirs() {
		if(pretTirer()){
			// There are 8 directions, 45 degrees apart. Each gets three shots from the centre at
			// speeds 100, 200 and 300, one shot at radius 50 and one invincible shot at radius
			// 150. That makes 40 shots per volley.
			for (int i = 0; i < 360; i+=45) {
				for (int j = 100; j < 400; j+=100) {
					tirs.add(new TirEnnemi(getPointTirX(i,0),getPointTirY(i,0),getPointTirVitesseX(i,j),getPointTirVitesseY(i,j)));
				}
				tirs.add(new TirEnnemi(getPointTirX(i,50),getPointTirY(i,50),getPointTirVitesseX(i,200),getPointTirVitesseY(i,200)));
				tirs.add(new TirEnnemiInvincible(getPointTirX(i,150),getPointTirY(i,150),getPointTirVitesseX(i,200),getPointTirVitesseY(i,200)));
			}
			SonManager.getSonManager().jouerExpBoss();
			tirOk();
		}
	}
	
	/**
	 * Ajout des points du boss
	 */
	@Override
	protected void addPoints(){
		Random r = new Random();
		for (int i = 0; i < 30; i++) {
			// 30 point items are scattered inside the sprite bounds, each worth a fifth of the
			// boss points (1200 here).
			it.add(new ItemPoint(getX()+(int)(r.nextFloat()*getWidth()),getY()+(int)(r.nextFloat()*getHeight()),(int)(80+80*r.nextFloat()),getPoints()/5));
		}
		it.add(new ItemTir(getX()+getWidth()/2+50, getY()+getHeight()/2-20, 100));
		it.add(new ItemTir(getX()+getWidth()/2-50, getY()+getHeight()/2-20, 100));
		it.add(new ItemBombe(getX()+getWidth()/2,getY()+getHeight()/2+20, 100));
	}
	
	/**
	 * Génération des explosions lors de la mort du boss 
	 */
	protected void addExplosions(){
		Random r = new Random();
		for (int i = 0; i < 60; i++) {
			exp.add(new ExplosionEnnemi(getX()+(int)(r.nextFloat()*getWidth()), getY()+(int)(r.nextFloat()*getHeight())));
		}
		SonManager.getSonManager().jouerExplosionBoss();
	}
	
	/**
	 * Appelle a l'ajout des points et des explosions
	 */
	@Override
	protected void die() {
		// super.die runs first, which clears the enemy shots. The explosions and items are added
		// afterwards.
		super.die();
		addExplosions();
		addPoints();
	}
	
	/**
	 * Ajout des tirs des éléments au tirs du boss
	 */
	@Override
	public Vector<TirEnnemi> getTirs() {
		// Element shots are moved into the boss list and then cleared, so each shot is handed over
		// only once.
		if (elements[0]!=null) {
			tirs.addAll(elements[0].getTirs());
			elements[0].clearTirs();
		}
		if (elements[1]!=null) {
			tirs.addAll(elements[1].getTirs());
			elements[1].clearTirs();
		}
		return tirs;
	}
	
	/**
	 * Ajout des explosions des éléments au explosions du boss
	 */
	@Override
	public Vector<Explosion> getExplosions(){
		if (elements[0]!=null) {
			exp.addAll(elements[0].getExplosions());
			elements[0].clearExplosions();
		}
		if (elements[1]!=null) {
			exp.addAll(elements[1].getExplosions());
			elements[1].clearExplosions();
		}
		return exp;
	}
	
	/**
	 * Défintion de la collision du boss vis à vis des tirs
	 * @param t : tir à tester
	 */
	@Override
	public void collision(Tir t) {
		Area t1=new Area(new Rectangle2D.Double(t.getX(), t.getY(), t.getWidth(), t.getHeight()));
		Area a1=new Area(new Ellipse2D.Double(x+140,y+15,125,125));
		t1.intersect(a1);
		if(!t1.isEmpty()){
			// Damage counts only once the boss is on screen, but the shot explodes either way.
			if(y>0){
				ennergie-=t.getForce();
				hit=true;
			}
			t.explose();
		}
		if (elements[0]!=null) {
			elements[0].collision(t);
		}
		if (elements[1]!=null) {
			elements[1].collision(t);
		}
		
		// die() fills it with items, so this check stops a second death on later hits.
		if(ennergie<=0 && it.size()==0){
			die();
		} 
	}
	
	/**
	 * Défintion de la collision du boss vis à vis des bombes
	 * @param b : bombe à tester
	 */
	@Override
	public void collision(Bombe b) {
		super.collision(b);

		if (elements[0]!=null) {
			elements[0].collision(b);
		}
		if (elements[1]!=null) {
			elements[1].collision(b);
		}
		
		if(ennergie<=0 && it.size()==0){
			die();
		} 
	}
	
	/**
	 * Défintion de la collision du boss vis à vis des Laser
	 * @param l : Laser à tester
	 */
	@Override
	public boolean collision(Laser l){
		boolean ok=false;
		Area a1=new Area(new Ellipse2D.Double(x+140,y+15,125,125));
		Area a2=l.getArea();
		a2.intersect(a1);
		if(!a2.isEmpty()){
			if(y>0){
				// The beam is cut at the centre of the overlap so it does not pass through the
				// boss.
				l.setMaxY((int)a2.getBounds2D().getCenterY());
				ok=true;
				// tempsImuniseBombe acts as a cooldown, so a continuous laser deals damage once
				// per immunity period.
				if(tempsImuniseBombe<=0){
					ennergie-=l.getForce();
					hit=true;
					tempsImuniseBombe=l.getTempsImunise();
				}
			}

		}
		if (elements[0]!=null) {
			if (elements[0].collision(l)) {
				ok=true;
			}
		}
		if (elements[1]!=null) {
			if (elements[1].collision(l)) {
				ok=true;
			}
		}
		if(ennergie<=0 && it.size()==0){
			die();
		} 
		return ok;
	}

	/**
	 * rafraichissements des variables internes du boss et de ses elements
	 */
	@Override
	public void refresh(long temps) {
		// Once y passes 10, the entry descent stops and the boss stays in place.
		if(y>10){
			vitesseX=0;
			vitesseY=0;
		}
		super.refresh(temps);
		// Rotation is 200 degrees per second, so 16 ms adds 3.2. The wraps keep it within [0,
		// 360).
		rotation+=(200)*temps/1000.0;
		if(rotation>=360) {
			rotation-=360;
		}
		if(rotation<0) {
			rotation+=360;
		}
		if (elements[0]!=null) {
			elements[0].refresh(temps);
			// Elements are placed after the boss has moved so they follow it. The left one sits 10
			// px outside the body, and the right one mirrors it using its 64 px width.
			elements[0].setPos((int)x-10,(int)y+41);
			exp.addAll(elements[0].getExplosions());
			elements[0].clearExplosions();
		}
		if (elements[1]!=null) {
			elements[1].refresh(temps);
			elements[1].setPos((int)x+img.getIconWidth()+10-64,(int)y+41);
			exp.addAll(elements[1].getExplosions());
			elements[1].clearExplosions();
		}
		// Dead elements are dropped only after their explosions have been collected, so their last
		// explosions are not lost.
		if(elements[0]!=null && elements[0].isDead()){
			elements[0]=null;
		}
		if(elements[1]!=null && elements[1].isDead()){
			elements[1]=null;
		}
	}
	
	/**
	 * Dessin de la forme du boss
	 */
	@Override
	public void shape(Graphics g) {
		super.shape(g);
		
		if (elements[0]!=null) {
			elements[0].shape(g);
		}
		if (elements[1]!=null) {
			elements[1].shape(g);
		}
	}
}
