/*
 * Runs the third boss as a train of three wagons that slide in from the right and stop, one at a
 * time, at the same spot on screen. After a five-second warning, gestionDeplacements moves the
 * train until the next wagon reaches its station. Only that wagon then fires, takes hits and
 * advances its turrets' shots. When it dies the train moves on; the third death triggers die(),
 * which restarts scrolling so the hull drifts off until isDead turns true. Boss energy is
 * recomputed every frame as the sum of the wagons' energies, and it drives the health bar and the
 * item drops.
 */
package elements.Ennemis.Boss;

import controles.Environnement;
import controles.NiveauManager;
import controles.SonManager;

import elements.Explosions.ExplosionEnnemi;
import elements.Tirs.Bombe;
import elements.Tirs.Laser;
import elements.Tirs.Tir;
import elements.Tirs.TirEnnemi;
import elements.items.ItemBombe;
import elements.items.ItemPoint;
import elements.items.ItemTir;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.Random;
import java.util.Vector;

public class Boss3 extends Boss {

    /**
     * 1 while the train is moving and 0 while a wagon is stationed; firing and collisions are
     * forwarded only when it is 0.
     */
    private int deplacementEnCours = 1;
    private int position = 0; // 0 : accueil ; 1,2,3 : positions des wagons ; 4 positions finale( aucun bloc )
    /**
     * Milliseconds left before the next 1.2x speed-up; it is reloaded with 150 after each one.
     */
    private int tempsAvantAcceleration = 0;
    
    private Wagon wagon1;
    private Wagon wagon2;
    private Wagon wagon3;

    public Boss3() {
        super(800, -500, 0, 0, 75000, 0, 100, 0, 400, 2000, 4);
        img = imgLoad.getEnnemi(12);
        
        // All wagons share the boss start y; refresh sets their x from the boss x every frame.
        wagon1 = new Wagon1((int)y);
        wagon2 = new Wagon2((int)y);
        wagon3 = new Wagon3((int)y);
    }

    @Override
    public void gestionTirs() {
        if (deplacementEnCours == 0) {
            if (position == 1) {
                wagon1.gestionTirs();
            }
            if (position == 2) {
                wagon2.gestionTirs();
            }
            if (position == 3) {
                wagon3.gestionTirs();
            }
        }
    }
    
    @Override
    public Vector<TirEnnemi> getTirs() {
        // Shots are drained even while the train moves, so bullets a wagon fired just before dying
        // still reach the shared vector; clearTirs stops them from being added twice.
        if (position == 1) {
            tirs.addAll(wagon1.getTirs());
            wagon1.clearTirs();
        }
        if (position == 2) {
            tirs.addAll(wagon2.getTirs());
            wagon2.clearTirs();
        }
        if (position == 3) {
            tirs.addAll(wagon3.getTirs());
            wagon3.clearTirs();
        }
        return tirs;
    }
    
    @Override
    public void collision(Tir t) {
        if (deplacementEnCours == 0) {
            if (position == 1) {
                wagon1.collision(t);
            }
            if (position == 2) {
                wagon2.collision(t);
            }
            if (position == 3) {
                wagon3.collision(t);
            }
        }
    }
    
    @Override
    public void collision(Bombe b) {
        if (deplacementEnCours == 0) {
            if (position == 1) {
                wagon1.collision(b);
            }
            if (position == 2) {
                wagon2.collision(b);
            }
            if (position == 3) {
                wagon3.collision(b);
            }
        }
    }

    @Override
    public boolean collision(Laser l) {
        // Every wagon is tested, but only a hit on the stationed one counts.
        boolean ok = false;
        if (deplacementEnCours == 0) {
            if (wagon1.collision(l) && position == 1) {
                ok = true;
            }
            if (wagon2.collision(l) && position == 2) {
                ok = true;
            }
            if (wagon3.collision(l) && position == 3) {
                ok = true;
            }
        }
        return ok;
    }

    @Override
    public Area getArea() {
        return new Area(new Rectangle2D.Double(x + 185, y + 85, getWidth(), getHeight()));
    }
    
    protected void addExplosions() {
        Random r = new Random();
        
        // These are fixed screen positions: 60 blasts spread over a 600x200 zone starting at
        // (212,50) and 20 more over 250x100 starting at (437,180).
        for (int i = 0; i < 60; i++) {
            exp.add(new ExplosionEnnemi(212 + (int)(r.nextFloat()*600), 50 + (int)(r.nextFloat()*200)));
        }
        
        for (int i = 0; i < 20; i++) {
            exp.add(new ExplosionEnnemi(437 + (int)(r.nextFloat()*250), 180 + (int)(r.nextFloat()*100)));
        }
        SonManager.getSonManager().jouerExplosionBig();
        SonManager.getSonManager().jouerExplosionBoss();
    }

