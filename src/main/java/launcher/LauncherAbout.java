/*
 * Swing panel holding one HTML label with the launcher's name, version, author and two web
 * addresses; getTitle returns the fixed caption "about" stored in title.
 */
package launcher;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class LauncherAbout extends JPanel {

	private static final long serialVersionUID = 1L;
	private String title="about";
	
	
	
	
	
	public LauncherAbout() {

		this.add(
				new JLabel("<html><h2>Black Armada Launcher</h2>version : 1.1<br/>Author : Paul MARTIN<br/><br/><b>http://www.author-site.example</b><br/><br/><br/>Black Armada's Website : <br/><br/><b>http://www.author-site.example/BlackArmada</b><br/></html>")
				 );	
		
	}

	

	public String getTitle() {
		return title;
	}



	
}
