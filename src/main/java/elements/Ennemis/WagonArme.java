/*
 * A train wagon that fires a spread salvo of TirEnnemiInvincible shots once its x is below 712.
 */
package elements.Ennemis;

import controles.ImageManager;

import elements.Tirs.TirEnnemiInvincible;

class WagonArme extends Wagon {

	public WagonArme(int yy) {
		super(yy, ImageManager.getImagemanager().getEnnemi(14));
		ennergie = 2000;
		delaisEntreDeuxCoups = 400;
		delaisEntreDeuxSalves = 1000;
		nombreCoupParSalve = 5;
	}

	public void gestionTirs() {
		if (pretTirer() && x < 712) {
			// nombreCoup sets each shot 15 px further right; index 0 goes down-left at (-60, 140),
			// index 4 down-right at (60, 140), and any other straight down at 200.
			if (nombreCoup == 0)
				tirs.add(new TirEnnemiInvincible((int) x + 21 - 6 + nombreCoup
						* 15, (int) y + 23 - 6, -60, 140));
			else if (nombreCoup == 4)
				tirs.add(new TirEnnemiInvincible((int) x + 21 - 6 + nombreCoup
						* 15, (int) y + 23 - 6, 60, 140));
			else
				tirs.add(new TirEnnemiInvincible((int) x + 21 - 6 + nombreCoup
						* 15, (int) y + 23 - 6, 0, 200));
			tirOk();
		}
	}
}
