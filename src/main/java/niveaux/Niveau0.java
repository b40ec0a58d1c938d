package niveaux;

import controles.Environnement;
import controles.SonManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

//Séquence d'intro:
public class Niveau0 extends Niveau{
	//Différentes phases de la séquence d'intro:
	public static int PAUSE = -1;
	public static int DEBUT = 0;
	public static int TOURNE = 1;
	public static int OUVRE = 2;
	public static int LANCE = 3;
	public static int AVANCE = 4;
	public static int FIN = 5;
	
	private ImageIcon spin, launch;			//Images de la rampe giratoire
	private ImageIcon boxG, boxD;			//& de la boite qui l'utilise
	private float spinRotation, spinX, spinY; //Rotation & position de la rampe giratoire
	private float boxGX, boxGY, boxDX, boxDY; //& de la boite qui l'utilise
	private float launchX, launchY;			  //Position de la rampe de lancement
	
	private float red;			//Clignotement de la boite (et du fond)
	private int temps;			//Temps écoulée depuis le début de la phase actuelle
	private int etat = PAUSE;			//Phase d'animation actuelle


	/**
	 * Starts with zero scrolling; nothing moves vertically until the OUVRE phase ends.
	 */
	public Niveau0(){
		super(0,0);

		//Position initiale des background et foreground:
		yBackground = -3232;
		yForeground = -2232;

		//Images:
		background = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Intro/fond.png"));
		foreground = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Intro/murs.png"));
		spin = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Intro/spin.png"));
		boxG = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Intro/g.png"));
		boxD = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Intro/d.png"));
		launch = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Intro/launch.png"));
		
		//Initialisation des différents éléments (rampe,...):
		boxGX = 414;
		boxGY = 3600;
		boxDX = 512;
		boxDY = 3600;
		launchX = 500;
		launchY = 3000;
		spinX = boxDX+40;
		spinY = boxDY + 350;
		red = 0;

		SonManager.getSonManager().jouerMusique();
	}

	/**
	 * This does not call super.refresh, so it ignores pause and never wraps the layers. TOURNE and
	 * OUVRE are plain ifs, so a phase entered this frame also runs this frame.
	 */
	public void refresh(long delta){
		//Phase 1: Pause (on attends que la musique commence):
		if (etat==PAUSE){
			if (temps>1000){
				temps = 0;
				if (SonManager.getSonManager().temp[0] != null){
					SonManager.getSonManager().temp[0].boucle();
				}
				etat = DEBUT;
			}else{
				temps += delta;
			}
		}
		
		//Phase 2: Attente avant que la structure se mette à tourner:
		else if (etat==DEBUT){
			if (temps>3000){
				temps = 0;
				etat = TOURNE;
				if (SonManager.getSonManager().temp[1] != null){
					SonManager.getSonManager().temp[1].jouer();
				}
			}else{
				temps += delta;
			}
		}
		
		//Phase 3: La structure se met à tourner:
		if (etat==TOURNE){
			if (temps>1000){
				temps = 0;
				etat = OUVRE;
			}else{
				temps += delta;
				//Rotation de la spin:
				spinRotation += delta/4.0F;
				if (spinRotation>360)
					spinRotation -= 360;
			}
		}
		//Phase 4: On ouvre la boité (cinématique):
		if (etat==OUVRE){
			if (temps>2000){
				temps = 0;
				// Scrolling starts at 400 px/s and the player is given an upward speed of -40.
				speedBackground = 400;
				speedForeground = 400;
				Environnement.getEnvironnement().joueur.setVitesseY(-40);  
				etat = AVANCE;
			}else{
				temps += delta;
			}
			// The boxes slide apart only during the first second of OUVRE. delta/10 is long
			// division: a 16 ms frame moves 1 px and frames under 10 ms move nothing.
			if (temps<1000){
				boxGX -= delta/10;
				boxDX += delta/10;
				spinX += delta/10;
			}
		}
		//Phase 5: Avancée dans le niveau
		else if (etat==AVANCE){
			// Speed grows by delta each frame, i.e. about 1000 px/s more every second.
			speedBackground += delta;
			speedForeground += delta;
		}
		//Phase 6: Fin, transition avec le niveau 1:
		else if (etat==FIN){
			temps += delta;
			if (SonManager.getSonManager().temp[0] != null){
				SonManager.getSonManager().temp[0].stop();
			}
		}
		
		//On met à jour la position des background & foreground (le défilement se poursuit):
		if (etat!=PAUSE){
			yBackground += speedBackground * delta / 1000.0;
			yForeground += speedForeground * delta / 1000.0;
			// Integer arithmetic: a 16 ms frame adds 8, so one blink cycle of 510 lasts about one
			// second.
			red += 2 * delta/4; 
			//Si le background a atteint le haut de l'image, on le bloque et le joueur s'envole:
			if (yBackground > -10){
				yBackground = 0;
				Environnement.getEnvironnement().joueur.setVitesseY(-1500);
			}
			// temps was reset to 0 on entering AVANCE and is not counted there, so the FIN fade
			// starts from 0.
			if (Environnement.getEnvironnement().joueur.getY()<-600){
				etat = FIN;
			}
		}
	}

	
	//La séquence d'intro est finie:
	public boolean finIntro(){
		// The end matches the white fade, which reaches full opacity at 2000 ms.
		if (etat==FIN && temps>2000)
			return true;
		return false;
	}

