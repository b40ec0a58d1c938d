package elements.Tirs;

import controles.ImageManager;

import elements.Dessinable;

import java.awt.Graphics;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * Laser.java
 * Rayon qui remplace les tirs quand le tir reste appuyé.
 * (x, y) est le coin bas gauche du rayon, sur le nez du vaisseau.
 */
public class Laser extends Dessinable{

	/** Largeur du vaisseau. */
	private static final int LARGEUR_VAISSEAU = 62;
	/** Hauteur d'une image du rayon. */
	private static final int HAUTEUR_IMAGE = 48;
	/** Durée d'une image de l'animation, en ms. */
	private static final int DUREE_IMAGE = 50;
	
	protected int largeur, force, tempsImunise;
	/** Limite haute du rayon quand il touche un ennemi (0 : jusqu'en haut de l'écran). */
	protected int maxY;
	/** Temps écoulé depuis le lancement, en ms. */
	protected long temps;
	protected ImageManager imgLoad;
	
	public Laser(int xx, int yy) {
		this(xx, yy, 24, 20, 80);
	}
	
	protected Laser(int xx, int yy, int largeur, int force, int tempsImunise) {
		super(xx, yy);
		this.largeur = largeur;
		this.force = force;
		this.tempsImunise = tempsImunise;
		maxY = 0;
		temps = 0;
		imgLoad = ImageManager.getImagemanager();
		placer(xx, yy);
	}
	
	/** Place le rayon sur le nez du vaisseau. */
	private void placer(int xJoueur, int yJoueur){
		x = xJoueur + LARGEUR_VAISSEAU / 2 - largeur / 2;
		y = yJoueur;
	}
	
	/** Haut du rayon. */
	private int getHaut(){
		if (maxY > 0)
			return maxY;
		return 0;
	}
	
	/** Zone du rayon, du vaisseau jusqu'à sa limite haute. */
	public Area getArea(){
		int haut = getHaut();
		return new Area(new Rectangle2D.Double(x, haut, largeur, y - haut));
	}
	
	/** Coupe le rayon à y (0 : le rayon va jusqu'en haut de l'écran). */
	public void setMaxY(int y){
		maxY = y;
	}
	
	public int getForce(){
		return force;
	}
	
	/** Temps avant que le rayon touche à nouveau le même ennemi, en ms. */
	public int getTempsImunise(){
		return tempsImunise;
	}
	
	/** Anime le rayon et le garde sur le vaisseau. */
	public void refresh(long t, int xJoueur, int yJoueur){
		temps += t;
		placer(xJoueur, yJoueur);
	}
	
	/** Affiche le rayon, et l'impact là où il est coupé. */
	public void shape(Graphics g){
		int haut = getHaut();
		int image = (int)(temps / DUREE_IMAGE);
		Graphics g2 = g.create();
		g2.clipRect((int)x, haut, largeur, (int)y - haut);
		for (int yy = (int)y - HAUTEUR_IMAGE; yy + HAUTEUR_IMAGE > haut; yy -= HAUTEUR_IMAGE)
			g2.drawImage(imgLoad.getJoueurLaser(image % 6).getImage(), (int)x, yy, largeur, HAUTEUR_IMAGE, null);
		g2.dispose();
		if (maxY > 0 && maxY < y){
			int taille = largeur * 5 / 3;
			g.drawImage(imgLoad.getExplosionLaser(image % 5).getImage(), (int)x + largeur / 2 - taille / 2, maxY - taille / 2, taille, taille, null);
		}
	}
	
	public String toString(){
		return "laser";
	}
}
