/*
 * Plays real WAV files through Son on a working audio line and checks its playing and paused flags
 * across loop, pause, resume and stop, and for a sound played once that ends by itself.
 */
package sons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import controles.SonManager;

import java.io.File;

import org.junit.Test;

/**
 * Sur une vraie ligne audio (en CI, le périphérique ALSA qui jette le son : stubs/asoundrc).
 */
public class SonTest {

	@Test
	public void laMusiqueJoueSeMetEnPauseEtReprend() throws Exception {
		assertTrue(SonManager.getSonManager().isOk());
		Son musique = new Son(new File("Musiques/menu.wav"));
		musique.boucle();
		assertTrue(musique.estEntrainDeJouer());
		musique.pause();
		assertTrue(musique.estEnPause());
		assertFalse(musique.estEntrainDeJouer());
		musique.reprise();
		assertFalse(musique.estEnPause());
		assertTrue(musique.estEntrainDeJouer());
		musique.stop();
		assertFalse(musique.estEntrainDeJouer());
	}

	@Test
	public void unSonJoueUneFoisSArreteASaFin() throws Exception {
		Son beep = new Son(new File("Sons/beep.wav"));
		beep.jouer();
		assertTrue(beep.estEntrainDeJouer());
		// Polls every 50 ms, giving the beep at most 3 seconds to end before the final checks.
		for (int i = 0; i < 60 && beep.estEntrainDeJouer(); i++)
			Thread.sleep(50);
		assertFalse(beep.estEntrainDeJouer());
		assertFalse(beep.estEnPause());
	}
}
