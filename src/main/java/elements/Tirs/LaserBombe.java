package elements.Tirs;

/**
 * LaserBombe.java
 * Bombe lancée pendant le laser : un rayon plus large et plus fort, pour un temps donné.
 */
public class LaserBombe extends Laser{

	/** Durée du rayon, en ms. */
	private static final int DUREE = 3000;
	
	public LaserBombe(int xx, int yy) {
		super(xx, yy, 72, 80, 80);
	}
	
	/** Vrai quand le rayon est terminé. */
	public boolean isDead(){
		return temps >= DUREE;
	}
	
	public String toString(){
		return "bombe";
	}
}
