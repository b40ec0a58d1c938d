/*
 * Loads every sound effect and music track of the game once, from WAV files in the Sons and
 * Musiques folders next to the program's code location, and gives the rest of the game play, pause
 * and stop calls for them. A single shared instance is built when the class is first used and is
 * reached through getSonManager. Music goes through one current track: setMusiqueEnCours swaps it
 * and stops the old one, then jouerMusique, pauseMusique and stopMusique act on it. Effects that
 * can overlap keep several copies of the same file, and each play picks a copy that is not already
 * sounding.
 */
package controles;

import java.io.File;
import java.net.URI;

import sons.Son;

public class SonManager{
	//singleton
	private static SonManager son=new SonManager();
	
	public boolean ok;
	
	//musiques
	public Son musiqueJeu,musiqueBoss,musiqueYouLoose,musiqueYouWin,musiqueEndOfBlackArmada,MusiqueMenu,musiqueIntro;
	/**
	 * The track the jouerMusique, pauseMusique and stopMusique calls act on; while it is null
	 * those calls do nothing.
	 */
	private Son musiqueEnCours;
	
	//temporaires
	public Son[] temp;
	
	//sons
	private Son beep2,bombe,warning,laser,laserBombe;
	/**
	 * Each array holds copies of one file, and its length is how many plays of that effect can
	 * sound at once.
	 */
	private Son[] beep=new Son[4];
	private Son[] tir=new Son[4];
	private Son[] explosionBig=new Son[4];
	private Son[] explosionBoss=new Son[2];
	private Son[] explosion=new Son[4];
	private Son[] expBoss=new Son[8];
	private Son[] points=new Son[4];
	private Son[] itemTir=new Son[4];
	private Son ready,go,levelClear,youLoose;
	
	//constructeur
	private SonManager(){
		temp=new Son[2];
		// The folder that contains the code source, e.g. a program at /jeu/app.jar gives /jeu, so
		// the shot sound is read from /jeu/Sons/laser2.wav.
		String path=new File(URI.create(getClass().getProtectionDomain().getCodeSource().getLocation().toString())).getParent();
		path+="/";
		
		// Each load has its own try, so a file that fails leaves only its own field null while the
		// rest still load; inside an array loop, a failure leaves that slot and all later slots
		// null.
		try{
			for(int i=0;i<tir.length;i++)tir[i]=new Son(new File(path+"Sons/laser2.wav"));
		}catch(Exception e){}
		
		try{
			for(int i=0;i<beep.length;i++)
			beep[i]=new Son(new File(path+"Sons/beep.wav"));
		}catch(Exception e){}
		
		try{
			for(int i=0;i<explosionBig.length;i++)explosionBig[i]=new Son(new File(path+"Sons/explosionBig.wav"));
		}catch(Exception e){}
		
		try{
			for(int i=0;i<explosionBoss.length;i++)explosionBoss[i]=new Son(new File(path+"Sons/explosionBoss.wav"));
		}catch(Exception e){}
		
		try{
			for(int i=0;i<explosion.length;i++)explosion[i]=new Son(new File(path+"Sons/exp2.wav"));
		}catch(Exception e){}
		
		try{
			for(int i=0;i<expBoss.length;i++)expBoss[i]=new Son(new File(path+"Sons/expBoss.wav"));
		}catch(Exception e){}
		
		try{
			for(int i=0;i<points.length;i++)points[i]=new Son(new File(path+"Sons/points.wav"));
		}catch(Exception e){}
		
		try{
			for(int i=0;i<itemTir.length;i++)itemTir[i]=new Son(new File(path+"Sons/itemTir.wav"));
		}catch(Exception e){}
		
		try{
			warning=new Son(new File(path+"Sons/warning.wav"));
		}catch(Exception e){}
		
		try{
			youLoose=new Son(new File(path+"Sons/youLoose.wav"));
		}catch(Exception e){}
		
		try{
			bombe=new Son(new File(path+"Sons/bombe.wav"));
		}catch(Exception e){}
		
		try{
			laser=new Son(new File(path+"Sons/laser.wav"));
		}catch(Exception e){}
		
		try{
			laserBombe=new Son(new File(path+"Sons/laserbombe.wav"));
		}catch(Exception e){}
		
		try{
			ready=new Son(new File(path+"Sons/ready.wav"));
		}catch(Exception e){}
		
		try{
			go=new Son(new File(path+"Sons/go.wav"));
		}catch(Exception e){}
		
		try{
			levelClear=new Son(new File(path+"Sons/levelClear.wav"));
		}catch(Exception e){}
		
		try{
			beep2=new Son(new File(path+"Sons/beep2.wav"));
		}catch(Exception e){}
		
		try{
			temp[0]=new Son(new File(path+"Sons/alarm.wav"));
		}catch(Exception e){}
		
		try{
			temp[1]=new Son(new File(path+"Sons/open.wav"));
		}catch(Exception e){}
		
		try{
			musiqueJeu=new Son(new File(path+"Musiques/jeu.wav"));
		}catch(Exception e){}
		
		try{
			musiqueBoss=new Son(new File(path+"Musiques/boss.wav"));
		}catch(Exception e){}
		
		try{
			musiqueYouLoose=new Son(new File(path+"Musiques/youLoose.wav"));
		}catch(Exception e){}
		
		try{
			musiqueYouWin=new Son(new File(path+"Musiques/youWin.wav"));
		}catch(Exception e){}
		
		try{
			musiqueEndOfBlackArmada=new Son(new File(path+"Musiques/endOfBlackArmada.wav"));
		}catch(Exception e){}
		
		try{
			MusiqueMenu=new Son(new File(path+"Musiques/menu.wav"));
		}catch(Exception e){}
		
		try{
			musiqueIntro=new Son(new File(path+"Musiques/intro.wav"));
		}catch(Exception e){}
	}
	
