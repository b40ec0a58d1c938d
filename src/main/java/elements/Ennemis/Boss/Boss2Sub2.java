package elements.Ennemis.Boss;

import controles.ImageManager;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Cannon du boss2, a la place d'une partie detruite
 */
class Boss2Sub2{
	
	//direction du cannon (degres)
	float angle;
	//position du boss
	float XBoss, YBoss;
	private ImageManager imgLoad;
	
	public Boss2Sub2(){
		this.imgLoad = ImageManager.getImagemanager();
	}
	
	//dessin a l'ecran au bord du boss, tourne vers l'exterieur
	public void shape(Graphics graphics){
		ImageIcon img = this.imgLoad.getBoss(9);
		//image carree pour que la rotation ne coupe pas le cannon
		BufferedImage imageRot = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
		BufferedImage bufferedImage = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
		Graphics g = bufferedImage.createGraphics();
		g.drawImage(img.getImage(), 40-img.getIconWidth()/2, 40-img.getIconHeight()/2, null);
		g.dispose();
		AffineTransform tx = new AffineTransform();
		//le cannon pointe vers le haut dans l'image
		tx.rotate(Math.toRadians(this.angle+90), 40, 40);
		AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
		op.filter(bufferedImage, imageRot);
		//le bout du cannon arrive a 180 px du centre, d'ou partent les tirs
		graphics.drawImage(imageRot, (int)(Math.cos(Math.toRadians(this.angle))*(180-img.getIconHeight()/2) + this.XBoss+226) - 40,
				(int)(Math.sin(Math.toRadians(this.angle))*(180-img.getIconHeight()/2) + this.YBoss+226) - 40, null);
	}
}
