/*
 * The first wagon: a spinning centre turret, three fixed turrets pointing down and angled 20
 * degrees to either side, and four machine-gun turrets at y offset 25.
 */
package elements.Ennemis.Boss;

class Wagon1 extends Wagon {
    
    public Wagon1(int yy) {
        super(yy);
        armes = new Tourelle[8];
        
        armes[0] = new TourelleCirculaire(295, yy+112);
        armes[1] = new Tourelle(210, yy+100, 20);
        armes[2] = new Tourelle(380, yy+100, -20);
        armes[3] = new Tourelle(295, yy+70, 0);
        armes[4] = new TourelleMitrail(20, yy+25);
        armes[5] = new TourelleMitrail(138, yy+25);
        armes[6] = new TourelleMitrail(368, yy+25);
        armes[7] = new TourelleMitrail(485, yy+25);
    }
}
