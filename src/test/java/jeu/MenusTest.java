/*
 * Drives each menu with simulated key events and checks the flags it raises and the files it
 * writes under Data/. The Simulation rule saves options.dat, clavier.dat and scores.dat before
 * each test and writes them back afterwards, so tests can overwrite them freely. Most steps go
 * through taper, which gives the menu one full press and release. One test instead packs the
 * compiled classes into a jar and loads the splash menu in isolation.
 */
package jeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import controles.Clavier;
import controles.Environnement;

import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import menus.Menu;
import menus.MenuAPropos;
import menus.MenuAskScore;
import menus.MenuClavier;
import menus.MenuOptions;
import menus.MenuPrincipal;
import menus.MenuPub;
import menus.MenuScore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Les menus, comme BlackArmada les mène.
 */
public class MenusTest {

	/**
	 * Restores the three Data files and reloads the keys after every test, so bindings changed
	 * here do not leak into the next one.
	 */
	@Rule
	public Simulation simulation = new Simulation();

	/**
	 * Scratch folder, removed after each test, that receives the generated jar.
	 */
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * The one Clavier instance read by every menu and fed by Simulation.appuyer and relacher.
	 */
	private Clavier clavier = Clavier.getClavier();

	/** Une touche appuyée pendant une image du menu, puis relâchée. */
	private static void taper(Menu menu, int code) {
		// One frame with the key down and one with it up, so the menu sees exactly one press per
		// call and the next taper starts from a released key.
		Simulation.appuyer(code);
		menu.refresh(20);
		Simulation.relacher(code);
		menu.refresh(20);
	}

	private static Properties lire(String fichier) throws Exception {
		Properties p = new Properties();
		try (FileInputStream f = new FileInputStream(fichier)) {
			p.load(f);
		}
		return p;
	}

	@Test
	public void leSplashPuisLeMenuPrincipalOuEchapQuitte() {
		MenuPub pub = new MenuPub();
		// The splash is still running after 3000 ms and done after 3600 ms in total, so it ends
		// somewhere in that span.
		pub.refresh(3000);
		assertFalse(pub.isDone());
		pub.refresh(600);
		assertTrue(pub.isDone());
		MenuPrincipal menu = new MenuPrincipal();
		assertFalse(menu.getExit());
		// No refresh between the press and the check: getExit answers from the keyboard state at
		// call time.
		Simulation.appuyer(KeyEvent.VK_ESCAPE);
		assertTrue(menu.getExit());
		// Clears the pending Escape so the checks below reflect only the sixth menu entry.
		clavier.ESCOk();
		// Five DOWN presses move the cursor from the first entry to the sixth, which also exits
		// without starting a game.
		for (int i = 0; i < 5; i++)
			taper(menu, KeyEvent.VK_DOWN);
		Simulation.appuyer(KeyEvent.VK_ENTER);
		assertTrue(menu.getExit());
		assertFalse(menu.getGoJeu());
	}

