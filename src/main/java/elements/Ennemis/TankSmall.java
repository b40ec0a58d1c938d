/*
 * A tank enemy that drives in a straight line for a limited time, keeps its turret aimed at the
 * player and fires shells from the barrel tip. refresh moves the tank, adds the level scrolling
 * and recomputes the turret angle the same way TankMed does; gestionTirs turns that angle into a
 * TirEnnemi, and shape draws the turret over whatever Ennemi.shape draws.
 */
package elements.Ennemis;

import controles.Environnement;
import controles.NiveauManager;
import controles.SonManager;

import elements.Explosions.ExplosionEnnemi;
import elements.Tirs.Bombe;
import elements.Tirs.TirEnnemi;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class TankSmall extends Ennemi {
	private static final long serialVersionUID = 1L;
	private int tempsDeplacement;
	private int tempsDeplacementRestant;
	/**
	 * Whole degrees, so the aim angle from refresh is truncated before the quadrant corrections.
	 */
	private int rotation; // angle pour le canon
	private ImageIcon img2;

	public TankSmall(int xx, int yy, int vx, int vy, int b, int tempsDepl) {
		super(xx, yy, vx, vy, 650, 200, 2, b, 200, 2000, 10);
		tempsDeplacement = tempsDepl;
		tempsDeplacementRestant = tempsDeplacement;
		img = imgLoad.getEnnemi(8);
		img2 = imgLoad.getEnnemi(9);
	}

	public int getPointTirX() {
		// Muzzle point 26 px from the pivot (x+5, y+12) along rotation+90.
		return (int)(Math.cos(Math.toRadians(rotation+90))*26+x+8-3);
	}

	public int getPointTirY() {
		return  (int)(Math.sin(Math.toRadians(rotation+90))*26+y+18-6);
	}

	public int getPointTirVitesseX() {
		return (int)(Math.cos(Math.toRadians(rotation+90))*(150+vitesseX)) ;
	}

	public int getPointTirVitesseY() {
		// Each component is scaled by the tank's own speed on that axis plus 150.
		return  (int)(Math.sin(Math.toRadians(rotation+90))*(150+vitesseY));
	}
	
	public void gestionTirs() {
		if (pretTirer()) {
			tirs.add(new TirEnnemi(getPointTirX(), getPointTirY(),getPointTirVitesseX(), getPointTirVitesseY()));
			tirOk();
		}
	}

	public Area getArea() {
		return new Area(new Rectangle2D.Double(x, y, getWidth(), getHeight()));
	}

	public void collision(Bombe b) {
	}

	public boolean isPhysique() {
		return false;
	}

	public void refresh(long temps) {
		if (tempsDeplacementRestant > 0) {
			// For the first two thirds of the driving time the speed is multiplied by
			// tempsDeplacement/tempsDeplacementRestant, which grows as time runs out, then drops
			// back to the base speed. Example with 3000 ms: factor 1 at the start, 2 at 1500 ms
			// left, almost 3 just before 1000 ms left, then 1.
			if(tempsDeplacementRestant<tempsDeplacement/3){
			y += vitesseY * temps/1000.0;
			x += vitesseX * temps/1000.0;
			}
			else{
				// tempsDeplacementRestant is above zero inside this branch, so the ratio never
				// divides by zero.
				y += vitesseY * temps * ((double)tempsDeplacement/tempsDeplacementRestant)/1000.0;
				x += vitesseX * temps * ((double)tempsDeplacement/tempsDeplacementRestant)/1000.0;	
			}
			tempsDeplacementRestant -= temps;
		}
		// Shots update only once the tank is below the top edge.
		if (y > 0)
			refreshTirs(temps);
		y += NiveauManager.getNiveauManager().getNiveau().getScrolling()
				* temps / 1000.0;
		int ecartX = (int) x - Environnement.getEnvironnement().joueur.getX();
		int ecartY = (int) y - Environnement.getEnvironnement().joueur.getY();
		// visée
		rotation = (int) Math.toDegrees(Math.acos(Math.abs(ecartX)
				/ (Math.sqrt(ecartX * ecartX + ecartY
						* ecartY))));
		if (ecartX < 0 && ecartY < 0) {
			rotation += 180;
		} else if (ecartX < 0 && ecartY >= 0) {
			rotation = 180 - rotation;
		} else if (ecartX >= 0 && ecartY < 0) {
			rotation = -rotation;
		}
		rotation += 90;
		if (ennergie <= 0) {
			SonManager.getSonManager().jouerExplosionBig();
			exp.add(new ExplosionEnnemi(getX() + getWidth() / 2,
					getY() - getHeight() / 2));
		}
	}

	public void shape(Graphics graphics) {
		// Ennemi.shape draws first; the turret then turns about its centre by rotation and lands
		// at x-15, y-12.
		super.shape(graphics);
		BufferedImage imageRot = new BufferedImage(img2.getImage().getWidth(null),
				img2.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
		BufferedImage bufferedImage = new BufferedImage(img2.getImage().getWidth(null),
				img2.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics g = bufferedImage.createGraphics();

		g.drawImage(img2.getImage(), 0, 0, null);
		g.dispose();
		AffineTransform tx = new AffineTransform();
		tx.rotate(Math.toRadians(rotation),
				img2.getImage().getWidth(null) / 2, img2.getImage()
						.getHeight(null) / 2);

		AffineTransformOp op = new AffineTransformOp(tx,
				AffineTransformOp.TYPE_BILINEAR);
		
		op.filter(bufferedImage, imageRot);
		graphics.drawImage(imageRot, (int) x -15, (int) y -12, null);
	}
}