    @Override
    protected void addPoints() {
        
        Random r = new Random();
        
        // 60 point items land in a 440x250 zone starting at (300,100), each with a random third
        // argument between 80 and 160.
        for (int i = 0; i < 60; i++) {
            Environnement.getEnvironnement().items.add(new ItemPoint(300 + (int)(r.nextFloat()*440), 100 + (int)(r.nextFloat()*250), (int)(80 + 80 * r.nextFloat()), 1000));
        }
        
        Environnement.getEnvironnement().items.add(new ItemTir(562, 130, 100));
        Environnement.getEnvironnement().items.add(new ItemTir(462, 130, 100));
        Environnement.getEnvironnement().items.add(new ItemBombe(512, 170, 100));
    }
    
    @Override
    protected void die() {
        super.die();
        addPoints();
        // Scrolling resumes at 90, which makes y grow until isDead reports death past 800.
        NiveauManager.getNiveauManager().getNiveau().setScrolling(90);
        // Replacing the vector removes every enemy shot already on screen.
        Environnement.getEnvironnement().tirsEnnemi = new Vector<TirEnnemi>(0);
        Environnement.getEnvironnement().score += 8000;
    }

    @Override
    public boolean isDead() {
        // Removal depends only on position: the boss goes once its hull has scrolled below 800,
        // after die() restarted scrolling.
        if (y > 800) {
            return true;
        }
        return false;
    }

    /**
     * decallage is position*600, the distance from the boss x to the wagon that must stop next.
     * Speed starts at -3 px/s and is multiplied by 1.2 every 150 ms until it passes -100. Within
     * 70 px of the stop, speed becomes the remaining distance plus 12, so the train brakes.
     * Example: for position 1 and decallage 600, braking starts at x=-318 with speed -82, and x
     * snaps to -388, which puts wagon2 (x+600) at 212 where wagon1 stood.
     */
    public void gestionDeplacements(long temps, int decallage) {
        if (position < 4 && deplacementEnCours == 1) {
            if (vitesseX > -100) {
                // A zero speed means the train has just stopped or has never moved, so it restarts
                // at -3.
                if (vitesseX == 0) {
                    vitesseX = -3;
                } else if (tempsAvantAcceleration > 0) {
                    tempsAvantAcceleration -= temps;
                } else {
                    vitesseX *= 1.2;
                    tempsAvantAcceleration = 150;
                }
            }

            if (x <= 282 - decallage) {
                vitesseX = -(x-200 + decallage);

                if (x <= 212 - decallage) {
                    x = 212 - decallage;
                    // Reaching the stop advances position, so a wagon kill only has to set
                    // deplacementEnCours back to 1.
                    position++;
                    deplacementEnCours = 0;
                    vitesseX = 0;
                }
            }
        }
    }

