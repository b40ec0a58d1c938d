/*
 * Enemy explosion: fills the five animation frames that Explosion plays at 80 ms each, so it ends
 * after 400 ms.
 */
package elements.Explosions;

import controles.ImageManager;

import javax.swing.ImageIcon;

/**
 * ExplosionEnnemi.java
 * Animation de l'explosion d'un ennemi.
 */
public class ExplosionEnnemi extends Explosion{

	public ExplosionEnnemi(int xx, int yy) {
		super(xx, yy);
		images = new ImageIcon[5];
		for (int i = 0; i < images.length; i++)
			images[i] = ImageManager.getImagemanager().getExplosionEnnemi(i);
	}
}
