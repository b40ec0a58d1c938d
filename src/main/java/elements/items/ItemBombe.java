/*
 * Bomb pickup that falls down the screen and cycles through six animation frames; its size is
 * measured on the point item's first frame.
 */
package elements.items;

import controles.NiveauManager;

import java.awt.Graphics;

public class ItemBombe extends Item{
	
	public ItemBombe(int xx, int yy, int vy) {
		super(xx, yy, vy);
		// A zero speed is replaced by 150, so the item still falls.
		if(vy==0)
			this.vitesseY = 150;
	}
	
	public int getWidth(){
		return imgLoad.getItemPoint(0).getImage().getWidth(null);
	}
	
	public int getHeight(){
		return imgLoad.getItemPoint(0).getImage().getHeight(null);
	}
	
    /**
     * Rafraichisement du repere, notamment pour l'animation
     * @param t
     */
	public void refresh(long t){
		yPrecedent = (int)y;
		
		if(NiveauManager.getNiveauManager().getNiveau().getScrolling()>10){
			y += NiveauManager.getNiveauManager().getNiveau().getScrolling() * t / 1000.0;
			y += vitesseY * t / 10000.0;
		}
		else
			y += vitesseY * t / 3000.0;
		// temps wraps at 600 ms, so temps/100 in shape picks frames 0 to 5.
		temps = (temps+(int)t)%600;
	}
    
    /**
     * Affiche le bonus.
     */
	public void shape(Graphics g) {
		g.drawImage(imgLoad.getItemBombe(temps/100).getImage(), (int)x, (int)y, null);
	}
	
    /**
     * affichage du type de bonus
     */
    public String toString(){
        return("ItemBombe");
    }
}
