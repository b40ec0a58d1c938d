/*
 * Base enemy: moves at a speed in pixels per second, fires in timed salvos, loses energy to player
 * shots, bombs and lasers, and on death queues a score item plus optional bonus items. New shots,
 * explosions and items are only collected in three vectors, which the caller reads through the
 * getters and empties with the clear methods. Each tick refresh(temps) moves the enemy, counts
 * down immunity and drives the salvo timers; compareTo orders enemies by descending y.
 */
package elements.Ennemis;

import controles.Environnement;
import controles.ImageManager;
import controles.SonManager;

import elements.Dessinable;
import elements.Explosions.Explosion;
import elements.Explosions.ExplosionEnnemi;
import elements.Tirs.Bombe;
import elements.Tirs.Laser;
import elements.Tirs.Tir;
import elements.Tirs.TirEnnemi;
import elements.items.Item;
import elements.items.ItemBombe;
import elements.items.ItemPoint;
import elements.items.ItemTir;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

public class Ennemi extends Dessinable implements Comparable<Ennemi> {
    private static final long serialVersionUID = 1L;
    /**
     * Drop codes for bonus; ITEM_TIR_ET_BOMBE satisfies both getItemTir and getItemBombe, so both
     * bonus items drop.
     */
    public static final int RIEN=0, ITEM_TIR=1,ITEM_BOMBE=2,ITEM_TIR_ET_BOMBE=3;
    
    protected boolean aTueLeJoueur;
    protected int evol;
    protected float vitesseX,vitesseY;
    protected int ennergie;
    protected int points, tempsImuniseBombe;
    protected ImageManager imgLoad;
    protected boolean hit;
    /**
     * Salvo timers in milliseconds: delaisCoup counts time since the last shot, delaisSalve time
     * since a salvo finished, nombreCoup the shots already fired in the current salvo.
     */
    protected int delaisEntreDeuxCoups, delaisEntreDeuxSalves, delaisCoup, delaisSalve, nombreCoupParSalve, nombreCoup;
    protected int bonus;
    
    protected Vector<TirEnnemi> tirs; protected Vector<Explosion> exp;
    protected Vector<Item> it;
    
    /**
     * Here nombreCoupParSalve is 0, so pretTirer never returns true and an enemy built with this
     * constructor does not fire.
     */
    protected Ennemi(int xx,int yy,int vx,int vy,int e,int p,int ev,int b){
        super(xx,yy);
        evol=ev;
        vitesseX=vx;vitesseY=vy;ennergie=e;points=p;
        tempsImuniseBombe=0;
        this.bonus=b;
        imgLoad=ImageManager.getImagemanager();
        
        delaisEntreDeuxCoups=50; delaisEntreDeuxSalves=500;nombreCoupParSalve=0; delaisSalve=0; delaisCoup=0; nombreCoup=0;
        init();
    }
    protected Ennemi(int xx,int yy,int vx,int vy,int e,int p,int ev,int b,int dc,int ds,int ncs){
        super(xx,yy);
        evol=ev;
        vitesseX=vx;vitesseY=vy;ennergie=e;points=p;
        tempsImuniseBombe=0;
        this.bonus=b;
        imgLoad=ImageManager.getImagemanager();
        
        delaisEntreDeuxCoups=dc; delaisEntreDeuxSalves=ds; nombreCoupParSalve=ncs; delaisSalve=0; delaisCoup=0; nombreCoup=0;
        init();
    }
    public void init(){
        tirs=new Vector<TirEnnemi>(0);
        exp=new Vector<Explosion>(0);
        it=new Vector<Item>(0);
    }
    public int getVitesseX(){
        return (int)vitesseX;
    }
    public int getVitesseY(){
        return (int)vitesseY;
    }
    public int getPoints(){
        return points;
    }

    public int getWidth(){
    	return img.getImage().getWidth(null);
    }
    
    public int getHeight(){
    	return img.getImage().getHeight(null);
    }
    
