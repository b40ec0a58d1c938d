package elements.Ennemis.Boss;

import controles.Environnement;

class TourelleMobile extends Tourelle{

    public TourelleMobile(int xx, int yy) {
        super(xx, yy, 0);
    }

    @Override
    public void refresh(long temps) {
        super.refresh(temps);
        
        int valeurVitesseX = (int)x + decallage - Environnement.getEnvironnement().joueur.getX();
        int valeurVitesseY = (int)y - Environnement.getEnvironnement().joueur.getY();
        
        rotation = (int)Math.toDegrees(Math.acos(Math.abs(valeurVitesseX)/Math.sqrt(valeurVitesseX*valeurVitesseX + valeurVitesseY*valeurVitesseY)));
        if(valeurVitesseX < 0 && valeurVitesseY < 0){
            rotation += 180;
        } else if(valeurVitesseX < 0 && valeurVitesseY >= 0){
            rotation = 180 - rotation;
        } else if (valeurVitesseX >= 0 && valeurVitesseY < 0){
            rotation = - rotation;
        }
        rotation +=90;
        
    }
}
