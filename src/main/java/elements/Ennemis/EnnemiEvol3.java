/*
 * Time-bomb enemy: it drifts to stopLimit and stops, spins a second sprite and, once y passes 10,
 * counts timer down from 5000 ms while showing the whole seconds left. Every 1000 ms it fires four
 * shots in a cross that turns with the sprite. When timer drops below zero it releases a ring of
 * twelve fast shots and sets energy to 0; isKilled then reports false, telling a self-destruct
 * apart from a kill.
 */
package elements.Ennemis;

import controles.SonManager;

import elements.Explosions.ExplosionEnnemi;
import elements.Tirs.Tir;
import elements.Tirs.TirEnnemi;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class EnnemiEvol3 extends Ennemi{
	private static final long serialVersionUID = 1L;
	private int stopLimit;
    private int rotation;
    private ImageIcon img2;
    private int timer;
    public EnnemiEvol3(int xx,int yy,int vx,int vy,int b,int stop){
        // One shot per salvo and no delay between shots, so each salvo is a single burst as soon
        // as the 1000 ms pause ends.
        super(xx,yy,vx,vy,800,30,3,b,0,1000,1);
        this.stopLimit=stop;
        
        img=imgLoad.getEnnemi(5);
        img2=imgLoad.getEnnemi(4);
        timer=5000;
    }
    /**
     * Points are measured from (x+24, y+24) at angle rotation-angle; position is the distance in
     * pixels.
     */
    public int getPointTirX(int angle,int position){
        return (int)(Math.cos(Math.toRadians(rotation-angle))*position+x+24);
    }
    public int getPointTirY(int angle,int position){
        return (int)(Math.sin(Math.toRadians(rotation-angle))*position+y+24);
    }
    public int getPointTirVitesseX(int angle, int vitesse){
        return(int)(Math.cos(Math.toRadians(rotation-angle))*vitesse);
    }
    public int getPointTirVitesseY(int angle, int vitesse){
        return(int)(Math.sin(Math.toRadians(rotation-angle))*vitesse);
    }
    public void gestionTirs(){
        if (pretTirer()){
            // Offsets 0, 90, 180 and 270 degrees make a cross 30 px out, each shot at 150 px/s.
            tirs.add(new TirEnnemi(this.getPointTirX(0,30),this.getPointTirY(0,30),this.getPointTirVitesseX(0,150),this.getPointTirVitesseY(0,150)));
            tirs.add(new TirEnnemi(this.getPointTirX(90,30),this.getPointTirY(90,30),this.getPointTirVitesseX(90,150),this.getPointTirVitesseY(90,150)));
            tirs.add(new TirEnnemi(this.getPointTirX(180,30),this.getPointTirY(180,30),this.getPointTirVitesseX(180,150),this.getPointTirVitesseY(180,150)));
            tirs.add(new TirEnnemi(this.getPointTirX(270,30),this.getPointTirY(270,30),this.getPointTirVitesseX(270,150),this.getPointTirVitesseY(270,150)));
            tirOk();
        }
    }
    
    public Area getArea(){
        return new Area(new Ellipse2D.Double(x+15,y+15,this.getWidth()-15,this.getHeight()-15));
    }
    
    public void explose(){
    	// i runs 0, 30, up to 330: twelve shots 2 px from the centre at 300 px/s.
    	for (int i=0;i<360;i=i+30){
    		tirs.add(new TirEnnemi(this.getPointTirX(i,2),this.getPointTirY(i,2),this.getPointTirVitesseX(i,300),this.getPointTirVitesseY(i,300)));
    	}
    	ennergie=0;
    }
    public boolean isKilled(){
        if (timer>=0 && ennergie<=0)return true;
        return false;
    }
    
    public void collision(Tir t){
        // Same swept-shot test as the base class, with the box inset 15 px on each side and at the
        // top and 10 px at the bottom.
        if ((t.getX()+2*t.getWidth()>=x+15 && t.getX()-t.getWidth()<=x+img.getImage().getWidth(null)-15) && ((t.getY()<y+15 && t.getYPrededent()>y+img.getImage().getHeight(null)-10) || ((t.getY()>y+15 && t.getY()<y+img.getImage().getHeight(null)-10))) ){
            if (y>0){
                ennergie-=t.getForce();
            }
            t.explose();
        }
        if (ennergie<=0 && it.size()==0){
        	die();
        }
    }
    
    public void refresh(long temps){
        if (y>stopLimit){vitesseX=0;vitesseY=0;}
        super.refresh(temps);
        // temps/10 is integer division: a 16 ms tick turns 1 degree, a tick under 10 ms none.
        rotation+=temps/10;
        if (rotation>=360){rotation-=360;}
        if (rotation<0){rotation+=360;}
        if (y>10){timer-=temps;}
        if (timer<0){
        	exp.add(new ExplosionEnnemi((int)x+img.getIconWidth()/2,(int)y-img.getIconHeight()/2));
        	SonManager.getSonManager().jouerExplosionBig();
        	explose();
        }
        // Points and bonuses come from addPoints directly, so they drop whether the player
        // destroyed it or it self-destructed.
        if (ennergie<=0 && it.size()==0){
        	addPoints();
        }
    }
    
    public void shape(Graphics graphics) {
        super.shape(graphics);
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
        graphics.setColor(Color.white);

        graphics.setFont(new Font("Monospaced", Font.BOLD, 10));
        // Integer division shows whole seconds rounded down: 4999 ms shows 4, 999 ms shows 0.
        graphics.drawString(Integer.toString(timer/1000),(int)x+32,(int)y+37);
        
    }
}