    public int getEvol(){
        return evol;
    }
    public boolean getItemTir(){
        if (bonus==ITEM_TIR || bonus==ITEM_TIR_ET_BOMBE)return true;
        return false;
    }
    public boolean getItemBombe(){
        if (bonus==ITEM_BOMBE || bonus==ITEM_TIR_ET_BOMBE)return true;
        return false;
    }
    public int getEnnergie(){
        return ennergie;
    }
    public boolean isDead(){
        if (ennergie<=0)return true;
        return false;
    }
    /**
     * isDead only checks energy, while EnnemiEvol3 overrides isKilled to exclude a self-destruct
     * after its timer ran out.
     */
    public boolean isKilled(){
        if (ennergie<=0)return true;
        return false;
    }
    public void setX(int xx){
        x=xx;
    }
    public void setY(int yy){
        y=yy;
    }
    public void setVitesseX(int vx){
        vitesseX=vx;
    }
    public void setVitesseY(int vy){
        vitesseY=vy;
    }
    public boolean getATueLeJoueur(){
    	return aTueLeJoueur;
    }
    public void setATueLeJoueur(boolean b){
    	aTueLeJoueur=b;
    }
    /**
     * Rectangular hitbox the size of the image, used by the bomb and laser tests; several
     * subclasses replace it with an ellipse.
     */
    public Area getArea(){
        return new Area(new Rectangle2D.Double(x,y,this.getWidth(),this.getHeight()));
    }
    protected void die(){
    	addPoints();
    }

    /**
     * Sets energy below zero without calling die, so this call queues no points or bonus items.
     */
    public void kill(){
        ennergie=-1;
    }
    protected void addPoints(){
    	// Score item sits 15 px left of the centre, falls at the enemy's vertical speed and is
    	// worth ten times points (100 gives 1000); bonus items sit 20 px above or below and fall
    	// at 70% speed, so vy 100 gives 70.
    	it.add(new ItemPoint(this.getX()+this.getWidth()/2-15,this.getY()+this.getHeight()/2,this.getVitesseY(),this.getPoints()*10));
        if ((bonus==ITEM_TIR) || (bonus==ITEM_TIR_ET_BOMBE)){
            it.add (new ItemTir(this.getX()+this.getWidth()/2-15,this.getY()+this.getHeight()/2-20,(int)(this.getVitesseY()*0.7)));
        }
        if ((bonus==ITEM_BOMBE) || (bonus==ITEM_TIR_ET_BOMBE)){
            it.add (new ItemBombe(this.getX()+this.getWidth()/2-15,this.getY()+this.getHeight()/2+20,(int)(this.getVitesseY()*0.7)));
        }
    }
    
    public void collision(Tir t){
        // Horizontally the image span is widened by twice the shot width on the left and one width
        // on the right. Vertically the shot is either inside the image now, or was below the
        // bottom last frame and is above the top now, which catches a fast shot that crossed the
        // enemy in one tick.
        if ((t.getX()+2*t.getWidth()>=x && t.getX()-t.getWidth()<=x+img.getImage().getWidth(null)) && ((t.getY()<y && t.getYPrededent()>y+img.getImage().getHeight(null)) || ((t.getY()>y && t.getY()<y+img.getImage().getHeight(null))))){
            // Damage counts only once the top edge is on screen (y>0); the shot explodes either
            // way.
            if (y>0){
                ennergie-=t.getForce();
                hit=true;
            }
            t.explose();
        }
        // The empty-items check keeps die from queuing a second set of drops while the first is
        // still in the vector.
        if (ennergie<=0 && it.size()==0){
        	die();
        }
        
        
    }
    
    public void collision(Bombe b){
    	Area a1=getArea();
        Area t1=b.getArea();
        Area t2=b.getAreaInterne();
    	t1.intersect(a1);t2.intersect(a1);
    	// Only the ring between the bomb's outer and inner areas damages: overlap with the outer
    	// area is required, overlap with the inner one rules it out.
    	if (!(t1.isEmpty()) && t2.isEmpty()){
            if (tempsImuniseBombe==0 && y>0){
            	SonManager.getSonManager().jouerExplosion();
            	exp.add(new ExplosionEnnemi((int)t1.getBounds().getCenterX(),(int)t1.getBounds().getMinY()-100));
                ennergie-=b.getForce();
                hit=true;
                tempsImuniseBombe=600;
            }
        }
        if (ennergie<=0 && it.size()==0){
        	die();
        }
    }
    public boolean collision(Laser l){
        Area a2=l.getArea();
        a2.intersect(getArea());
        if (!(a2.isEmpty()) && y>0){
        	// The beam is cut at the vertical centre of the overlap even while immune; laser
        	// damage shares tempsImuniseBombe with bombs, so a recent bomb hit also blocks it.
        	l.setMaxY((int)a2.getBounds2D().getCenterY());
            if (tempsImuniseBombe<=0){
                ennergie-=l.getForce();
                tempsImuniseBombe=l.getTempsImunise();
                hit=true;
            }
        }else{
            return false;
        }
        if (ennergie<=0 && it.size()==0){
            die();
        }
        return true;
    }
    public Vector<Item> getItems(){
    	return it;
    }
    public Vector<TirEnnemi> getTirs(){
    	return tirs;
    }
    public Vector<Explosion> getExplosions(){
    	return exp;
    }
    
