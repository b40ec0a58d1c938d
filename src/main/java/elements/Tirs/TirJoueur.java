/*
 * Player shot whose fifth Tir argument and image both come from the shot level; it draws itself as
 * one image.
 */
package elements.Tirs;

import controles.ImageManager;

import java.awt.Graphics;

public class TirJoueur extends Tir{
	
	private static final long serialVersionUID = 1L;
	
	int level;
	
	ImageManager imgLoad;
	
	public TirJoueur(int xx, int yy, int vx, int vy, int l) {
		// Level 1 gives 8*0.65 = 5.2, cast to 5; level 3 gives 6.5, cast to 6, and force is then
		// set to 7.
		super(xx, yy, vx, vy, (int)((l+7)*0.65));
		if(l==3)
			force = 7;
		this.level = l;
		imgLoad = ImageManager.getImagemanager();
		img = imgLoad.getJoueurTir(level);
	}
	
    /**
     * Affiche le tir.
     */
	public void shape(Graphics g) {
		g.drawImage(img.getImage(), (int)x, (int)y, null);
	}
}
