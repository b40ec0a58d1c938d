package elements.Tirs;

import controles.ImageManager;

import elements.Dessinable;

import java.awt.Graphics;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

/**
 * Bombe.java
 * Anneau qui grandit depuis le centre du vaisseau jusqu'à sortir de l'écran.
 * (x, y) est le centre de l'anneau.
 */
public class Bombe extends Dessinable{

	/** Vitesse de croissance du rayon, en pixels par seconde. */
	private static final int VITESSE = 600;
	/** Epaisseur de l'anneau. */
	private static final int EPAISSEUR = 60;
	/** Dégâts sur un ennemi touché par l'anneau. */
	private static final int FORCE = 1500;
	
	private float rayon;
	
	public Bombe(int xx, int yy) {
		super(xx, yy);
		rayon = 0;
		img = ImageManager.getImagemanager().getBombe();
	}
	
	/** Disque de la bombe. */
	public Area getArea(){
		return disque(rayon);
	}
	
	/** Disque à l'intérieur de l'anneau. */
	public Area getAreaInterne(){
		return disque(Math.max(0, rayon - EPAISSEUR));
	}
	
	private Area disque(float r){
		return new Area(new Ellipse2D.Double(x - r, y - r, 2 * r, 2 * r));
	}
	
	public int getForce(){
		return FORCE;
	}
	
	/** Vrai tant que l'anneau n'a pas quitté la zone de jeu. */
	public boolean isVisible(){
		double dx = Math.max(x - 212, 812 - x);
		double dy = Math.max(y, 768 - y);
		return rayon - EPAISSEUR < Math.hypot(dx, dy);
	}
	
	/** Agrandit l'anneau. */
	public void refresh(long temps){
		rayon += VITESSE * temps / 1000.0f;
	}
	
	/** Affiche l'anneau à sa taille. */
	public void shape(Graphics g){
		g.drawImage(img.getImage(), (int)(x - rayon), (int)(y - rayon), (int)(2 * rayon), (int)(2 * rayon), null);
	}
}
