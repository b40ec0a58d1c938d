/*
 * Builds an enemy placed and moved by the caller, drawn with enemy image 0.
 */
package elements.Ennemis;

public class EnnemiBasique extends Ennemi{
	private static final long serialVersionUID = 1L;
    public EnnemiBasique(int xx,int yy,int vx,int vy,int b){
        super(xx,yy,vx,vy,50,50,0,b);
        this.img=imgLoad.getEnnemi(0);
    }
}
