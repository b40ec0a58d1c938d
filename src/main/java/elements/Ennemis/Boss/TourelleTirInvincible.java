/*
 * A fixed-angle turret that fires TirEnnemiInvincible shots, using Tourelle's muzzle point and
 * speed, instead of ordinary shots.
 */
package elements.Ennemis.Boss;

import elements.Tirs.TirEnnemiInvincible;

class TourelleTirInvincible extends Tourelle{

    public TourelleTirInvincible(int xx, int yy, int angle) {
        super(xx,yy,angle);
    }
    
    @Override
    public void gestionTirs() {
        if(pretTirer()){
            tirs.add(new TirEnnemiInvincible(getPointTirX(), getPointTirY(), getPointTirVitesseX(), getPointTirVitesseY()));
            tirOk();
        }
    }
    
}
