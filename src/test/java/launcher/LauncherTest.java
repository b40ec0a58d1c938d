/*
 * Fills in the launcher's options panel and checks that what it writes is what the game reloads.
 * trouver walks the Swing component tree depth first and collects matches in screen order; it does
 * not look inside a matching component.
 */
package launcher;

import static org.junit.Assert.assertEquals;

import controles.Environnement;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import jeu.Simulation;

import org.junit.Rule;
import org.junit.Test;

public class LauncherTest {

	@Rule
	public Simulation simulation = new Simulation();

	private static <T> List<T> trouver(Container c, Class<T> type, List<T> trouves) {
		for (Component e : c.getComponents()) {
			if (type.isInstance(e))
				trouves.add(type.cast(e));
			else if (e instanceof Container)
				trouver((Container)e, type, trouves);
		}
		return trouves;
	}

	/** Ce que Play enregistre (9 continus, difficile, sans effets) est lu par la partie. */
	@Test
	public void playEnregistreLesOptionsQueLaPartieLit() {
		LauncherOptions options = new LauncherOptions();
		List<JComboBox> listes = trouver(options, JComboBox.class, new ArrayList<>());
		List<JCheckBox> cases = trouver(options, JCheckBox.class, new ArrayList<>());
		// The first combo is the continues count, the second the difficulty, and the second check
		// box the effects switch.
		listes.get(0).setSelectedItem("9");
		listes.get(1).setSelectedIndex(1);
		cases.get(1).setSelected(false);
		options.writeOptions();
		Environnement.restoreEnvironnement();
		Environnement env = Environnement.getEnvironnement();
		// Saved as 9, read back as 8, one less than the stored value.
		assertEquals(8, env.nombreDeContinues);
		assertEquals(1, env.difficulte);
		assertEquals(0, env.effects);
	}
}
