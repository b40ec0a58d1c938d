package elements.Ennemis.Boss;

import controles.Environnement;

import elements.Ennemis.EnnemiEvol1;

/**
 * Boss wagon with nine turrets that also sends an EnnemiEvol1 on a timer.
 */
class Wagon3 extends Wagon{
	
	long tempsAvantProchainEnvoi;
	
	public Wagon3(int yy){
		super(yy);
		// définition de la liste des armes
		armes = new Tourelle[9];
		// on ajoute toutes les armes
		armes[0] = new TourelleCirculaire(295, yy+112);
		armes[1] = new Tourelle(210, yy+100, 20);
		armes[2] = new Tourelle(380, yy+100, -20);
		armes[3] = new TourelleMobile(295,yy+70);
		armes[4] = new TourelleMobile(295,yy+130);
		armes[5] = new TourelleMitrail(17, yy+25);
		armes[6] = new TourelleMitrail(135, yy+25);
		armes[7] = new TourelleMitrail(365, yy+25);
		armes[8] = new TourelleMitrail(482, yy+25);
		// The first enemy comes 20000 ms after creation, since refresh subtracts the elapsed
		// milliseconds.
		tempsAvantProchainEnvoi = 20000;
	}
	
	public void refresh(long temps) {
		super.refresh(temps);
		tempsAvantProchainEnvoi-=temps;
	}
	
	public void gestionTirs() {
		super.gestionTirs();
		// au bout de 20 secondes puis toutes les 40 secondes, on envoie un ennemi
		if(tempsAvantProchainEnvoi<=0){
			// The timer is set back to 40000 rather than added to, so any overshoot past zero is
			// dropped.
			tempsAvantProchainEnvoi = 40000;
			Environnement.getEnvironnement().ennemis.add(new EnnemiEvol1(476, (int)y+85, 0, 60, ITEM_TIR_ET_BOMBE));
		}
	}
	
}
