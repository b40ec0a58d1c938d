/*
 * Loads the game's sprites from relative paths under Images/ into public ImageIcon fields and
 * arrays, then hands them out by array index through getters. These include the background, status
 * banners, explosion, shot, item and enemy frames. A shared instance is built when the class is
 * initialized and returned by getImagemanager, so callers such as NiveauManager reuse the same
 * icons instead of reading the files again. Most frame arrays are filled by loops that put the
 * index in the file name, so an array's length decides how many numbered files are read.
 */
package controles;

import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class ImageManager 
{

	/**
	 * Field initializers run before the constructor body, so the background is requested first;
	 * the path is relative and resolves against the working directory of the running process.
	 */
	public ImageIcon fond = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Board/fond.png"));
	public ImageIcon[] statut;

	public ImageIcon[] explosionEnnemi, explosionTir, explosionJoueur,explosionLaser;
	public ImageIcon[] tirJoueur, tirLaser, tirEnnemi; 
	public ImageIcon bombe;

	public ImageIcon[] ItemPoint, ItemTir, ItemTirMP, ItemBombe;

	public ImageIcon[] ennemi, boss;

	/**
	 * Creating this instance during class initialization runs the constructor, so every image file
	 * is requested the first time the class is used.
	 */
	private static ImageManager img = new ImageManager();

	public ImageManager() {

		// The slot order is what getStaut callers depend on: NiveauManager reads slots 0 to 4 for
		// its ready, go, level, clear and youLoose overlays.
		statut = new ImageIcon[7];
		statut[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/ready.png"));
		statut[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/go.png"));
		statut[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/level.png"));
		statut[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/clear.png"));
		statut[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/youLoose.png"));
		statut[5] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/warning.png"));

		explosionEnnemi = new ImageIcon[5];
		explosionTir = new ImageIcon[3];
		explosionJoueur = new ImageIcon[5];
		explosionLaser = new ImageIcon[5];

		// The file name is the prefix plus the loop index, e.g. i = 2 reads
		// Images/Explosion/exp1_2.png; changing a length above changes which files are read and
		// which indices the getters accept.
		for (int i = 0; i < explosionEnnemi.length; i++)
		{
			explosionEnnemi[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Explosion/exp1_"+i+".png"));
		}

		for (int i = 0; i < explosionTir.length; i++)
		{
			explosionTir[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Explosion/exp2_"+i+".png"));
		}

		for (int i = 0; i < explosionJoueur.length; i++)
		{
			explosionJoueur[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Explosion/exp3_"+i+".png"));
		}
		
		for (int i = 0; i < explosionLaser.length; i++)
		{
			explosionLaser[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Explosion/exp4_"+i+".png"));
		}
		// tirJoueur reads JoueurTir0.png to JoueurTir3.png, tirEnnemi reads EnnemiTir0.png and
		// EnnemiTir1.png, and tirLaser reads Laser0.png to Laser5.png.
		tirJoueur = new ImageIcon[4];
		tirEnnemi = new ImageIcon[2];
		tirLaser = new ImageIcon[6];

		for (int i = 0; i < tirJoueur.length; i++){
			tirJoueur[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Tirs/JoueurTir"+i+".png"));
		}

		for (int i = 0; i < tirEnnemi.length; i++){
			tirEnnemi[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Tirs/EnnemiTir"+i+".png"));
		}

		for (int i = 0; i < tirLaser.length; i++){
			tirLaser[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Tirs/Laser"+i+".png"));
		}

		bombe = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Tirs/bombe.png"));

		// Each item kind has six frames, e.g. ItemTirMP reads itemTirMP0.png through
		// itemTirMP5.png.
		ItemPoint = new ImageIcon[6];
		ItemTir = new ImageIcon[6];
		ItemTirMP = new ImageIcon[6];
		ItemBombe = new ImageIcon[6];

		for (int i = 0; i < ItemPoint.length; i++) {
			ItemPoint[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Items/pt"+i+".png"));
		}

		for (int i = 0; i < ItemTir.length; i++) {
			ItemTir[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Items/itemTir"+i+".png"));
		}

		for (int i = 0; i < ItemTirMP.length; i++) {
			ItemTirMP[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Items/itemTirMP"+i+".png"));
		}

		for (int i = 0; i < ItemBombe.length; i++) {
			ItemBombe[i] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Items/itemBombe"+i+".png"));
		}

		// Slots are fixed by hand, and split sprites do not share one order: e3 and e4 put the top
		// image first, while both tanks put the bottom image first.
		ennemi = new ImageIcon[17];

		ennemi[0] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/e1.png"));
		ennemi[1] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/e2.png"));
		ennemi[2] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/e3_top.png"));
		ennemi[3] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/e3_bottom.png"));
		ennemi[4] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/e4_top.png"));
		ennemi[5] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/e4_bottom.png"));
		ennemi[6] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/e5.png"));
		ennemi[7] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/e6.png"));
		ennemi[8] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/tankSmall_bottom.png"));
		ennemi[9] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/tankSmall_top.png"));
		ennemi[10] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/tankMed_bottom.png"));
		ennemi[11] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/tankMed_top.png"));
		ennemi[12] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/rails.png"));
		ennemi[13] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/train_loco.png"));
		ennemi[14] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/train_wagon_arme.png"));
		ennemi[15] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/train_wagon.png"));
		ennemi[16] = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Ennemis/train_wagon_circ.png"));
	}

	/**
	 * Returns the shared instance rather than constructing one, since each new ImageManager
	 * requests every file again.
	 */
	public static ImageManager getImagemanager(){

		return img;
	}

	public ImageIcon getImageFond(){

		return fond;
	}

	/**
	 * Like the other indexed getters, this reads the array with no range check, so an index
	 * outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public ImageIcon getStaut(int i){

		return statut[i];
	}

	public ImageIcon getExplosionEnnemi(int i){

		return  explosionEnnemi[i];
	}

	public ImageIcon getExplosionTir(int i){

		return explosionTir[i];
	}

	public ImageIcon getExplosionJoueur(int i){

		return explosionJoueur[i];
	}
	
	public ImageIcon getExplosionLaser(int i){

		return explosionLaser[i];
	}


	public ImageIcon getJoueurTir(int i){

		return tirJoueur[i];
	}
	
	public ImageIcon getJoueurLaser(int i){

		return tirLaser[i];
	}

	public ImageIcon getEnnemiTir(int i){

		return tirEnnemi[i];
	}

	public ImageIcon getBombe(){

		return bombe;
	}

	public ImageIcon getItemPoint(int i){
		return ItemPoint[i];
	}

	public ImageIcon getItemTir(int i){
		return ItemTir[i];
	}

	public ImageIcon getItemTirMP(int i){
		return ItemTirMP[i];
	}

	public ImageIcon getItemBombe(int i){
		return ItemBombe[i];
	}

	/**
	 * The index follows the slot table in the constructor, e.g. 13 gives the train_loco image and
	 * 8 gives the small tank's bottom image.
	 */
	public ImageIcon getEnnemi (int i){

		return ennemi[i];
	}

	public ImageIcon getBoss (int i){

		return boss[i];
	}
}