    @Override
    public void refresh(long t) {
        
        // During the first 5000 ms only the warning plays and x does not move; y still scrolls
        // further down.
        if (temps < 5000) {
            temps += t;
            SonManager.getSonManager().jouerWarning();
        } else {
            x += vitesseX * t / 1000.0;

            if (tempsImuniseBombe > 0) {
                tempsImuniseBombe -= t;
            }
            if (tempsImuniseBombe < 0) {
                tempsImuniseBombe = 0;
            }

            if (y > 0) {
                refreshTirs(t);
            }
        
            SonManager.getSonManager().jouerMusique();
            
            // A weapon item drops when energy falls below itemTirADropper steps of 0.33 of the
            // maximum. The decrement lowers the next threshold by one step, so each step yields
            // one item; the energy test stops drops after the fight.
            if ((float) ennergie / ennergieMax < itemTirADropper * 0.33 && ennergie > 0) {

                SonManager.getSonManager().jouerExplosionBig();
                Environnement.getEnvironnement().exps.add(
                    new ExplosionEnnemi((int) getArea().getBounds2D().getCenterX(),
                        (int) getArea().getBounds2D().getCenterY()));
                Environnement.getEnvironnement().items.add(
                        new ItemTir((int) getArea().getBounds2D().getCenterX(),
                        (int) getArea().getBounds2D().getCenterY(),
                        150));

                itemTirADropper--;
            }
        }

        // The hull is pinned at y=100 on the first frame it passes that line, and level scrolling
        // stops. After that y stays at 100, so this branch no longer fires and movement runs every
        // frame.
        if (position == 0 && y > 100) {
            y = 100;
            NiveauManager.getNiveauManager().getNiveau().setScrolling(0);
        } else {
            gestionDeplacements(t, position * 600);
        }

        y += NiveauManager.getNiveauManager().getNiveau().getScrolling() * t / 1000.0;
        
        // Wagons sit 600 px apart and are placed after their own refresh, so their turrets follow
        // the boss x in the same frame.
        wagon1.refresh(t);
        wagon1.setPos((int)x);
        wagon2.refresh(t);
        wagon2.setPos((int)x+600);
        wagon3.refresh(t);
        wagon3.setPos((int)x+1200);
        
        // Only the stationed wagon's shots are advanced. Its death starts the next move, and
        // wagon3's death also calls die().
        if (position == 1 && deplacementEnCours == 0) {
            wagon1.refreshTirs(t);
            
            if (wagon1.isDead()) {
                SonManager.getSonManager().jouerExplosionBig();
                exp.add(new ExplosionEnnemi(getX() + getWidth()/2, getY() -70));
                deplacementEnCours = 1;
                addExplosions();
            }
        }
        if (position == 2 && deplacementEnCours == 0) {
            wagon2.refreshTirs(t);
            
            if (wagon2.isDead()) {
                SonManager.getSonManager().jouerExplosionBig();
                exp.add(new ExplosionEnnemi(getX() + getWidth()/2, getY() -70));
                deplacementEnCours = 1;
                addExplosions();
            }
        }
        if (position == 3 && deplacementEnCours == 0) {
            wagon3.refreshTirs(t);
            
            if (wagon3.isDead()) {
                SonManager.getSonManager().jouerExplosionBig();
                exp.add(new ExplosionEnnemi(getX() + getWidth()/2, getY() -70));
                deplacementEnCours = 1;
                die();
                addExplosions();
            }
        }
        
        // Dead wagons report 0, so the sum drops as each one is destroyed.
        ennergie = wagon1.getEnnergie() + wagon2.getEnnergie() + wagon3.getEnnergie();
    }

    @Override
    public void shape(Graphics graphics) {
        graphics.drawImage(img.getImage(), 212, (int) y + 26, null);
        graphics.drawImage(img.getImage(), 212, (int) y + 200, null);

        // While stationed, only the current wagon is drawn; while moving, the wagon leaving and
        // the one arriving are drawn.
        if (deplacementEnCours == 0) {
            if (position == 1) {
                wagon1.shape(graphics);
            } else if (position == 2) {
                wagon2.shape(graphics);
            } else if (position == 3) {
                wagon3.shape(graphics);
            }
        } else {
            if (position == 0) {
                wagon1.shape(graphics);
            } else if (position == 1) {
                wagon1.shape(graphics);
                wagon2.shape(graphics);
            } else if (position == 2) {
                wagon2.shape(graphics);
                wagon3.shape(graphics);
            } else if (position == 3) {
                wagon3.shape(graphics);
            }
        }
    }
    
    @Override
    public void shapeForeground(Graphics graphics) {
        
        float alpha;
        
        // The warning image fades in and out during the first 5000 ms, and alpha is clamped to
        // 0..1 before use.
        if (temps < 5000) {
            if (temps < 2000 || (temps > 2500 && temps < 4000)) {
                alpha = (float)((temps % 2500)/2000);
            } else {
                alpha = (float)((1 - ((temps % 2500)-2500))/1000);
            } 
            
            if (alpha > 1) alpha = 1;
            if (alpha < 0) alpha = 0;

            Graphics2D g = (Graphics2D) graphics;
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));

            g.drawImage(imgLoad.getStaut(5).getImage(), 512 - imgLoad.getStaut(5).getIconWidth() / 2, 300, null);

            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
        }
        if (ennergie > 0) {
            // Width is ennergie*534/ennergieMax, so half energy gives a 267 px bar inside the 540
            // px frame.
            int ennergieRest = (ennergie * (540 - 6)) / ennergieMax;
            Graphics2D graphics2d = (Graphics2D)graphics;
            graphics2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.1f));
            graphics2d.setStroke(new BasicStroke(6));
            graphics2d.setColor(Color.yellow);
            graphics2d.drawRect((1024/2)-(540/2) + 3, 700-7, ennergieRest, 2);

            graphics2d.setStroke(new BasicStroke());
            graphics2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
            graphics2d.setColor(Color.black);
            graphics2d.drawRect((1024/2)-(540/2), 700-10, 540, 8);
        }
    }
}
