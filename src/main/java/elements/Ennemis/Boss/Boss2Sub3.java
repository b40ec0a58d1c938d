package elements.Ennemis.Boss;

import elements.Ennemis.Ennemi;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

/**
 * Tourelle du boss2, sur la premiere partie
 */
class Boss2Sub3 extends Ennemi{
	
	//angle de la tourelle par rapport au boss (degres, 0 au repos)
	float angle;
	//-1 au repos, 0 pendant l'aller du balayage, 1 pendant le retour
	int etat;
	
	public Boss2Sub3(){
		super(0, 0, 0, 0, 1, 0, 0, 0, 150, 1500, 6);
		this.img = this.imgLoad.getBoss(10);
		this.angle = 0;
		this.etat = -1;
	}
	
	//la tourelle ne tire pas, c'est le boss qui tire pour elle
	public void gestionTirs(){
	}
	
	//un balayage va de 0 a -90 degres (cote exterieur de la partie) puis revient au repos :
	//tant que le boss l'appelle au repos elle recommence, sinon elle y reste
	public void refresh(long temps){
		this.refreshTirs(temps);
		if (this.etat == -1)
			this.etat = 0;
		if (this.etat == 0){
			this.angle -= 45*temps/1000.0;
			if (this.angle <= -90){
				this.angle = -90;
				this.etat = 1;
			}
		}
		else {
			this.angle += 45*temps/1000.0;
			if (this.angle >= 0){
				this.angle = 0;
				this.etat = -1;
			}
		}
	}
	
	//dessin dans l'image non tournee du boss, tournee autour de son pivot (191, 191)
	public void shape(Graphics graphics){
		//image carree centree sur le pivot (30, 155 dans l'image de la tourelle)
		BufferedImage imageRot = new BufferedImage(320, 320, BufferedImage.TYPE_INT_ARGB);
		BufferedImage bufferedImage = new BufferedImage(320, 320, BufferedImage.TYPE_INT_ARGB);
		Graphics g = bufferedImage.createGraphics();
		g.drawImage(this.img.getImage(), 160-30, 160-155, null);
		g.dispose();
		AffineTransform tx = new AffineTransform();
		tx.rotate(Math.toRadians(this.angle), 160, 160);
		AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
		op.filter(bufferedImage, imageRot);
		graphics.drawImage(imageRot, 191-160, 191-160, null);
	}
}
