package elements;

import javax.swing.ImageIcon;

/**
 * Dessinable.java
 * Base de tout ce qui est dessiné à l'écran : une position et une image.
 */
public class Dessinable {

	protected float x, y;
	protected ImageIcon img;
	
	public Dessinable(int xx, int yy){
		x = xx;
		y = yy;
	}
	
	public int getX(){
		return (int)x;
	}
	
	public int getY(){
		return (int)y;
	}
}
