/*
 * Base wagon of the train: its x comes only from setPos, while refresh counts bomb immunity down
 * to zero, updates shots once on screen, queues an explosion 70 px up at zero energy and adds the
 * level scrolling.
 */
package elements.Ennemis;

import controles.NiveauManager;
import controles.SonManager;

import elements.Explosions.ExplosionEnnemi;

import javax.swing.ImageIcon;

class Wagon extends Ennemi {

	public Wagon(int yy, ImageIcon im) {
		super(0, yy, 0, 0, 1500, 700, 0, 0, 300, 4000, 2);
		img = im;
	}

	public void setPos(int xx) {
		x = xx;
	}

	public void refresh(long temps) {
		if (tempsImuniseBombe > 0)
			tempsImuniseBombe -= temps;
		if (tempsImuniseBombe < 0)
			tempsImuniseBombe = 0;
		if (y > 0)
			refreshTirs(temps);
		if (ennergie <= 0) {
			SonManager.getSonManager().jouerExplosionBig();
			exp.add(new ExplosionEnnemi(getX() + getWidth() / 2, getY() - 70));
		}
		y += NiveauManager.getNiveauManager().getNiveau().getScrolling()
				* temps / 1000.0;
	}

}
