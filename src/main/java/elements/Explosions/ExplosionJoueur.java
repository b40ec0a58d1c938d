/*
 * Player explosion: loads five frames from the image manager; Explosion shows each for 80 ms, so
 * isDead turns true at 400 ms.
 */
package elements.Explosions;

import controles.ImageManager;

import javax.swing.ImageIcon;

/**
 * ExplosionJoueur.java
 * Animation de l'explosion du joueur.
 */
public class ExplosionJoueur extends Explosion{

	public ExplosionJoueur(int xx, int yy) {
		super(xx, yy);
		images = new ImageIcon[5];
		for (int i = 0; i < images.length; i++)
			images[i] = ImageManager.getImagemanager().getExplosionJoueur(i);
	}
}
