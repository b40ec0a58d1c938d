/*
 * A base wagon: a hull image plus a core with its own hit box, carrying an array of turrets that
 * subclasses fill. Boss3 places it through setPos, which also moves the turrets. Boss3 also passes
 * firing, shot collection and collisions on to it. refresh scrolls the wagon and its turrets
 * together.
 */
package elements.Ennemis.Boss;

import controles.Environnement;
import controles.NiveauManager;

import elements.Ennemis.Ennemi;
import elements.Tirs.Tir;
import elements.Tirs.TirEnnemi;

import java.awt.Graphics;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.ImageIcon;

class Wagon extends Ennemi{

    protected Tourelle[] armes;
    private ImageIcon img2;
    private ImageIcon img3;
    
    public Wagon(int yy){
        super(0, yy, 0, 0, 25000, 700, 0, 0, 300, 4000, 2);
        img = imgLoad.getBoss(1);
        img2 = imgLoad.getBoss(0);
        img3 = imgLoad.getBoss(2);
        // Empty by default, so every loop does nothing until a subclass replaces the array.
        armes = new Tourelle[0];
    }
    
    public void setPos(int xx){
        for(int i = 0; i < armes.length; i++){
            armes[i].setPos(xx);
        }
        x = xx;
    }
    
    @Override
    public Area getArea(){
        // Matches the core image drawn at +179,+77; only this 250x90 zone can be hit, not the hull
        // or the turrets.
        return new Area(new Rectangle2D.Double(x+179,y+77, 250, 90));
    }
    
    @Override
    public void gestionTirs() {
        for(int i = 0; i < armes.length; i ++)
            armes[i].gestionTirs();
    }

    //version sans rajout d'un vecteur supplémentaire
    @Override
    public Vector<TirEnnemi> getTirs() {
        for(int i = 0; i < armes.length; i ++){
            tirs.addAll(armes[i].getTirs());
            armes[i].clearTirs();
        }
        return tirs;
    }

    @Override
    public void die() {
        super.die();
        // Zeroing energy removes this wagon's share from Boss3's sum and makes shape stop drawing
        // the core and turrets.
        ennergie = 0;
    }

    @Override
    public void collision(Tir t) {
        Area a1 = getArea();
        Area t1 = new Area(new Rectangle2D.Double(t.getX(),t.getY(), t.getWidth(), t.getHeight()));
        t1.intersect(a1);
        if(!t1.isEmpty()){
            // Shots that hit while the wagon is above the top of the screen still explode but deal
            // no damage.
            if(y > 0){
                ennergie -= t.getForce();
                hit = true;
            }
            t.explose();
            if(ennergie <= 0 && it.size() == 0){
                die();
            }
        }
    }

    @Override
    public void refreshTirs(long temps) {
        for(int i = 0; i < armes.length; i ++)
            armes[i].refreshTirs(temps);
    }
    
    @Override
    public void refresh(long temps) {
        if(tempsImuniseBombe > 0)
            tempsImuniseBombe -= temps;
        if (tempsImuniseBombe < 0){
            tempsImuniseBombe = 0;
        } 
        
        y += NiveauManager.getNiveauManager().getNiveau().getScrolling() * temps / 1000.0;
        
        for(int i = 0; i < armes.length; i ++)
            armes[i].refresh(temps);
    }
    
    @Override
    public void shape(Graphics graphics) {
        graphics.drawImage(img2.getImage(), (int)x, (int)y, null);
        // Once the wagon is dead, only the hull is drawn.
        if(ennergie > 0){
            // The damaged image shows for one frame per hit, and only when effects is 1.
            if(hit && Environnement.getEnvironnement().effects == 1){
                graphics.drawImage(img3.getImage(), (int)x+179, (int)y+77, null);
                hit = false;
            }
            else{
                graphics.drawImage(img.getImage(), (int)x+179, (int)y+77, null);
            }
            for(int i = 0; i < armes.length; i ++)
            armes[i].shape(graphics);
        }
    }
    
}
