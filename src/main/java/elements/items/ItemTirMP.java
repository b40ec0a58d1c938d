package elements.items;

import java.awt.Graphics;

public class ItemTirMP extends ItemTir{
	
	public ItemTirMP(int xx, int yy, int vy) {
		super(xx, yy, vy);
		//ramene directement le vaisseau a pleine puissance
		level = 4;
	}
	
    /**
     * Affiche le bonus.
     */
	public void shape(Graphics g) {
		g.drawImage(imgLoad.getItemTirMP(temps/100).getImage(), (int)x, (int)y, null);
	}
}
