package elements.items;

import controles.ImageManager;

import elements.Dessinable;

import java.awt.Graphics;

public abstract class Item extends Dessinable{
	
	//VARIABLES
	protected float vitesseY;
	protected int yPrecedent;
	protected int temps;
	protected ImageManager imgLoad;
	private boolean mort;
	
	public Item(int xx, int yy, int vy){
		super(xx, yy);
		vitesseY = vy;
		yPrecedent = yy;
		imgLoad = ImageManager.getImagemanager();
	}
	
	public abstract int getWidth();
	
	public abstract int getHeight();
	
    /**
     * Rafraichisement du repere, notamment pour l'animation
     * @param t
     */
	public abstract void refresh(long t);
	
    /**
     * Affiche le bonus.
     */
	public abstract void shape(Graphics g);
	
    /**
     * Le bonus est ramasse par le joueur
     */
	public void explose(){
		mort = true;
	}
	
	public boolean isDead(){
		return mort;
	}
}
