/*
 * Turret enemy that drifts until y passes stopLimit, then stands still while a second sprite spins
 * on top at vitesseR degrees per second. Shots leave along that sprite's current heading, in
 * salvos of 20 shots 100 ms apart with 3000 ms between salvos; its hitbox is an ellipse.
 */
package elements.Ennemis;

import elements.Tirs.TirEnnemi;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class EnnemiEvol2 extends Ennemi{
	private static final long serialVersionUID = 1L;
	private int stopLimit;
    private int rotation; private int vitesseR;
    private ImageIcon img2;
    
    public EnnemiEvol2(int xx,int yy,int vx,int vy,int b,int stop){
        super(xx,yy,vx,vy,600,100,2,b,100,3000,20);
        this.stopLimit=stop;
        vitesseR=250;
        img=imgLoad.getEnnemi(3);
        img2=imgLoad.getEnnemi(2);
    }
    public int getPointTirX(){
        // Heading is rotation-90, so rotation 0 gives cos 0 and sin -1: the muzzle is at (x+24,
        // y-6), 30 px toward smaller y from (x+24, y+24), and the velocity is (0, -150).
        return (int)(Math.cos(Math.toRadians(rotation-90))*30+x+24);
    }
    public int getPointTirY(){
        return (int)(Math.sin(Math.toRadians(rotation-90))*30+y+24);
    }
    public int getPointTirVitesseX(){
        return(int)(Math.cos(Math.toRadians(rotation-90))*150);
    }
    public int getPointTirVitesseY(){
        return(int)(Math.sin(Math.toRadians(rotation-90))*150);
    }
    public void gestionTirs(){
        if (pretTirer()){
            tirs.add(new TirEnnemi(this.getPointTirX(),this.getPointTirY(),this.getPointTirVitesseX(),this.getPointTirVitesseY()));
            tirOk();
        }
    }
    
    public Area getArea(){
        return new Area(new Ellipse2D.Double(x,y,this.getWidth(),this.getHeight()));
    }
    
    public void refresh(long temps){
        if (y>stopLimit){vitesseX=0;vitesseY=0;}
        super.refresh(temps);
        // Integer arithmetic truncates: at 250 degrees per second a 16 ms tick adds 4000/1000 = 4
        // degrees.
        rotation+=vitesseR*temps/1000;
        if (rotation>=360){rotation-=360;}
        if (rotation<0){rotation+=360;}
    }
    
    public void shape(Graphics graphics) {
        super.shape(graphics);
        // img2 is copied into an ARGB buffer and rotated about its own centre with bilinear
        // filtering before being drawn over the body.
        BufferedImage imageRot = new BufferedImage(img2.getImage().getHeight(null), img2.getImage().getWidth(null),BufferedImage.TYPE_INT_ARGB);
        BufferedImage bufferedImage = new BufferedImage(img2.getImage().getWidth(null), img2.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics g = bufferedImage.createGraphics();
        g.drawImage(img2.getImage(), 0, 0, null);
        g.dispose();
        AffineTransform tx = new AffineTransform();
        tx.rotate(Math.toRadians(rotation), img2.getImage().getWidth(null)/2, img2.getImage().getHeight(null)/2);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
        op.filter(bufferedImage, imageRot);
        graphics.drawImage(imageRot,(int)x,(int)y, null);
    }
}
