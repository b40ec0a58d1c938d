/*
 * Swing options panel that loads five game settings from Data/options.dat into int fields, shows
 * them as two combo boxes and three check boxes, and saves them back on request. The constructor
 * reads the file before building the widgets so each control can be preset from the fields.
 * writeOptions copies widget state back into the same fields and saves it, keeping flags as 1 or 0
 * and difficulty as a combo index.
 */
package launcher;

import java.awt.GridLayout;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LauncherOptions extends JPanel {

	private static final long serialVersionUID = 1L;
	private String title="Options";
	private 	JCheckBox antiAliasing;
	private JCheckBox effects;
	private JCheckBox fullScreen;
	private JComboBox continues;
	private JComboBox difficulte;
	
	/**
	 * Only 1 counts as on when the constructor presets the check boxes; writeOptions stores only 1
	 * or 0.
	 */
	private int isAntiAliasing;
	private int isEffects;
	private int isFullScreen;
	private int nbContinues;
	private int nbDifficulte;
	
	public LauncherOptions() {
		
		// Must run first, because the selection code below reads the fields it fills.
		readOptions();
		// Zero rows means any number of rows with two columns, so each label and its control form
		// one row in add order.
		GridLayout gl = new GridLayout(0,2);
		JPanel contain = new JPanel();
		
		antiAliasing = new JCheckBox();
		effects = new JCheckBox();
		fullScreen = new JCheckBox();
		
		continues = new JComboBox();	
		continues.addItem("1");		
			continues.addItem("3");		
			continues.addItem("5");		
			continues.addItem("9");		
		
		difficulte = new JComboBox();		
		difficulte.addItem("Normal");		
		difficulte.addItem("Hard");		
		
		if(isAntiAliasing==1) antiAliasing.setSelected(true);
		if(isEffects==1) effects.setSelected(true);
		if(isFullScreen==1) fullScreen.setSelected(true);
		
		// Selects the item whose text equals nbContinues; if none matches, say 4, the first item
		// "1" stays selected.
		for(int i=0;i<continues.getItemCount();i++)
		{
			if(continues.getItemAt(i).equals(Integer.toString(nbContinues)))
				continues.setSelectedIndex(i);	
		}
		
		// Index 0 is Normal and 1 is Hard, so nbDifficulte must be one of these.
		difficulte.setSelectedIndex(nbDifficulte);	
		contain.setLayout(gl);
		contain.add(new JLabel("Continues       "));
		contain.add(continues);
		contain.add(new JLabel("Difficulty       "));
		contain.add(difficulte);
		contain.add(new JLabel("Anti-Aliasing   "));
		contain.add(antiAliasing);
		contain.add(new JLabel("Visual Effetcs  "));
		contain.add(effects);
		contain.add(new JLabel("FullScreen      "));
		contain.add(fullScreen);
		
		
		this.add(contain);

	}
	
	public void readOptions() // covenience to read options
	{
		Properties lecteur = new Properties(); //file manager
		
		
		
		// A missing file, a missing key (parseInt of null) or non-numeric text all land in the
		// catch, which resets every field, including ones already parsed, to the defaults.
		try	(FileInputStream fichier = new FileInputStream("Data/options.dat")) { //options's file
			
			lecteur.load(fichier);
			
		isAntiAliasing=Integer.parseInt(lecteur.getProperty("antiAliasing"));
		isEffects=Integer.parseInt(lecteur.getProperty("effects"));
		isFullScreen=Integer.parseInt(lecteur.getProperty("fullScreen"));
		nbContinues=Integer.parseInt(lecteur.getProperty("nombreDeContinus"));
		nbDifficulte=Integer.parseInt(lecteur.getProperty("difficulte"));	
		
 }
 catch (Exception e){ 
	 // RESET DE LA CONFIG
	 isAntiAliasing=1;
	 isEffects=1;
	 isFullScreen=1;
	 nbContinues=3;
	 nbDifficulte=1;
	 
 }
	}	
	
	public void writeOptions() //to write options in a file
	{
		nbContinues=Integer.parseInt((String)continues.getSelectedItem());
		if(fullScreen.isSelected()) isFullScreen=1;	
		else isFullScreen=0;
		if(antiAliasing.isSelected()) isAntiAliasing=1;	
		else isAntiAliasing=0;
		if(effects.isSelected()) isEffects=1;	
		else isEffects=0;
		nbDifficulte=difficulte.getSelectedIndex();
	
		Properties lecteur = new Properties(); //java's file manager

		// Existing entries are loaded first so keys this panel does not manage survive the
		// rewrite; the input closes before the output stream below truncates the file.
		try	(FileInputStream fichier = new FileInputStream("Data/options.dat")) {
		lecteur.load(fichier);
		}
		catch(Exception e){} // no file yet: it is created below
		
		try	(FileOutputStream fichier2 = new FileOutputStream ("Data/options.dat")) {
		
		lecteur.setProperty("nombreDeContinus",Integer.toString(nbContinues));
		lecteur.setProperty("difficulte", Integer.toString(nbDifficulte));
		lecteur.setProperty("fullScreen",Integer.toString(isFullScreen));
		lecteur.setProperty("antiAliasing",Integer.toString(isAntiAliasing));	
		lecteur.setProperty("effects",Integer.toString(isEffects));	
		
		lecteur.store(fichier2,null);
	
		}
		catch(Exception e){}

	}

	public String getTitle() {
		return title;
	}



	
	
	
}
