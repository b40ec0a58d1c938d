/*
 * Shot power-up that always reports level 1, falls like the other items, and draws a getItemTir
 * frame picked by a 600 ms cycle.
 */
package elements.items;

import controles.NiveauManager;

import java.awt.Graphics;

public class ItemTir extends Item{
	
	int level;
	
	
	public ItemTir(int xx, int yy, int vy) {
		super(xx, yy, vy);
		level = 1;
		// A zero speed becomes 150, so a dropped item never stays still.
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
     * Valeur du bonus tir
     */
	public int getLevel(){
		return level;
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
		temps = (temps+(int)t)%600;
	}
    
    /**
     * Affiche le bonus.
     */
	public void shape(Graphics g) {
		g.drawImage(imgLoad.getItemTir(temps/100).getImage(), (int)x, (int)y, null);
	}
	
    /**
     * affichage du type de bonus
     */
    public String toString(){
        return("ItemTir");
    }
}