	/**
	 * Only the ok flags of five music tracks are checked; the menu and intro music and all effects
	 * do not affect the result.
	 */
	public boolean isOk(){
		if(!musiqueEndOfBlackArmada.ok||!musiqueYouWin.ok||!musiqueYouLoose.ok||!musiqueBoss.ok||!musiqueJeu.ok)return false;
		return true;
	}
	
	public static SonManager getSonManager(){
		return son;
	}
	
	/**
	 * Switching stops the previous track but does not start the new one; jouerMusique must be
	 * called afterwards.
	 */
	public void setMusiqueEnCours(Son musique){
		if(musiqueEnCours!=null)
			musiqueEnCours.stop();
		musiqueEnCours=musique;
	}
	
	/**
	 * A paused track resumes where it stopped; otherwise it is looped from the start only if it is
	 * not already playing, so repeated calls do not restart it.
	 */
	public void jouerMusique(){
		if(musiqueEnCours!=null)
			if(musiqueEnCours.estEnPause())musiqueEnCours.reprise();
			else if(!musiqueEnCours.estEntrainDeJouer())
				musiqueEnCours.boucle();
	}
	
	public void pauseMusique(){
		if(musiqueEnCours!=null)musiqueEnCours.pause();
	}
	
	public void stopMusique(){
		if(musiqueEnCours!=null)musiqueEnCours.stop();
	}
	
	/**
	 * Uses the first of the four copies that is idle; when all four are busy, beep[3] is told to
	 * play anyway.
	 */
	public void jouerBeep(){
		if(beep[0]!=null){
			if(!beep[0].estEntrainDeJouer())
				beep[0].jouer();
			else if(!beep[1].estEntrainDeJouer())
				beep[1].jouer();
			else if(!beep[2].estEntrainDeJouer())
				beep[2].jouer();
			else beep[3].jouer();
		}
	}
	
	public void jouerBeep2(){
		if(beep2!=null)beep2.jouer();
	}
	
