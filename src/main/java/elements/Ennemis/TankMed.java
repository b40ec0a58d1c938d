/*
 * A tank enemy that drives along a turning path for a limited time, keeps its turret aimed at the
 * player and fires shells from the barrel tip. Each refresh steers and moves the hull, adds the
 * level scrolling, recomputes the turret angle from the gap to the player and queues an explosion
 * once energy is spent. gestionTirs uses that angle to place and aim a TirEnnemi, and shape draws
 * the hull turned by its heading, an optional white hit flash, then the turret turned by the aim
 * angle.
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

public class TankMed extends Ennemi {
	private static final long serialVersionUID = 1L;
	/**
	 * Driving time in milliseconds; refresh subtracts each frame's temps from
	 * tempsDeplacementRestant and only steers and moves while that stays above zero.
	 */
	private int tempsDeplacement;
	private int tempsDeplacementRestant;
	private float rotation; // angle pour le canon
	private float angle; // angle pour la trajectoire du char
	/**
	 * Turn rate of angle in degrees per second while driving; its sign decides whether the heading
	 * swings toward 180 or toward 0.
	 */
	private int vitesseAngulaire;
	private ImageIcon img2;

	public TankMed(int xx, int yy, int vitesse, int vitesseAng, int b,
			int tempsDepl) {
		super(xx, yy, vitesse, 0, 1200, 300, 2, b, 200, 800, 1);

		vitesseAngulaire = vitesseAng;
		// 90 degrees gives cos 0 and sin 1 in refresh, so the tank starts by heading straight down
		// the screen.
		angle = 90;
		tempsDeplacement = tempsDepl;
		tempsDeplacementRestant = tempsDeplacement;
		img = imgLoad.getEnnemi(10);
		img2 = imgLoad.getEnnemi(11);
	}

	public int getPointTirX() {
		// Muzzle point 44 px from the pivot (x+14, y+20) along rotation+90; with rotation 0 that
		// is cos 90 = 0 and sin 90 = 1, so the shell starts 44 px straight below the pivot.
		return (int)(Math.cos(Math.toRadians(rotation+90))*44+x+8+6) ;
	}

	public int getPointTirY() {
		return  (int)(Math.sin(Math.toRadians(rotation+90))*44+y+16+4);
	}

	public int getPointTirVitesseX() {
		return (int)(Math.cos(Math.toRadians(rotation+90))*(150+vitesseX)) ;
	}

	public int getPointTirVitesseY() {
		// Shell speed is 150+vitesseX along the same direction as the muzzle point, for both
		// components.
		return  (int)(Math.sin(Math.toRadians(rotation+90))*(150+vitesseX));
	}

	public void gestionTirs() {
		if (pretTirer()) {

			// The shell uses the rotation left by the latest refresh, so it points where the
			// player was on that frame.
			tirs.add(new TirEnnemi(getPointTirX(), getPointTirY(),
					getPointTirVitesseX(), getPointTirVitesseY()));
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
			// The turn continues only while the heading is short of 180 (positive rate) or above 0
			// (negative rate), keeping the path pointed down or sideways; the check runs before
			// the step, so one frame can carry it slightly past the limit.
			if ((vitesseAngulaire < 0 && angle > 0)
					|| (vitesseAngulaire > 0 && angle < 180)) {
				angle += vitesseAngulaire * temps / 1000.0;
			}
			// vitesseX is the speed along the heading in px per second; temps is in milliseconds,
			// hence the division by 1000.
			x += Math.cos(Math.toRadians(angle)) * (vitesseX * temps / 1000.0);
			y += Math.sin(Math.toRadians(angle)) * (vitesseX * temps / 1000.0);
			tempsDeplacementRestant -= temps;
		}
		// Shots are only updated once the tank has come below the top edge.
		if (y > 0)
			refreshTirs(temps);
		// Scrolling is added every frame, even after driving time ends, so a stopped tank keeps
		// moving with the level.
		y += NiveauManager.getNiveauManager().getNiveau().getScrolling()
				* temps / 1000.0;
		int ecartX = (int) x - Environnement.getEnvironnement().joueur.getX();
		int ecartY = (int) y - Environnement.getEnvironnement().joueur.getY();
		// visée
		rotation = (int) Math.toDegrees(Math.acos(Math.abs(ecartX)
				/ (Math.sqrt(ecartX * ecartX + ecartY
						* ecartY))));
		// acos(|ecartX|/distance) is the angle between the tank-player line and the horizontal, 0
		// to 90; these branches spread it over the four quadrants. Example: player straight below
		// gives ecartX 0 and ecartY negative, so 90 becomes -90.
		if (ecartX < 0 && ecartY < 0) {
			rotation += 180;
		} else if (ecartX < 0 && ecartY >= 0) {
			rotation = 180 - rotation;
		} else if (ecartX >= 0 && ecartY < 0) {
			rotation = -rotation;
		}
		// After this offset, 0 means the unrotated turret image. Example: player directly left
		// gives ecartX positive, ecartY 0, acos(1) = 0, rotation 90, and the getPointTir methods
		// fire at 180, to the left.
		rotation += 90;
		// While energy is at or below zero, every refresh plays the big explosion sound and adds
		// an ExplosionEnnemi at the horizontal centre, half a height above y.
		if (ennergie <= 0) {
			SonManager.getSonManager().jouerExplosionBig();
			exp.add(new ExplosionEnnemi(getX() + getWidth() / 2,
					getY() - getHeight() / 2));
		}
	}

	public void shape(Graphics graphics) {
		BufferedImage imageRot = new BufferedImage(img.getImage().getWidth(null),
				img.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
		BufferedImage bufferedImage = new BufferedImage(img.getImage()
				.getWidth(null), img.getImage().getHeight(null),
				BufferedImage.TYPE_INT_ARGB);
		Graphics g = bufferedImage.createGraphics();

		g.drawImage(img.getImage(), 0, 0, null);

		g.dispose();
		AffineTransform tx = new AffineTransform();

		// The hull turns by angle-90 about its image centre, so at the starting heading of 90 it
		// is drawn unrotated, offset to x-16, y-8.
		tx.rotate(Math.toRadians(angle - 90),
				img.getImage().getWidth(null) / 2, img.getImage()
						.getHeight(null) / 2);

		AffineTransformOp op = new AffineTransformOp(tx,
				AffineTransformOp.TYPE_BILINEAR);
		op.filter(bufferedImage, imageRot);
		graphics.drawImage(imageRot, (int) x - 16, (int) y - 8, null);
		// The flash layer is built only when hit is set and effects is 1; hit is cleared below so
		// the flash shows once each time hit is set.
		if(hit&&Environnement.getEnvironnement().effects==1){
			imageRot = new BufferedImage(img.getImage().getWidth(null),
					img.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
			bufferedImage = new BufferedImage(img.getImage()
					.getWidth(null), img.getImage().getHeight(null),
					BufferedImage.TYPE_INT_ARGB);
			g = bufferedImage.createGraphics();
			
			g.drawImage(img.getImage(), 0, 0, null);
			g.dispose();

		
			g.drawImage(img.getImage(), 0, 0, null);
			for (int i = 0; i < img.getIconWidth(); i++)
				for (int j = 0; j < img.getIconHeight(); j++) {
					int rgb = bufferedImage.getRGB(i, j);
					int alpha = (rgb >> 24) & 0xFF;
					if (alpha > 0) {
						// Every visible pixel becomes white with a fifth of its alpha, e.g. 255
						// gives 51, so the overlay lightens the hull without hiding it.
						bufferedImage.setRGB(i, j, ((alpha / 5) << 24)
								| 0x00FF0000 | 0x0000FF00 | 0x000000FF);
					}
				}
			hit=false;
			tx = new AffineTransform();

			tx.rotate(Math.toRadians(angle - 90),
					img.getImage().getWidth(null) / 2, img.getImage()
							.getHeight(null) / 2);

			op = new AffineTransformOp(tx,
					AffineTransformOp.TYPE_BILINEAR);
			op.filter(bufferedImage, imageRot);
			graphics.drawImage(imageRot, (int) x - 16, (int) y - 8, null);
		}
		imageRot = new BufferedImage(img2.getImage().getWidth(null),
				img2.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
		bufferedImage = new BufferedImage(img2.getImage().getWidth(null),
				img2.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
		g = bufferedImage.createGraphics();

		g.drawImage(img2.getImage(), 0, 0, null);

		g.dispose();
		tx = new AffineTransform();

		// The turret turns by the aim angle about its own centre and is drawn at x-23, y-18 over
		// the hull.
		tx.rotate(Math.toRadians(rotation),
				img2.getImage().getWidth(null) / 2, img2.getImage()
						.getHeight(null) / 2);

		op = new AffineTransformOp(tx,
				AffineTransformOp.TYPE_BILINEAR);
		op.filter(bufferedImage, imageRot);
		graphics.drawImage(imageRot, (int) x - 23, (int) y - 18, null);

	}
}