	/** Le jeu lancé depuis une archive, sans ses sons à côté : le splash se montre et se termine. */
	@Test
	public void leSplashDepuisUneArchiveSansSons() throws Exception {
		// Every regular file under bin goes into the jar under its path relative to bin, so
		// package folders line up with class names.
		Path archive = dossier.newFile("BlackArmada.jar").toPath(), bin = Paths.get("bin");
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(archive)); Stream<Path> classes = Files.walk(bin)) {
			// Casting the method reference to Iterable lets the stream of paths feed a for-each
			// loop.
			for (Path f : (Iterable<Path>)classes.filter(Files::isRegularFile)::iterator) {
				jar.putNextEntry(new JarEntry(bin.relativize(f).toString()));
				jar.write(Files.readAllBytes(f));
			}
		}
		// With the platform loader as parent, the game classes come only from the jar and not from
		// the test classpath.
		try (URLClassLoader chargeur = new URLClassLoader(new URL[] {archive.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
			Class<?> type = chargeur.loadClass("menus.MenuPub");
			Object pub = type.getConstructor().newInstance();
			// Reflection is needed because MenuPub here belongs to another class loader; one 3600
			// ms refresh is enough to finish the splash.
			type.getMethod("refresh", long.class).invoke(pub, 3600L);
			assertTrue((Boolean)type.getMethod("isDone").invoke(pub));
		}
	}

	@Test
	public void aProposEtSiteWeb() {
		MenuPrincipal menu = new MenuPrincipal();
		// Three DOWN presses select the fourth entry, which opens the about screen.
		for (int i = 0; i < 3; i++)
			taper(menu, KeyEvent.VK_DOWN);
		Simulation.appuyer(KeyEvent.VK_ENTER);
		assertTrue(menu.getGoAPropos());
		// Clears the consumed Enter so it does not carry into the about menu.
		clavier.entrerOk();
		MenuAPropos apropos = new MenuAPropos();
		assertFalse(apropos.getGoMenuPrincipal());
		Simulation.appuyer(KeyEvent.VK_ESCAPE);
		assertTrue(apropos.getGoMenuPrincipal());
		// The main menu keeps its cursor, so one more DOWN reaches the fifth entry, the website
		// link.
		taper(menu, KeyEvent.VK_DOWN);
		Simulation.appuyer(KeyEvent.VK_ENTER);
		assertTrue(menu.visitWebsite());
	}

	/** Continus 3 -> 5, difficile, sans effets, puis Echap enregistre : la partie suivante lit les options. */
	@Test
	public void lesOptionsSontEnregistreesEtUtiliseesParLeJeu() throws Exception {
		MenuOptions options = new MenuOptions();
		// ENTER on the first line takes continues from 3 to 5, then DOWN and RIGHT make the second
		// line hard, three DOWNs reach the effects line and ENTER turns effects off.
		taper(options, KeyEvent.VK_ENTER);
		taper(options, KeyEvent.VK_DOWN);
		taper(options, KeyEvent.VK_RIGHT);
		taper(options, KeyEvent.VK_DOWN);
		taper(options, KeyEvent.VK_DOWN);
		taper(options, KeyEvent.VK_DOWN);
		taper(options, KeyEvent.VK_ENTER);
		Simulation.appuyer(KeyEvent.VK_ESCAPE);
		assertTrue(options.getGoMenuPrincipal());
		Properties p = lire("Data/options.dat");
		assertEquals("5", p.getProperty("nombreDeContinus"));
		assertEquals("1", p.getProperty("difficulte"));
		assertEquals("0", p.getProperty("effects"));
		assertEquals("0", p.getProperty("fullScreen"));
		Environnement.restoreEnvironnement();
		// The file stores 5 but the game reads 4: the saved count is one more than
		// nombreDeContinues, as with 9 and 8 in the launcher test.
		assertEquals(4, Environnement.getEnvironnement().nombreDeContinues);
		assertEquals(1, Environnement.getEnvironnement().difficulte);
		assertEquals(0, Environnement.getEnvironnement().effects);
	}

	/** Une touche agit une fois par appui : ...Ok l'efface jusqu'au prochain appui. */
	@Test
	public void uneToucheNAgitQuUneFoisParAppui() {
		// With the default bindings reloaded by the rule, X drives tir2.
		Simulation.appuyer(KeyEvent.VK_X);
		assertTrue(clavier.isTir2());
		// tir2Ok clears the flag even while X is held; only a new press sets it again, and the
		// release also clears it.
		clavier.tir2Ok();
		assertFalse(clavier.isTir2());
		Simulation.relacher(KeyEvent.VK_X);
		Simulation.appuyer(KeyEvent.VK_X);
		assertTrue(clavier.isTir2());
		Simulation.relacher(KeyEvent.VK_X);
		assertFalse(clavier.isTir2());
	}

	/** HAUT devient Q ; une touche déjà prise est refusée ; APPLY CHANGES enregistre et sert aussitôt. */
	@Test
	public void lesTouchesChangeesSontEnregistreesEtServentAussitot() throws Exception {
		MenuClavier menu = new MenuClavier();
		// ENTER then Q binds up to Q; the second ENTER then Q on the down line is refused because
		// Q is taken, so down stays VK_DOWN.
		taper(menu, KeyEvent.VK_ENTER);
		taper(menu, KeyEvent.VK_Q);
		taper(menu, KeyEvent.VK_DOWN);
		taper(menu, KeyEvent.VK_ENTER);
		taper(menu, KeyEvent.VK_Q);
		// Six DOWN presses reach APPLY CHANGES; until it is pressed, UP still acts as up.
		for (int i = 0; i < 6; i++)
			taper(menu, KeyEvent.VK_DOWN);
		Simulation.appuyer(KeyEvent.VK_UP);
		assertTrue(clavier.isHaut());
		Simulation.relacher(KeyEvent.VK_UP);
		taper(menu, KeyEvent.VK_ENTER);
		Properties p = lire("Data/clavier.dat");
		assertEquals(Integer.toString(KeyEvent.VK_Q), p.getProperty("up"));
		assertEquals(Integer.toString(KeyEvent.VK_DOWN), p.getProperty("down"));
		// Once applied, Q is live at once and UP no longer acts as up.
		Simulation.appuyer(KeyEvent.VK_Q);
		assertTrue(clavier.isHaut());
		Simulation.relacher(KeyEvent.VK_Q);
		Simulation.appuyer(KeyEvent.VK_UP);
		assertFalse(clavier.isHaut());
	}

	/** Un score classé prend sa place (les suivants descendent) et le menu Scores le montre. */
	@Test
	public void unScoreClasseEstEcritASaPlaceEtMontreDansLesScores() throws Exception {
		Properties avant = lire("Data/scores.dat");
		// 35000 is expected to rank third in the table held by scores.dat.
		MenuAskScore nom = new MenuAskScore(35000);
		assertFalse(nom.isOk());
		// One UP then ENTER on the name screen saves the initials as BAA.
		Simulation.appuyer(KeyEvent.VK_UP);
		nom.refresh(20);
		Simulation.relacher(KeyEvent.VK_UP);
		Simulation.appuyer(KeyEvent.VK_ENTER);
		nom.refresh(20);
		assertTrue(nom.isOk());
		Properties apres = lire("Data/scores.dat");
		assertEquals("0000035000", apres.getProperty("score3"));
		assertEquals("BAA", apres.getProperty("init3"));
		// Entries below the new one move down one place: old third becomes fourth, old ninth
		// becomes tenth, and the old tenth is dropped.
		assertEquals(avant.getProperty("score3"), apres.getProperty("score4"));
		assertEquals(avant.getProperty("init9"), apres.getProperty("init10"));
		// MenuScore keeps its scores in a private array indexed from zero, so rank 3 is index 2,
		// padded to ten digits.
		Field score = MenuScore.class.getDeclaredField("score");
		score.setAccessible(true);
		assertEquals("0000035000", ((String[])score.get(new MenuScore()))[2]);
	}

	@Test
	public void unScoreNonClasseLaisseLesScores() throws Exception {
		// A byte-for-byte comparison shows that a score of 100, which does not rank, leaves the
		// file untouched.
		byte[] avant = Files.readAllBytes(Paths.get("Data/scores.dat"));
		MenuAskScore nom = new MenuAskScore(100);
		Simulation.appuyer(KeyEvent.VK_ENTER);
		nom.refresh(20);
		assertTrue(nom.isOk());
		assertEquals(new String(avant), new String(Files.readAllBytes(Paths.get("Data/scores.dat"))));
	}
}
