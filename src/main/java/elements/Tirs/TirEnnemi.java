package elements.Tirs;

import controles.ImageManager;

import elements.Dessinable;

import java.awt.Graphics;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

/**
 * TirEnnemi.java
 * Tir d'un ennemi : les bombes et le laser de la bombe l'effacent.
 */
public class TirEnnemi extends Dessinable{

	/** Diamètre du tir. */
	protected static final int TAILLE = 12;
	
	protected float vitesseX, vitesseY;
	protected boolean visible, aTueLeJoueur;
	
	public TirEnnemi(int xx, int yy, int vx, int vy) {
		super(xx, yy);
		vitesseX = vx;
		vitesseY = vy;
		visible = true;
		aTueLeJoueur = false;
		img = ImageManager.getImagemanager().getEnnemiTir(0);
	}
	
	/** Zone de collision du tir (vide une fois le tir effacé). */
	public Area getArea(){
		if (!visible)
			return new Area();
		return new Area(new Ellipse2D.Double(x, y, TAILLE, TAILLE));
	}
	
	/** Le tir a touché le joueur. */
	public void explose(){
		visible = false;
		aTueLeJoueur = true;
	}
	
	public boolean getATueLeJoueur(){
		return aTueLeJoueur;
	}
	
	public boolean isVisible(){
		return visible;
	}
	
	/** Le tir est effacé par l'anneau de la bombe. */
	public void collision(Bombe b){
		Area a = b.getArea();
		a.subtract(b.getAreaInterne());
		a.intersect(getArea());
		if (!a.isEmpty())
			visible = false;
	}
	
	/** Le tir est effacé par le laser de la bombe. */
	public void collision(Laser l){
		Area a = l.getArea();
		a.intersect(getArea());
		if (!a.isEmpty())
			visible = false;
	}
	
	/** Déplace le tir (vitesse en pixels par seconde). */
	public void refresh(long temps){
		x += vitesseX * temps / 1000.0f;
		y += vitesseY * temps / 1000.0f;
	}
	
	/** Affiche le tir. */
	public void shape(Graphics g){
		g.drawImage(img.getImage(), (int)x, (int)y, null);
	}
}
