package controles;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JFrame;

/**
 * ScreenManager.java
 * Passage en plein écran de la fenêtre du jeu, et retour.
 */
public class ScreenManager {

	private GraphicsDevice ecran = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
	
	/**
	 * Met la fenêtre en plein écran, sans bordure, dans le mode d'affichage demandé si l'écran le permet
	 */
	public void setFullScreen(JFrame frame, DisplayMode dm) {
		frame.setUndecorated(true);
		frame.setResizable(false);
		ecran.setFullScreenWindow(frame);
		if (dm != null && ecran.isDisplayChangeSupported()) {
			try {
				ecran.setDisplayMode(dm);
			} catch (Exception e) {}
		}
	}
	
	/**
	 * Quitte le plein écran (la fenêtre est libérée)
	 */
	public void restoreFullScreen() {
		Window w = ecran.getFullScreenWindow();
		if (w != null)
			w.dispose();
		ecran.setFullScreenWindow(null);
	}
}
