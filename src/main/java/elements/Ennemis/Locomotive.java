/*
 * A Wagon built with enemy image 13, its energy overridden to 3000.
 */
package elements.Ennemis;

import controles.ImageManager;

class Locomotive extends Wagon{
	public Locomotive(int yy){
		super(yy,ImageManager.getImagemanager().getEnnemi(13));
		ennergie=3000;
		
	}
}
