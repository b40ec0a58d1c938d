/*
 * A turret that re-aims at the player every frame after scrolling with its wagon.
 */
package elements.Ennemis.Boss;

import controles.Environnement;

class TourelleMobile extends Tourelle{

    public TourelleMobile(int xx, int yy) {
        super(xx, yy, 0);
    }

    @Override
    public void refresh(long temps) {
        super.refresh(temps);
        
        int ecartX = (int)x + decallage - Environnement.getEnvironnement().joueur.getX();
        int ecartY = (int)y - Environnement.getEnvironnement().joueur.getY();
        
        // acos gives the angle to the player folded into 0..90 degrees. The sign tests unfold it
        // by quadrant, and the final +90 offsets the rotation+90 used for the muzzle.
        rotation = (int)Math.toDegrees(Math.acos(Math.abs(ecartX)/Math.sqrt(ecartX*ecartX + ecartY*ecartY)));
        if(ecartX < 0 && ecartY < 0){
            rotation += 180;
        } else if(ecartX < 0 && ecartY >= 0){
            rotation = 180 - rotation;
        } else if (ecartX >= 0 && ecartY < 0){
            rotation = - rotation;
        }
        rotation +=90;
        
    }
}
