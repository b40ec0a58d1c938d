package elements.Ennemis.Boss;

import controles.SonManager;

import elements.Ennemis.Ennemi;
import elements.Tirs.Tir;
import elements.Tirs.TirEnnemi;
import elements.Tirs.TirEnnemiInvincible;

import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * Composants du premier boss
 *
 */
class Boss1Sub extends Ennemi {
	
	/**
	 * rotation du composants
	 */
	private double rotation;
	
	/**
	 * initialisation des variables internes du composant
	 */
	public Boss1Sub() {
		// The component starts at 0,0 with no speed. Boss1 moves it every frame through setPos.
		super(0,0,0,0,3000, 700, 0, 0, 300,4000, 2);
		img=imgLoad.getBoss(1);
	}
	
	/**
	 * Definition de la position du composant
	 * @param xx
	 * @param yy
	 */
	public void setPos(int xx, int yy){
		x=xx;
		y=yy;
	}
	
	/**
	 * hit box du composant
	 */
	@Override
	public Area getArea(){
		// The hit box is a 53 px circle inset 5 px inside the sprite.
		return new Area(new Ellipse2D.Double(x+5, y+5, 53,53));
	}

	/**
	 * calcul de la position en x des tirs
	 * @param angle
	 * @param pos
	 */
	public int getPointTirX(int angle,int pos){
		return (int) (Math.cos(Math.toRadians(rotation-angle))*pos+x+getWidth()/2);
	}
	
	/**
	 * calcul de la position en y des tirs
	 * @param angle
	 * @param pos
	 */
	public int getPointTirY(int angle,int pos){	
		return (int) (Math.sin(Math.toRadians(rotation-angle))*pos+y+getHeight()/2);
	}
	
	/**
	 * Calcul de la vitesse de tir en x
	 * @param angle
	 * @param vitesse
	 */
	public int getPointTirVitesseX(int angle,int vitesse){
		return (int) (Math.cos(Math.toRadians(rotation-angle))*vitesse);
	}
	
	/**
	 * Calcul de la vitesse de tir en y
	 * @param angle
	 * @param vitesse
	 */
	public int getPointTirVitesseY(int angle,int vitesse){	
		return (int) (Math.sin(Math.toRadians(rotation-angle))*vitesse);
	}
	
	/**
	 * Definition de la gestion des tirs
	 */
	@Override
	public void gestionTirs() {
		if(pretTirer()){

			// There are 4 directions, 90 degrees apart. Each gets shots at radii 0, 100 and 200 at
			// speed 150, plus one invincible shot at radius 50 at speed 200. That makes 16 shots
			// per volley.
			for (int i = 0; i < 360; i+=90) {
				for (int j = 0; j < 300; j+=100) {
					tirs.add(new TirEnnemi(getPointTirX(i,j),getPointTirY(i,j),getPointTirVitesseX(i,150),getPointTirVitesseY(i,150)));
				}
				tirs.add(new TirEnnemiInvincible(getPointTirX(i,50),getPointTirY(i,50),getPointTirVitesseX(i,200),getPointTirVitesseY(i,200)));
			}
			SonManager.getSonManager().jouerExpBoss();
			tirOk();
		}
	}
	
	/**
	 * Definition de la colision d'un tir par rapport au composants
	 */
	@Override
	public void collision(Tir t) {
		Area t1=new Area(new Rectangle2D.Double(t.getX(), t.getY(), t.getWidth(), t.getHeight()));
		t1.intersect(getArea());
		if(!t1.isEmpty()){
			// Damage counts only when the component is on screen, but the shot explodes either
			// way.
			if(y>0){
				ennergie-=t.getForce();
				hit=true;
			}
			t.explose();
		}
	}
	
	/**
	 * rafraichissement des variables internes du composant
	 */
	@Override
	public void refresh(long temps) {
		super.refresh(temps);
		// This uses the same rate and the same start as the boss, so the component turns in step
		// with it.
		rotation += (200)*temps/1000.0;
		if (rotation >= 360)
			rotation -=360;
		if(rotation < 0)
			rotation +=360;
	}
	
}
