/*
 * Mine that drifts until y passes stopLimit and then stays put. It never fires during play, as
 * gestionTirs is empty and a salvo holds zero shots; when die runs it drops its items and then
 * bursts into invincible shots.
 */
package elements.Ennemis;

import elements.Tirs.TirEnnemiInvincible;

import java.awt.Graphics;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

public class EnnemiMine extends Ennemi{

	private static final long serialVersionUID = 1L;
	private int stopLimit;
    public EnnemiMine(int xx,int yy,int vx,int vy,int b,int stop){
        super(xx,yy,vx,vy,100,500,4,b,0,0,0);
        this.stopLimit=stop;
        
        img=imgLoad.getEnnemi(6);
    }
    /**
     * Angles here are absolute, not offset by a rotation.
     */
    public int getPointTirX(int angle,int position){
        return (int)(Math.cos(Math.toRadians(angle))*position+x+24);
    }
    public int getPointTirY(int angle,int position){
        return (int)(Math.sin(Math.toRadians(angle))*position+y+24);
    }
    public int getPointTirVitesseX(int angle){
        return(int)(Math.cos(Math.toRadians(angle))*300);
    }
    public int getPointTirVitesseY(int angle){
        return(int)(Math.sin(Math.toRadians(angle))*300);
    }
    public void gestionTirs(){
        
    }
    
    public Area getArea(){
        return new Area(new Ellipse2D.Double(x,y,this.getWidth(),this.getHeight()));
    }
    public void die(){
    	super.die();
    	explose();
    }
    public void explose(){
        // First ring: angles 0 to 350 in steps of 50, eight shots 2 px out; second ring: 10 to
        // 310, seven shots 15 px out; all fifteen travel at 300 px/s.
        for (int i=0;i<360;i=i+50){
            tirs.add(new TirEnnemiInvincible(this.getPointTirX(i,2),this.getPointTirY(i,2),this.getPointTirVitesseX(i),this.getPointTirVitesseY(i)));
        }
        for (int i=10;i<360;i=i+50){
            tirs.add(new TirEnnemiInvincible(this.getPointTirX(i,15),this.getPointTirY(i,15),this.getPointTirVitesseX(i),this.getPointTirVitesseY(i)));
        }
        ennergie=0;
    }
    
    public void refresh(long temps){
        if (y>stopLimit){vitesseX=0;vitesseY=0;}
        super.refresh(temps);
    }
    
    public void shape(Graphics graphics) {
        super.shape(graphics);
    }
}
