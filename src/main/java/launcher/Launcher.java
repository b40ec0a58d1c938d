package launcher;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import jeu.BlackArmada;

/**
 * Fenêtre de lancement : options, à propos, et bouton pour jouer
 */
public class Launcher {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> creerFenetre());
	}
	
	private static void creerFenetre() {
		JFrame frame = new JFrame("Black Armada Launcher");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		LauncherOptions options = new LauncherOptions();
		LauncherAbout about = new LauncherAbout();
		
		JTabbedPane onglets = new JTabbedPane();
		onglets.addTab(options.getTitle(), options);
		onglets.addTab(about.getTitle(), about);
		
		JButton jouer = new JButton("Play");
		jouer.addActionListener(e -> {
			options.writeOptions();
			frame.dispose();
			// le jeu ne rend pas la main : hors du thread de Swing
			new Thread(() -> new BlackArmada()).start();
		});
		
		frame.add(onglets, BorderLayout.CENTER);
		frame.add(jouer, BorderLayout.SOUTH);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