    /**
     * The clear methods replace the vector instead of emptying it, so a vector taken earlier from
     * a getter keeps its contents.
     */
    public void clearItems(){
    	if (it.size()>0){
    		it=new Vector<Item>(0);
    	}
    }
    public void clearTirs(){
    	if (tirs.size()>0){
    		tirs=new Vector<TirEnnemi>(0);
    	}
    }
    public void clearExplosions(){
    	if (exp.size()>0){
    		exp=new Vector<Explosion>(0);
    	}
    }
    
    
    public void gestionTirs(){
        if (pretTirer()){
            // Shot leaves the image centre at 1.5 times the enemy's velocity, e.g. vitesseY 100
            // gives 150.
            tirs.add(new TirEnnemi((int)x+img.getIconWidth()/2,(int)y+img.getIconHeight()/2,(int)(vitesseX*1.5),(int)(vitesseY*1.5)));
            tirOk();
        }
    }
    public boolean pretTirer(){
        if (nombreCoup<nombreCoupParSalve && delaisCoup>=delaisEntreDeuxCoups){
            return true;
        }
        return false;
    }
    public void tirOk(){
        if (nombreCoupParSalve>0){
            nombreCoup++;
            delaisCoup=0;
        }
    }
    
    public boolean isPhysique(){
        return true;
    }
    
    /**
     * During a salvo time accumulates toward the next shot; once all shots are out it accumulates
     * toward the pause, then the counters reset. With EnnemiEvol2's values (100, 3000, 20) about
     * twenty shots go out 100 ms apart, then it waits 3000 ms; the resetting tick adds no time.
     */
    public void refreshTirs(long temps){
        if (nombreCoup<nombreCoupParSalve){
            delaisCoup+=temps;
        }else{
            if (delaisSalve>=delaisEntreDeuxSalves){
                delaisSalve=0;
                nombreCoup=0;
                delaisCoup=0;
            }else{
                delaisSalve+=temps;
            }
        }
        gestionTirs();
        
    }
    public void refresh(long temps){
        // temps is in milliseconds and speeds in pixels per second: vitesseY 100 over a 16 ms tick
        // adds 1.6 to y.
        x+=vitesseX*temps/1000.0;
        y+=vitesseY*temps/1000.0;
        if (tempsImuniseBombe>0)tempsImuniseBombe-=temps;
        if (tempsImuniseBombe<0)tempsImuniseBombe=0;
        if (y>0){
        	refreshTirs(temps);
        }
        // Each refresh with no energy left plays the big explosion and queues another explosion,
        // centred horizontally, half a height above the top.
        if (ennergie<=0){
        	SonManager.getSonManager().jouerExplosionBig();
        	exp.add(new ExplosionEnnemi(this.getX()+this.getWidth()/2,this.getY()-this.getHeight()/2));
        }
    }    
    public void shape(Graphics graphics) {
        graphics.drawImage(img.getImage(),(int)x,(int)y, null);
        // Hit flash, only when effects is 1: every pixel with any opacity becomes white at a fifth
        // of its alpha (255 becomes 51) and is drawn over the sprite; clearing hit limits it to
        // one frame.
        if (hit && Environnement.getEnvironnement().effects==1){           
            BufferedImage imageBlanche=new BufferedImage(img.getIconWidth(), img.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g=imageBlanche.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);      
            g.drawImage(img.getImage(), 0, 0, null);
            for (int i=0;i<img.getIconWidth();i++){
                for (int j=0;j<img.getIconHeight();j++){
                    int rgb = imageBlanche.getRGB(i,j);
                    int alpha=(rgb>>24)&0xff;
                    if (alpha>0){
                        imageBlanche.setRGB(i,j,(0xff&(alpha/5))<<24|0xff<<16|0xff<<8|0xff);
                    }
                }
            }
            g.dispose();
            graphics.drawImage(imageBlanche,(int)x,(int)y,null);
            hit=false;
        }
    }
    
    public void shapeForeground(Graphics graphics){}
    
    public int compareTo(Ennemi e){
        // Negated comparison sorts by descending y, so an enemy at y 300 comes before one at y
        // 100.
        return -Integer.compare((int)this.y, (int)e.y);
    }
    public String getType(){
    	return "Ennemi";
    }
    
	
}
