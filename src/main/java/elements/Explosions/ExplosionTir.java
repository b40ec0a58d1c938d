package elements.Explosions;

import controles.ImageManager;

import javax.swing.ImageIcon;

/**
 * ExplosionTir.java
 * Animation de l'impact d'un tir du joueur.
 */
public class ExplosionTir extends Explosion{

	public ExplosionTir(int xx, int yy) {
		super(xx, yy);
		images = new ImageIcon[3];
		for (int i = 0; i < images.length; i++)
			images[i] = ImageManager.getImagemanager().getExplosionTir(i);
	}
}
