package sons;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * Son.java
 * Un son lu depuis un fichier WAV et joué avec Java Sound.
 * Sans ligne audio sur la machine, le son existe quand même (ok vaut false) et ne fait rien.
 */
public class Son {

	public boolean ok;
	private Clip clip;
	private boolean enLecture, enBoucle, enPause;
	
	/**
	 * Chargement du son (le fichier doit exister)
	 * @param fichier fichier WAV
	 */
	public Son(File fichier) throws Exception {
		AudioInputStream flux = AudioSystem.getAudioInputStream(fichier);
		try {
			clip = AudioSystem.getClip();
			clip.open(flux);
			ok = true;
		} catch (Exception e) {
			ok = false;
		}
		flux.close();
	}
	
	/**
	 * Joue le son une fois depuis le début
	 */
	public void jouer() {
		lancer(false);
	}
	
	/**
	 * Joue le son en boucle depuis le début
	 */
	public void boucle() {
		lancer(true);
	}
	
	private void lancer(boolean boucle) {
		if (!ok) return;
		clip.stop();
		clip.setFramePosition(0);
		enBoucle = boucle;
		enPause = false;
		enLecture = true;
		if (boucle)
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		else
			clip.start();
	}
	
	/**
	 * Arrête le son et le rembobine
	 */
	public void stop() {
		if (!ok) return;
		clip.stop();
		clip.setFramePosition(0);
		enLecture = false;
		enPause = false;
	}
	
	/**
	 * Arrête le son là où il en est
	 */
	public void pause() {
		if (!ok || !enLecture) return;
		clip.stop();
		enLecture = false;
		enPause = true;
	}
	
	/**
	 * Reprend le son là où il a été mis en pause
	 */
	public void reprise() {
		if (!ok || !enPause) return;
		enPause = false;
		enLecture = true;
		if (enBoucle)
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		else
			clip.start();
	}
	
	public boolean estEnPause() {
		return enPause;
	}
	
	/**
	 * Vrai tant que le son joue (un son joué une fois s'arrête à sa fin)
	 */
	public boolean estEntrainDeJouer() {
		return enLecture && (enBoucle || clip.isRunning() || clip.getFramePosition() < clip.getFrameLength());
	}
}
