/*
 * A wagon enemy with two turrets that track the player: refresh computes each turret's aim angle
 * from its offset to the player, gestionTirs fires one shot from each turret along that angle, and
 * shape draws the turret image rotated by the same angle. Since shots and drawing read rotation
 * and rotation2, those angles are always the ones set by the latest refresh.
 */
package elements.Ennemis;

import controles.Environnement;
import controles.ImageManager;

import elements.Tirs.TirEnnemi;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

class WagonTank extends Wagon {
	private int rotation;
	private int rotation2;
	private ImageIcon img2;
	
	public WagonTank(int yy) {
		super(yy, ImageManager.getImagemanager().getEnnemi(15));
		ennergie=2000;
		delaisEntreDeuxCoups=300;
		delaisEntreDeuxSalves=2000;
		nombreCoupParSalve=7;
		img2=imgLoad.getEnnemi(9);
	}

	/**
	 * méthode de gestion des tirs de l'ennemi
	 */
	@Override
	public void gestionTirs() {
		if(pretTirer()){
			// Each shot starts 26 pixels out from its turret pivot along rotation+90 degrees and
			// moves at 150 in that direction.
			tirs.add(new TirEnnemi( (int) (Math.cos(Math.toRadians(rotation+90))*26+x+5),
					(int) (Math.sin(Math.toRadians(rotation+90))*26+y+12),
					(int) (Math.cos(Math.toRadians(rotation+90))*150),
					(int) (Math.sin(Math.toRadians(rotation+90))*150)));
			tirs.add(new TirEnnemi( (int) (Math.cos(Math.toRadians(rotation2+90))*26+x-20+getWidth()),(int) (Math.sin(Math.toRadians(rotation2+90))*26+y+12),(int) (Math.cos(Math.toRadians(rotation2+90))*150),(int) (Math.sin(Math.toRadians(rotation2+90))*150)));
			tirOk();
		}
	}
	
	/**
	 * rafraichissement des variables internes de l'ennemi
	 * @param temps : temps écoulé depuis le dernier rafraichissement
	 */
	@Override
	public void refresh(long temps) {
		super.refresh(temps);
		// Offsets are measured from each turret's pivot (left near x+5, right near x-20+width) to
		// the player.
		int ecartX = (int)x+5-(Environnement.getEnvironnement().joueur.getX());
		int ecartY = (int)y+5-(Environnement.getEnvironnement().joueur.getY());
		int ecartX2 = (int)x-20+getWidth()-(Environnement.getEnvironnement().joueur.getX());
		int ecartY2 = (int)y+5-(Environnement.getEnvironnement().joueur.getY());
		// acos of |dx|/distance gives 0 to 90 degrees, and the branches below move it into the
		// right quadrant; if the offsets are both zero the division gives NaN, which the int cast
		// turns into 0.
		rotation = (int) Math.toDegrees( Math.acos((Math.abs(ecartX )) / (Math.sqrt((ecartX)*ecartX + (ecartY)*ecartY)))) ;
		if (ecartX < 0 && ecartY < 0)
		{
			rotation+=180;
		}
		else if (ecartX < 0 && ecartY >= 0)
		{
			rotation = 180-rotation;
		}
		else if (ecartX >=0 && ecartY  < 0)
		{
			rotation = -rotation;
		}
		// Example: ecartX=0, ecartY=10 gives acos(0)=90, no branch applies, so rotation=180 and
		// the shot heads at 270 degrees, velocity (0,-150), upward toward a player who is above.
		rotation+=90;
		rotation2 = (int) Math.toDegrees( Math.acos((Math.abs(ecartX2)) / (Math.sqrt((ecartX2)*ecartX2 + (ecartY2)*ecartY2)))) ;
		if (ecartX2 < 0 && ecartY2 < 0)
		{
			rotation2+=180;
		}
		else if (ecartX2 < 0 && ecartY2 >= 0)
		{
			rotation2 = 180-rotation2;
		}
		else if (ecartX2 >=0 && ecartY2  < 0)
		{
			rotation2 = -rotation2;
		}
		rotation2+=90;
	}
	
	/**
	 * dessin de la forme de l'ennemi
	 */
	@Override
	public void shape(Graphics g) {	
		super.shape(g);
		// The turret image is copied into an ARGB buffer, then rotated about its centre with
		// bilinear filtering into a second buffer; this is redone on every draw.
		BufferedImage imageRot = new BufferedImage(img2.getImage().getWidth(null),img2.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
		BufferedImage bufferedImage = new BufferedImage(img2.getImage().getWidth(null), img2.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics gr = bufferedImage.createGraphics();
		gr.drawImage(img2.getImage(), 0, 0, null);
		gr.dispose();	
		AffineTransform tx = new AffineTransform();
		tx.rotate(Math.toRadians(rotation), img2.getImage().getWidth(null)/2, img2.getImage().getHeight(null)/2);
		AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
		op.filter(bufferedImage, imageRot);
		g.drawImage(imageRot, (int)x-15,(int)y-12,null);
		imageRot= new BufferedImage(img2.getImage().getWidth(null),img2.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
		bufferedImage=new BufferedImage(img2.getImage().getWidth(null), img2.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
		gr=bufferedImage.createGraphics();
        gr.drawImage(img2.getImage(), 0, 0, null);
		gr.dispose();
		tx = new AffineTransform();
		tx.rotate(Math.toRadians(rotation2), img2.getImage().getWidth(null)/2, img2.getImage().getHeight(null)/2);
		op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
		op.filter(bufferedImage, imageRot);
	    g.drawImage(imageRot, (int)x-40+getWidth(),(int)y-12,null);	
	}

	
	
}
