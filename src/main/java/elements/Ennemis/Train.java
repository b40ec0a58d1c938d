/*
 * A train enemy made of a locomotive and three wagons that moves along x, eases to a halt and
 * forwards shooting, hits and drawing to whichever parts are still alive. refresh moves the train,
 * lines each part up behind the one before, refreshes them, sets the level scrolling back to 150
 * once enough of the train is gone, and drops dead parts after collecting their explosions and
 * points. getTirs gathers the wagons' shots into the train's own list.
 */
package elements.Ennemis;

import controles.Environnement;
import controles.NiveauManager;

import elements.Tirs.Bombe;
import elements.Tirs.Laser;
import elements.Tirs.Tir;
import elements.Tirs.TirEnnemi;

import java.awt.Graphics;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

public class Train extends Ennemi {
	private static final long serialVersionUID = 1L;
	private Locomotive loco;
	private Wagon wagon1;
	private Wagon wagon2;
	private Wagon wagon3;

	public Train(int xx, int yy, int vx, int b) {
		super(xx, yy, vx, 0, 650, 200, 2, b, 0, 0, 0);
		img = imgLoad.getEnnemi(12);
		// Each part is built at the train's y; its x is set from the train's x on every refresh.
		loco = new Locomotive((int) y);
		wagon1 = new WagonTank((int) y);
		wagon2 = new WagonArme((int) y);
		wagon3 = new WagonCirc((int) y);
		// An x of 0 means start at 800.
		if (xx == 0)
			x = 800;
	}

	public void gestionTirs() {
		if (loco != null)
			loco.gestionTirs();
		if (wagon1 != null)
			wagon1.gestionTirs();
		if (wagon2 != null)
			wagon2.gestionTirs();
		if (wagon3 != null)
			wagon3.gestionTirs();
	}

	public Area getArea() {
		return new Area(new Rectangle2D.Double(x, y, getWidth(), getHeight()));
	}

	public void collision(Bombe b) {
	}

	public boolean isPhysique() {
		return false;
	}

	public Vector<TirEnnemi> getTirs() {
		if (wagon1 != null) {
			// Wagon shots are moved into the train's list and cleared at the source, so each shot
			// is handed over once.
			tirs.addAll(wagon1.getTirs());
			wagon1.clearTirs();
		}
		if (wagon2 != null) {
			tirs.addAll(wagon2.getTirs());
			wagon2.clearTirs();
		}
		if (wagon3 != null) {
			tirs.addAll(wagon3.getTirs());
			wagon3.clearTirs();
		}
		return tirs;
	}

	public void collision(Tir t) {
		if (loco != null)
			loco.collision(t);
		if (wagon1 != null)
			wagon1.collision(t);
		if (wagon2 != null)
			wagon2.collision(t);
		if (wagon3 != null)
			wagon3.collision(t);
	}

	/**
	 * Every living part is tested, even after one reports a hit, and the result is true if any
	 * did.
	 */
	public boolean collision(Laser l) {
		boolean ok = false;
		if (loco != null && loco.collision(l))
			ok = true;
		if (wagon1 != null && wagon1.collision(l))
			ok = true;
		if (wagon2 != null && wagon2.collision(l))
			ok = true;
		if (wagon3 != null && wagon3.collision(l))
			ok = true;
		return ok;
	}

	public void refresh(long temps) {
		if (loco != null) {
			// The train moves only on screen and while x is above 262. Past 312 it goes at full
			// speed; between 262 and 312 the speed is scaled by (x-212)/100, e.g. 0.5 at 262 and
			// 1.0 at 312.
			if (x > 262 && y > 0) {

				if (x > 312)
					x += vitesseX * temps / 1000.0;
				else {
					x += vitesseX * temps * (x - 212) / 100000.0;
				}
			}
			loco.setPos((int) x);
			// Wagons sit 118, 227 and 336 px behind the locomotive; each is repositioned only
			// while every part before it is alive, otherwise it keeps its last x.
			if (wagon1 != null) {
				wagon1.setPos((int) x + 118);
				if (wagon2 != null) {
					wagon2.setPos((int) x + 227);
					if (wagon3 != null)
						wagon3.setPos((int) x + 336);
				}
			}
		}
		y += NiveauManager.getNiveauManager().getNiveau().getScrolling()
				* temps / 1000.0;
		if (loco != null)
			loco.refresh(temps);
		if (wagon1 != null)
			wagon1.refresh(temps);
		if (wagon2 != null)
			wagon2.refresh(temps);
		if (wagon3 != null)
			wagon3.refresh(temps);
		boolean ok = NiveauManager.getNiveauManager().getNiveau()
				.getScrolling() < 100;
		// Scrolling goes to 150 only when it is below 100 and one case holds: locomotive gone with
		// x past 594, first wagon gone with x past 486, first two wagons gone with x past 378, or
		// all three wagons gone.
		ok &= ((loco == null && x > 594) || (wagon1 == null && x > 486)
				|| (wagon1 == null && wagon2 == null && x > 378) || (wagon1 == null
				&& wagon2 == null && wagon3 == null));
		if (ok) {
			NiveauManager.getNiveauManager().getNiveau().setScrolling(150);
		}
		// Dead parts are removed after their own refresh has queued their explosions; these join
		// the train's, their points go to the score and the reference is dropped so no later call
		// reaches them.
		if (loco != null && loco.isDead()) {
			exp.addAll(loco.getExplosions());
			Environnement.getEnvironnement().score += loco.getPoints();
			loco = null;
		}
		if (wagon1 != null && wagon1.isDead()) {
			exp.addAll(wagon1.getExplosions());
			Environnement.getEnvironnement().score += wagon1.getPoints();
			wagon1 = null;
		}
		if (wagon2 != null && wagon2.isDead()) {
			exp.addAll(wagon2.getExplosions());
			Environnement.getEnvironnement().score += wagon2.getPoints();
			wagon2 = null;
		}
		if (wagon3 != null && wagon3.isDead()) {
			exp.addAll(wagon3.getExplosions());
			Environnement.getEnvironnement().score += wagon3.getPoints();
			wagon3 = null;
		}
	}

	public void shape(Graphics graphics) {
		// The train's own image is drawn at a fixed x of 212, then each living part on top of it.
		graphics.drawImage(img.getImage(), 212, (int) y + 3, null);
		if (loco != null)
			loco.shape(graphics);
		if (wagon1 != null)
			wagon1.shape(graphics);
		if (wagon2 != null)
			wagon2.shape(graphics);
		if (wagon3 != null)
			wagon3.shape(graphics);
	}
}
