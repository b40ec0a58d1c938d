/*
 * A machine-gun turret that fires salvos of five invulnerable shots, 400 ms apart, one salvo every
 * 1000 ms, moving 15 px right for each shot.
 */
package elements.Ennemis.Boss;

import elements.Tirs.TirEnnemiInvincible;

import java.awt.Graphics;

//version simple de la tourelle du wagon 1

class TourelleMitrail extends Tourelle{

    public TourelleMitrail(int xx, int yy) {
        super(xx, yy, 0);
        delaisEntreDeuxCoups = 400;
        delaisEntreDeuxSalves = 1000;
        nombreCoupParSalve = 5;
        img = imgLoad.getBoss(4);
    }
    
    @Override
    public void gestionTirs() {
        if(pretTirer()){
            // When nombreCoup is 0 or 4 the shot fans out at (-60,140) or (60,140); any other
            // value flies straight down at 200.
            if (nombreCoup == 0)
                tirs.add(new TirEnnemiInvincible((int)x + decallage + 21 - 6 + nombreCoup*15, (int)y + 23 - 6, -60, 140));
            else if (nombreCoup == 4)
                tirs.add(new TirEnnemiInvincible((int)x + decallage + 21 - 6 + nombreCoup*15, (int)y + 23 - 6, 60, 140));
            else
                tirs.add(new TirEnnemiInvincible((int)x + decallage + 21 - 6 + nombreCoup*15, (int)y + 23 - 6, 0, 200));
            tirOk();
        }
    }    
    
    @Override
    public void refresh(long temps) {
        super.refresh(temps);
    }
    
    @Override
    public void shape(Graphics graphics) {
        graphics.drawImage(img.getImage(), (int)x + decallage, (int)y, null);
    }
}
