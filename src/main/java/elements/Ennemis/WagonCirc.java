/*
 * A train wagon that fires two opposite shots at 250 px/s along a direction that turns steadily,
 * once its x is below 712.
 */
package elements.Ennemis;

import controles.ImageManager;

import elements.Tirs.TirEnnemi;

class WagonCirc extends Wagon {
	float rotation;
	/**
	 * Turn rate of rotation in degrees per second.
	 */
	int vitesseRoatation;

	public WagonCirc(int yy) {
		super(yy, ImageManager.getImagemanager().getEnnemi(16));
		ennergie = 2000;
		delaisEntreDeuxCoups = 0;
		delaisEntreDeuxSalves = 350;
		nombreCoupParSalve = 1;
		vitesseRoatation=35;
	}

	public void gestionTirs() {
		if (pretTirer() && x < 712) {
			// Example: rotation 10 gives (246, 43), and the opposite shot at 190 gives (-246,
			// -43).
			tirs
					.add(new TirEnnemi(
							(int) x + getWidth() / 2 - 6,
							(int) y + getHeight() / 2 - 6, (int) (250*Math.cos(Math
									.toRadians(rotation))), (int) (250*Math
									.sin(Math.toRadians(rotation)))));
			tirs.add(new TirEnnemi((int) x + getWidth() / 2 - 6, (int) y
					+ getHeight() / 2 - 6, (int) (250*Math.cos(Math
					.toRadians(rotation + 180))),
					(int) (250*Math.sin(Math.toRadians(rotation + 180)))));
			tirOk();
		}
	}

	public void refresh(long temps) {
		super.refresh(temps);
		rotation += vitesseRoatation * temps / 1000.0;
		// Wrapping keeps rotation in [0, 360): 359.5 plus 1.75 becomes 1.25.
		if (rotation >= 360)
			rotation -= 360;
		if (rotation < 0)
			rotation += 360;
	}

}
