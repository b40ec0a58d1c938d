package elements.Tirs;

import elements.Dessinable;

import java.awt.Graphics;

/**
 * Tir.java
 * Tir du joueur : avance à sa vitesse jusqu'à toucher un ennemi.
 */
public class Tir extends Dessinable implements Comparable<Tir>{

	protected float vitesseX, vitesseY;
	protected float yPrecedent;
	protected int force;
	protected boolean visible;
	
	public Tir(int xx, int yy, int vx, int vy, int f) {
		super(xx, yy);
		vitesseX = vx;
		vitesseY = vy;
		force = f;
		yPrecedent = yy;
		visible = true;
	}
	
	public int getWidth(){
		return img.getIconWidth();
	}
	
	public int getHeight(){
		return img.getIconHeight();
	}
	
	/** Position en y avant le dernier déplacement. */
	public int getYPrededent(){
		return (int)yPrecedent;
	}
	
	public int getForce(){
		return force;
	}
	
	/** Le tir a touché : il disparaît. */
	public void explose(){
		visible = false;
	}
	
	public boolean isVisible(){
		return visible;
	}
	
	/** Déplace le tir (vitesse en pixels par seconde). */
	public void refresh(long temps){
		yPrecedent = y;
		x += vitesseX * temps / 1000.0f;
		y += vitesseY * temps / 1000.0f;
	}
	
	/** Affiche le tir. */
	public void shape(Graphics g){
		g.drawImage(img.getImage(), (int)x, (int)y, null);
	}
	
	/** Tri par y décroissant, comme les ennemis. */
	public int compareTo(Tir t){
		return Integer.compare((int)t.y, (int)y);
	}
}
