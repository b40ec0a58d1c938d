/*
 * Enemy built through the longer Ennemi constructor, drawn with enemy image 1.
 */
package elements.Ennemis;

public class EnnemiEvol1 extends Ennemi{
	private static final long serialVersionUID = 1L;
    public EnnemiEvol1(int xx,int yy,int vx,int vy,int b){
        super(xx,yy,vx,vy,100,100,1,b,150,1500,3);
        this.img=imgLoad.getEnnemi(1);
    }
}
