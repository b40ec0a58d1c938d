package elements.Ennemis.Boss;

import controles.SonManager;

import elements.Ennemis.Ennemi;
import elements.Explosions.ExplosionEnnemi;
import elements.Tirs.Bombe;
import elements.Tirs.Laser;
import elements.Tirs.Tir;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.Random;

/**
 * Un des quatre quarts du boss2
 */
class Boss2Sub extends Ennemi{
	
	//angle de rotation du boss
	float angle;
	//position du boss
	float XBoss, YBoss;
	//numero de la partie (image)
	private int numero;
	//position de la partie dans l'image du boss
	private int dx, dy;
	
	public Boss2Sub(int numero, int dx, int dy){
		super(0, 0, 0, 0, 5000, 1000, 0, 0);
		this.numero = numero;
		this.dx = dx;
		this.dy = dy;
		this.img = this.imgLoad.getBoss(numero);
	}
	
	//la partie ne tire pas, c'est le boss qui tire pour elle
	public void gestionTirs(){
	}
	
	//le quart a l'ecran, tourne autour du centre du boss
	public Area getArea(){
		Area a1 = new Area(new Rectangle2D.Double(this.XBoss+this.dx, this.YBoss+this.dy, 226, 226));
		a1.transform(AffineTransform.getRotateInstance(Math.toRadians(this.angle), this.XBoss+226, this.YBoss+226));
		return a1;
	}
	
	//a sa mort la partie laisse ses points, explose et s'affiche detruite
	protected void die(){
		super.die();
		this.img = this.imgLoad.getBoss(this.numero+4);
		Random r = new Random();
		for (int i = 0; i < 20; i++)
			this.exp.add(new ExplosionEnnemi((int)this.x + (int)(r.nextFloat()*226-35),
					(int)this.y + (int)(r.nextFloat()*226-35)));
		SonManager.getSonManager().jouerExplosionBig();
	}
	
	public void collision(Tir t){
		Area t1 = new Area(new Rectangle2D.Double(t.getX(), t.getY(), t.getWidth(), t.getHeight()));
		t1.intersect(this.getArea());
		if (!t1.isEmpty()){
			this.ennergie -= t.getForce();
			this.hit = true;
			t.explose();
			if (this.ennergie <= 0 && this.it.size() == 0)
				this.die();
		}
	}
	
	public void collision(Bombe b){
		Area a1 = this.getArea();
		Area t1 = b.getArea();
		Area t2 = b.getAreaInterne();
		t1.intersect(a1);
		t2.intersect(a1);
		if (!t1.isEmpty() && t2.isEmpty() && this.tempsImuniseBombe == 0){
			SonManager.getSonManager().jouerExplosion();
			this.exp.add(new ExplosionEnnemi((int)t1.getBounds().getCenterX(),
					(int)t1.getBounds().getMinY()-100));
			this.ennergie -= b.getForce();
			this.hit = true;
			this.tempsImuniseBombe = 600;
			if (this.ennergie <= 0 && this.it.size() == 0)
				this.die();
		}
	}
	
	public boolean collision(Laser l){
		Area t1 = l.getArea();
		t1.intersect(this.getArea());
		if (t1.isEmpty())
			return false;
		l.setMaxY((int)t1.getBounds2D().getCenterY());
		if (this.tempsImuniseBombe <= 0){
			this.ennergie -= l.getForce();
			this.tempsImuniseBombe = l.getTempsImunise();
			this.hit = true;
		}
		if (this.ennergie <= 0 && this.it.size() == 0)
			this.die();
		return true;
	}
	
	public void refresh(long temps){
		super.refresh(temps);
		//x et y suivent la place de la partie a l'ecran (pour ses points et ses explosions)
		Rectangle2D r = this.getArea().getBounds2D();
		this.x = (float)r.getCenterX() - 113;
		this.y = (float)r.getCenterY() - 113;
	}
	
	//dessin dans l'image non tournee du boss
	public void shape(Graphics g){
		float xTemp = this.x;
		float yTemp = this.y;
		this.x = this.dx; this.y = this.dy;
		super.shape(g);
		this.x = xTemp; this.y = yTemp;
	}
}
