/*
 * The second wagon: a spinning centre turret, two turrets that track the player, two turrets
 * firing invulnerable shots at 35 degrees, and two TankMed spawned every 20 seconds.
 */
package elements.Ennemis.Boss;

import controles.Environnement;

import elements.Ennemis.TankMed;

class Wagon2 extends Wagon {
    
    long tempsAvantProchainEnvoi;
    
    public Wagon2(int yy) {
        super(yy);
        armes = new Tourelle[5];
        
        armes[0] = new TourelleCirculaire(295, yy+112);
        armes[1] = new TourelleMobile(21, yy+25);
        armes[2] = new TourelleTirInvincible(21, yy+196, -35);
        armes[3] = new TourelleMobile(486, yy+25);
        armes[4] = new TourelleTirInvincible(486, yy+196, 35);
        tempsAvantProchainEnvoi = 20000;
    }
    
    @Override
    public void refresh(long temps) {
        super.refresh(temps);
        // Boss3 refreshes every wagon each frame, so this countdown runs even before the wagon is
        // stationed. Spawning happens only in gestionTirs, which runs only once it is.
        tempsAvantProchainEnvoi -= temps;
    }
    
    @Override
    public void gestionTirs() {
        super.gestionTirs();
        if(tempsAvantProchainEnvoi <= 0){
            // Tanks appear at fixed screen x 476 and 516, 85 px below the wagon's y.
            tempsAvantProchainEnvoi = 20000;
            Environnement.getEnvironnement().ennemis.add(new TankMed(476, (int)y+85, 60, 10, ITEM_TIR, 10000));
            Environnement.getEnvironnement().ennemis.add(new TankMed(516, (int)y+85, 60, -10, ITEM_BOMBE, 10000));
        }
    }
    
    
}
