package elements.Tirs;

import controles.ImageManager;

/**
 * TirEnnemiInvincible.java
 * Tir d'un ennemi que ni les bombes ni le laser de la bombe n'effacent.
 */
public class TirEnnemiInvincible extends TirEnnemi{

	public TirEnnemiInvincible(int xx, int yy, int vx, int vy) {
		super(xx, yy, vx, vy);
		img = ImageManager.getImagemanager().getEnnemiTir(1);
	}
	
	/** Les bombes ne l'effacent pas. */
	public void collision(Bombe b){
	}
	
	/** Le laser de la bombe ne l'efface pas. */
	public void collision(Laser l){
	}
}