	public void jouerWarning(){
		if(warning!=null){
			// Resumes from the paused position instead of starting over, which pairs with
			// pauseWarning.
			if(warning.estEnPause())warning.reprise();
			else warning.jouer();
		}
	}
	
	public void pauseWarning(){
		if(warning!=null)if(warning.estEntrainDeJouer())warning.pause();
	}
	
	public void jouerLaser2(){
		if(!tir[0].estEntrainDeJouer())
			tir[0].jouer();
		else if(!tir[1].estEntrainDeJouer())
			tir[1].jouer();
		else if(!tir[2].estEntrainDeJouer())
			tir[2].jouer();
		else tir[3].jouer();
	}
	
	public void jouerLaser(){
		// Starts only when not already playing, so calling it every frame keeps one uninterrupted
		// sound.
		if(laser!=null)if(!laser.estEntrainDeJouer())laser.jouer();
	}
	
	public void stopLaser(){
		if(laser!=null)if(laser.estEntrainDeJouer())laser.stop();
	}
	
	public void jouerLaserBombe(){
		if(laserBombe!=null)if(!laserBombe.estEntrainDeJouer())laserBombe.jouer();
	}
	
	public void stopLaserBombe(){
		if(laserBombe!=null)if(laserBombe.estEntrainDeJouer())laserBombe.stop();
	}
	
	public void jouerExplosion(){
		if(!explosion[0].estEntrainDeJouer())
			explosion[0].jouer();
		else if(!explosion[1].estEntrainDeJouer())
			explosion[1].jouer();
		else if(!explosion[2].estEntrainDeJouer())
			explosion[2].jouer();
		else explosion[3].jouer();
	}
	
	public void jouerExplosionBig(){
		if(!explosionBig[0].estEntrainDeJouer())
			explosionBig[0].jouer();
		else if(!explosionBig[1].estEntrainDeJouer())
			explosionBig[1].jouer();
		else if(!explosionBig[2].estEntrainDeJouer())
			explosionBig[2].jouer();
		else explosionBig[3].jouer();
	}
	
	/**
	 * The loop ends at the first idle copy; when both copies are busy nothing plays, unlike the
	 * four-copy effects, which fall back to their last copy.
	 */
	public void jouerExplosionBoss(){
		boolean ok=false;
		for(int i=0;i<explosionBoss.length&&!ok;i++)
			if(!explosionBoss[i].estEntrainDeJouer()){
				explosionBoss[i].jouer();
				ok=true;
			}
	}
	
	/**
	 * Same first-idle search over eight copies; with all eight busy the call is silent.
	 */
	public void jouerExpBoss(){
		boolean ok=false;
		for(int i=0;i<expBoss.length&&!ok;i++)
			if(!expBoss[i].estEntrainDeJouer()){
				expBoss[i].jouer();
				ok=true;
			}
	}
	
	public void jouerItemtir(){
		if(!itemTir[0].estEntrainDeJouer())
			itemTir[0].jouer();
		else if(!itemTir[1].estEntrainDeJouer())
			itemTir[1].jouer();
		else if(!itemTir[2].estEntrainDeJouer())
			itemTir[2].jouer();
		else itemTir[3].jouer();
	}
	
	public void jouerPoints(){
		if(!points[0].estEntrainDeJouer())
			points[0].jouer();
		else if(!points[1].estEntrainDeJouer())
			points[1].jouer();
		else if(!points[2].estEntrainDeJouer())
			points[2].jouer();
		else points[3].jouer();
	}
	
	public void jouerBombe(){
		// These single-copy effects are played without checking whether they are already sounding.
		if(bombe!=null)bombe.jouer();
	}
	
	public void jouerReady(){
		if(ready!=null)ready.jouer();
	}
	
	public void jouerGo(){
		if(go!=null)go.jouer();
	}
	
	public void jouerLevelClear(){
		if(levelClear!=null)levelClear.jouer();
	}
	
	public void jouerYouLoose(){
		if(youLoose!=null)youLoose.jouer();
	}
}