	//Dessin des background:
	//boite de lancement & fond:
	public void shapeBackground(Graphics graphics) {
		super.shapeBackground(graphics);
		// The launch ramp, boxes and spinning ramp are placed relative to yBackground so they
		// scroll with the background.
		graphics.drawImage(launch.getImage(), (int)launchX, (int)(launchY+yBackground), null);
	}
	
	//Dessin des éléments d'avant plan:
	public void shapeForeground(Graphics graphics) {
		//Boite gauche, droite:
		graphics.drawImage(boxG.getImage(), (int)boxGX, (int)(boxGY+yBackground), null);
		graphics.drawImage(boxD.getImage(), (int)boxDX, (int)(boxDY+yBackground), null);
		//Rampe en rotation (les deux 1ere lignes permettent la rotation de l'image):	
		BufferedImage imageRot = new BufferedImage(spin.getImage().getHeight(null), spin.getImage().getWidth(null), BufferedImage.TYPE_INT_ARGB);
		BufferedImage bufferedImage = new BufferedImage(spin.getImage().getWidth(null), spin.getImage().getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics g = bufferedImage.createGraphics();
		g.drawImage(spin.getImage(),0,0, null);
		g.dispose();
		AffineTransform tx = new AffineTransform();
		tx.rotate(Math.toRadians(spinRotation), spin.getImage().getWidth(null) / 2, spin.getImage().getHeight(null) / 2);
		AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
		op.filter(bufferedImage, imageRot);
		graphics.drawImage(imageRot, (int)spinX, (int)(spinY+yBackground), null);
		//Mur:
		graphics.drawImage(foreground.getImage(), 212, (int)yForeground, null);
		//Clignotement rouge (durant l'intro):
		if (red>255*2){
			red -= 255*2;	//Clignotement
		}
		// red lies in [0, 510]: alpha rises from 0 to 0.5 up to 255, then falls back, e.g. red 255
		// gives 0.5 and red 383 about 0.25.
		if (red>255){	//On active le rouge
			graphics.setColor(new Color(1,0,0,(255*2-red)/(255*2)));
			graphics.fillRect(212, 0, 600, 768);
		}else{
			graphics.setColor(new Color(1,0,0,red/(255*2)));
			graphics.fillRect(212, 0, 600, 768);
		}
		//Clignotement blanc (à la fin de l'intro):
		if (etat==FIN){
			// 1000 ms gives 127; values are capped at 255 past 2000 ms.
			int k = temps*255/2000;
			if (k>255)
				k = 255;
			graphics.setColor(new Color(255,255,255,k));
			graphics.fillRect(212, 0, 600, 768);
		}
	}
}
