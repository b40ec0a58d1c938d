/*
 * A turret mounted on a wagon. Its x is the wagon's x, set through setPos; decallage is its fixed
 * offset inside the wagon, and y moves only with level scrolling. Shots leave 26 px from the pivot
 * along rotation+90 degrees, so rotation 0 fires straight down.
 */
package elements.Ennemis.Boss;

import controles.NiveauManager;

import elements.Ennemis.Ennemi;
import elements.Tirs.TirEnnemi;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

class Tourelle extends Ennemi{
    float rotation;
    int decallage;
    
    public Tourelle(int xx, int yy, int angle) {
        // The 800 given as x is overwritten by setPos every frame.
        super(800, yy, 0, 0, 650, 200, 2, 0, 200, 2000, 10);
        decallage = xx;
        img = imgLoad.getEnnemi(9);
        rotation = angle;
    }

    public void setPos(int xx) {
        x = xx;
    }

    /**
     * Example: rotation 20 gives a 110-degree direction, with cos about -0.34, so the muzzle sits
     * about 9 px left of the pivot.
     */
    public int getPointTirX() {       
        return (int)(x + decallage + (Math.cos(Math.toRadians(rotation + 90)) * 26) + 5);
    }

    public int getPointTirY() {
        return (int)(y + (Math.sin(Math.toRadians(rotation + 90)) * 26) + 12);
    }

    /**
     * Speed is 150 plus the turret's own vitesseX or vitesseY along that direction; for rotation
     * 20 and no turret speed this gives about (-51, 140).
     */
    public int getPointTirVitesseX() {
        return (int)(Math.cos(Math.toRadians(rotation + 90)) * (150 + vitesseX));
    }

    public int getPointTirVitesseY() {
        return (int)(Math.sin(Math.toRadians(rotation + 90)) * (150 + vitesseY));
    }

    @Override
    public void gestionTirs() {
        if(pretTirer()){
            tirs.add(new TirEnnemi(getPointTirX(), getPointTirY(), getPointTirVitesseX(), getPointTirVitesseY()));
            tirOk();
        }
    }

    @Override
    public void refresh(long temps) {
        y += NiveauManager.getNiveauManager().getNiveau().getScrolling() * temps / 1000.0;
    }

    @Override
    public void shape(Graphics graphics) {
        // A fresh copy of the sprite is rotated about its centre every frame, into a separate
        // buffer, because AffineTransformOp cannot filter an image onto itself.
        BufferedImage imageRot = new BufferedImage(img.getImage().getWidth(null), img.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
        BufferedImage buff = new BufferedImage(img.getImage().getWidth(null), img.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics g = buff.createGraphics();
        g.drawImage(img.getImage(),0,0,null);
        g.dispose();

        AffineTransform tx = new AffineTransform();
        tx.rotate(Math.toRadians(rotation), img.getImage().getWidth(null) /2,img.getImage().getHeight(null)/2 );
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
        op.filter(buff, imageRot);
        
        graphics.drawImage(imageRot, (int)x - 15 + decallage, (int)y - 12, null);
    }
}
