/*
 * A spinning turret that fires two opposite shots at 250 px/s from its sprite centre, one per 350
 * ms salvo, and draws its sprite unrotated.
 */
package elements.Ennemis.Boss;

import controles.NiveauManager;

import elements.Tirs.TirEnnemi;

import java.awt.Graphics;

class TourelleCirculaire extends Tourelle{
    
    int vitesseRoatation;

    public TourelleCirculaire(int xx, int yy) {
        super(xx, yy, 0);
        // These values override the energy and firing rhythm set by the Tourelle constructor.
        ennergie = 2000;
        delaisEntreDeuxCoups = 0;
        delaisEntreDeuxSalves = 350;
        nombreCoupParSalve = 1;
        vitesseRoatation = 35;
        img = imgLoad.getBoss(3);
    }
    
    @Override
    public void gestionTirs() {
        // Fires only while the turret's x, without decallage, is below 712.
        if(pretTirer() && x < 712){
            tirs.add(new TirEnnemi((int)x + decallage+getWidth()/2-6, (int)y+getHeight()/2-6,
                    (int)(Math.cos(Math.toRadians(rotation)) * 250), (int)(Math.sin(Math.toRadians(rotation)) * 250)));
            tirs.add(new TirEnnemi((int)x + decallage+getWidth()/2-6, (int)y+getHeight()/2-6,
                    (int)(Math.cos(Math.toRadians(rotation+180)) * 250), (int)(Math.sin(Math.toRadians(rotation+180)) * 250)));
            tirOk();
        }
    }    
    
    @Override
    public void refresh(long temps) {
        y += NiveauManager.getNiveauManager().getNiveau().getScrolling() * temps / 1000.0;
        // Turns at 35 degrees per second; the wrap keeps rotation within 0..360.
        rotation += vitesseRoatation * temps / 1000.0;
        if (rotation >= 360)
            rotation -= 360;
        if (rotation < 0)
            rotation += 360;
    }
    
    @Override
    public void shape(Graphics graphics) {
        graphics.drawImage(img.getImage(), (int)x + decallage, (int)y, null);
    }
}
