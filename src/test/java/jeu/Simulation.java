package jeu;

import controles.Clavier;
import controles.EnnemisManager;
import controles.Environnement;
import controles.NiveauManager;

import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import org.junit.rules.ExternalResource;

/**
 * Pour les tests : une image de la boucle de Partie.run sans fenêtre, le clavier,
 * et les fichiers de Data/ remis comme avant après chaque test.
 */
public class Simulation extends ExternalResource {

	/**
	 * Only a source for the key events; no window is shown.
	 */
	private static final JPanel SOURCE = new JPanel();
	private final Map<Path, byte[]> donnees = new HashMap<>();

	/** Une partie au niveau 1, en jeu, sans vague d'ennemis (il n'y a pas de niveau 0). */
	public static Partie enJeu() {
		Partie p = new Partie();
		NiveauManager.getNiveauManager().niveauSuivant();
		Environnement env = Environnement.getEnvironnement();
		env.gameState = Environnement.MODE_JEU;
		env.em = new EnnemisManager(0);
		env.joueur.setY(600);
		return p;
	}

	/** Une image de Partie.run : tirs du joueur, tri, collisions puis mise à jour. */
	public static void image(Partie p, long temps) throws Exception {
		Environnement env = Environnement.getEnvironnement();
		// The player fires only in play and not paused, as in Partie.run.
		if (env.isPlay() && !env.isPause())
			env.joueur.gereTirsEtLaser(temps);
		// Same order as the loop: sort, collisions, then refresh.
		Collections.sort(env.tirsJoueur);
		Collections.sort(env.ennemis);
		appeler(p, "collisions");
		// refresh and collisions are private and reached by reflection.
		Method refresh = Partie.class.getDeclaredMethod("refresh", long.class);
		refresh.setAccessible(true);
		refresh.invoke(p, temps);
	}

	public static void appeler(Partie p, String methode) throws Exception {
		Method m = Partie.class.getDeclaredMethod(methode);
		m.setAccessible(true);
		m.invoke(p);
	}

	public static void appuyer(int code) {
		Clavier.getClavier().keyPressed(new KeyEvent(SOURCE, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	public static void relacher(int code) {
		Clavier.getClavier().keyReleased(new KeyEvent(SOURCE, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	@Override
	protected void before() throws Exception {
		// Copies all three files before each test. after writes them back, so saved options, keys
		// and scores do not leak between tests. A missing file makes before throw.
		for (String f : new String[] {"options.dat", "clavier.dat", "scores.dat"}) {
			Path p = Paths.get("Data", f);
			donnees.put(p, Files.readAllBytes(p));
		}
		// Clavier is a singleton; reloading here and in after drops remaps and held keys left by
		// another test.
		Clavier.getClavier().loadKeys();
	}

	@Override
	protected void after() {
		try {
			for (Map.Entry<Path, byte[]> e : donnees.entrySet())
				Files.write(e.getKey(), e.getValue());
		} catch (Exception e) {
			// after cannot throw checked exceptions.
			throw new RuntimeException(e);
		}
		Clavier.getClavier().loadKeys();
	}
}
