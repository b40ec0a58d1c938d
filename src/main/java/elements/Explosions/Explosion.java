package elements.Explosions;

import elements.Dessinable;

import java.awt.Graphics;

import javax.swing.ImageIcon;

/**
 * Explosion.java
 * Animation jouée une seule fois, centrée sur (x, y).
 */
public class Explosion extends Dessinable{

	/** Durée d'une image de l'animation, en ms. */
	private static final int DUREE_IMAGE = 80;
	
	/** Images de l'animation, données par les sous-classes. */
	protected ImageIcon[] images;
	private long temps;
	
	public Explosion(int xx, int yy) {
		super(xx, yy);
		temps = 0;
	}
	
	/** Avance l'animation. */
	public void refresh(long t){
		temps += t;
	}
	
	/** Vrai après la dernière image. */
	public boolean isDead(){
		return temps >= images.length * DUREE_IMAGE;
	}
	
	/** Affiche l'image en cours. */
	public void shape(Graphics g){
		if (isDead())
			return;
		img = images[(int)(temps / DUREE_IMAGE)];
		g.drawImage(img.getImage(), (int)x - img.getIconWidth() / 2, (int)y - img.getIconHeight() / 2, null);
	}
}
