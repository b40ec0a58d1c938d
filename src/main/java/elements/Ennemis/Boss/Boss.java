package elements.Ennemis.Boss;

import controles.Environnement;
import controles.SonManager;

import elements.Ennemis.Ennemi;
import elements.Explosions.ExplosionEnnemi;
import elements.items.ItemTir;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

/**
 * Cette classe représente un boss, qui doit avoir certaines caractéristiques commune
 *
 */
public class Boss extends Ennemi {
	
	/**
	 * Initialisation des variables internes du boss
	 * @param xx : position sur x
	 * @param yy : position sur y
	 * @param vx : vistesse sur x
	 * @param vy : vitesse sur y
	 * @param e : energie
	 * @param p : points
	 * @param ev : évolution de l'ennemi
	 * @param b : bonus laissé à sa mort
	 * @param dc : delais entre deux coups
	 * @param ds : délais entre deux salves
	 * @param ncs : nombre de coups par salves
	 */
	public Boss(int xx, int yy, int vx, int vy, int e, int p, int ev, int b,
			int dc, int ds, int ncs) {
		super(xx, yy, vx, vy, e, p, ev, b, dc, ds, ncs);
		// The maximum is the starting energy. The health bar and the drop thresholds divide by it,
		// so e must not be 0.
		ennergieMax=e;
		initBoss();
	}
	
	/**
	 * initialisation d'un boss
	 */
	private void initBoss() {
		temps=0;
		SonManager.getSonManager().setMusiqueEnCours(SonManager.getSonManager().musiqueBoss);
		// Entering a boss switches to the boss music and turns on boss mode for the whole
		// environment.
		Environnement.getEnvironnement().modeBoss = true;
		// Two weapon items are dropped during the fight: one below 66% of max energy and one below
		// 33%.
		itemTirADropper =2;
	}
	
	/**
	 * temps écoulé depuis l'entrée du boss à l'écrant
	 */
	protected double temps;
	
	/**
	 * Energie max du boss
	 */
	protected int ennergieMax;
	
	/**
	 * Nombre de fois ou dois dropper un item de tir
	 */
	int itemTirADropper;
	
	/**
	 * La mort d'un boss entraine l'effacement de tout les tirs ennemis à l'écrans
	 */
	@Override
	protected void die() {
		super.die();
		// Replacing the vector clears every enemy shot still on screen at once.
		Environnement.getEnvironnement().tirsEnnemi=new Vector<>(0);
	}

	/**
	 * rafraichissement des variables internes du boss
	 * @param t : temps écoulé depuis le dernier rafraichissement
	 */
	@Override
	public void refresh(long t) {
		// During the first 5000 ms only the warning plays. The boss does not move or fire, because
		// super.refresh is not called.
		if(temps < 5000){
		temps+=t;
		SonManager.getSonManager().jouerWarning();
		}else{
			super.refresh(t);
			SonManager.getSonManager().jouerMusique();
			// Float division avoids integer truncation. With 15000 max energy, a drop happens
			// under 9900 (2*0.33), then under 4950. Once the counter is 0 there are no more drops,
			// and at most one drop happens per refresh.
			if(((float)ennergie/ennergieMax < itemTirADropper*0.33)&&ennergie > 0){
				SonManager.getSonManager().jouerExplosionBig();
				Environnement.getEnvironnement().exps.add(new ExplosionEnnemi((int)getArea().getBounds2D().getCenterX(), (int)getArea().getBounds2D().getCenterY()));
				Environnement.getEnvironnement().items.add(new ItemTir((int)getArea().getBounds2D().getCenterX(), (int)getArea().getBounds2D().getCenterY(), 150));
				itemTirADropper--;
			}
		}
	}
	
	/**
	 * Dessin de la forme d'un boss
	 */
	@Override
	public void shape(Graphics g) {
		super.shape(g);
	}
	
	@Override
	public int compareTo(Ennemi e) {
		// The boss always reports itself as greater than any other enemy.
		return 1;
	}

	@Override
	public String getType() {
		return "Boss";
	}
	
	/**
	 * Dessin d'élement qui se superpose au réel
	 */
	@Override
	public void shapeForeground(Graphics g){
		super.shapeForeground(g);
		float alpha;
		if(temps < 5000){
			if(temps<2000 || (temps>2500 && temps <4000)){
				alpha = (float) ((temps%(2500))/2000);
			} else{
				alpha = (float) ((1-((temps%(2500))-2500))/(1000));
			} 
			// AlphaComposite.getInstance rejects alpha outside 0 to 1, so both clamps are
			// required.
			if (alpha>1) {
				
				alpha=1;
			}
			
			if(alpha<0){
				alpha=0;
			}
			Graphics2D gr = (Graphics2D) g;
			gr.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
			gr.drawImage(imgLoad.getStaut(5).getImage(), 512-(imgLoad.getStaut(5).getIconWidth()/2), 300, null);
			// Restore full opacity so later drawing is not faded.
			gr.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
		}
		
		// The bar is 534 px wide at full energy. For example, 7500 of 15000 gives 267 px.
		// Multiplying before dividing keeps integer precision.
		int ennergieRest = ennergie*534/ennergieMax;
		Graphics2D gr = (Graphics2D) g;
		gr.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.1f));
		gr.setStroke(new BasicStroke(6));
		gr.setColor(Color.yellow);
		gr.drawRect(245, 693, ennergieRest, 2);
		gr.setStroke(new BasicStroke());
		gr.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
		gr.setColor(Color.black);
		// The frame is 540 px wide and starts 3 px before the bar on each side (245 - 3 = 242).
		gr.drawRect(242,690,534+6,8);
	}
}
