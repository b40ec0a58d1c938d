/*
 * Enemy that comes in vertically and, once y exceeds 640, switches to its stored horizontal speed
 * vX, firing an invincible shot at (0, -250) px/s every 400 ms.
 */
package elements.Ennemis;

import elements.Tirs.TirEnnemiInvincible;

import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class EnnemiEvol5 extends Ennemi{
	private static final long serialVersionUID = 1L;
	private int vX;
    public EnnemiEvol5(int xx,int yy,int vx,int vy,int b){
        super(xx,yy,0,vy,150,200,1,b,0,400,1);
        this.img=imgLoad.getEnnemi(7);
        vX=vx;
    }
    public void gestionTirs(){
        if (pretTirer()){
            tirs.add(new TirEnnemiInvincible((int)x+20,(int)y,0,-250));
            tirOk();
        }
    }
    
    public void refresh(long temps){
        if (y>640 && vitesseX==0){ //attendre d'être entrée à l'écran pour avancer
            vitesseX=vX;vitesseY=0;
        }
        super.refresh(temps);
    }
    
    public Area getArea(){
        // The ellipse spans y-60 to y+19; removing its top 65 px leaves only the bottom cap, y+5
        // to y+19, as hitbox.
        Area a1=new Area(new Ellipse2D.Double(x,y-60,55,79));
        a1.subtract(new Area(new Rectangle2D.Double(x,y-60,55,65)));
        return a1;
    }
}
