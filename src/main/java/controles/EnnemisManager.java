/*
 * Loads a level's enemy schedule from a tab-separated text file into rows of nine integers, then
 * releases those rows into the shared Environnement enemy list as game time passes. The
 * constructor reads the file once, and refresh is called with the elapsed time each frame. refresh
 * walks the rows from the front, acts on each row whose time column is below the accumulated
 * clock, and removes it. Negative type codes steer the schedule itself: -1 freezes the clock until
 * the enemy list is empty, -2 ends the level and -3 changes the scrolling. Because the walk stops
 * at the first row not yet due, a row listed after a later one waits for it.
 */
package controles;

import elements.Ennemis.Boss.Boss1;
import elements.Ennemis.Boss.Boss2;
import elements.Ennemis.Boss.Boss3;
import elements.Ennemis.Ennemi;
import elements.Ennemis.EnnemiBasique;
import elements.Ennemis.EnnemiEvol1;
import elements.Ennemis.EnnemiEvol2;
import elements.Ennemis.EnnemiEvol3;
import elements.Ennemis.EnnemiEvol5;
import elements.Ennemis.EnnemiMine;
import elements.Ennemis.TankMed;
import elements.Ennemis.TankSmall;
import elements.Ennemis.Train;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

public class EnnemisManager
{
	private int niveau;
	/**
	 * When true, the clock stops and no row is released until Environnement's enemy list empties.
	 */
	private boolean stopTime;
	private long temps;
	/**
	 * Column 0 is the due time and column 1 the type code. Columns 2 to 5 and 8 go to the
	 * constructors, and columns 6 and 7 are the bonus flags.
	 */
	private Vector<Integer[]> ennemisStock;
	
	public EnnemisManager(int numero)
	{
		niveau = numero;
		temps = 0;
		ennemisStock = new Vector<Integer[]>(0);
		lire();
	}
	
	public void lire()
	{
		String ligne;
		// Level 3, for example, reads Niveaux/niveau3.dat relative to the working directory. If
		// the file cannot be opened, the outer catch leaves the schedule empty.
		try (BufferedReader fichier = new BufferedReader(new FileReader("Niveaux/niveau"+niveau+".dat")))
		{
			//la lecture s'arrete sur l'exception levee en fin de fichier
			while(true)
			{
				// At end of file readLine returns null, so ligne.length() throws a
				// NullPointerException that the outer catch absorbs; this is the loop's only exit.
				ligne = fichier.readLine();
				// Lines of two characters or fewer, and lines starting with '#', are skipped.
				if ((ligne.length()>2)&&(ligne.charAt(0)!='#'))
				{
					Integer[] valeurs = new Integer[9];
					// Fewer than nine fields raises ArrayIndexOutOfBoundsException, and a
					// non-integer field raises NumberFormatException. Fields beyond the ninth are
					// ignored.
					String[] morceaux = ligne.split("\t");
					try
					{
						for (int i=0; i<valeurs.length; i++)
							valeurs[i] = Integer.parseInt(morceaux[i]);
						ennemisStock.add(valeurs);
					}
					catch(NumberFormatException | ArrayIndexOutOfBoundsException e) { } //ligne mal formee : on passe a la suivante
				}
			}
		}
		catch(Exception e) { }
	}
	
	
	public void refresh(long t)
	{
		if (!stopTime)
			temps += t;
		else if (Environnement.getEnvironnement().ennemis.size()==0)
		{
			// The clock restarts at zero, so the due times of rows after a -1 row count from the
			// moment its enemies are all gone.
			stopTime = false;
			temps = 0;
		}
		boolean ok=false;
		// The walk ends at the first row not yet due, or right after a -1 row has set stopTime.
		for (int i=0; (i<ennemisStock.size())&&(!ok)&&(!stopTime); i++)
		{
			// The comparison is strict, so a row with time 0 is released on the first refresh
			// where temps is above zero.
			if (ennemisStock.get(i)[0]<temps)
			{
				if (ennemisStock.get(i)[1]==-1)
					stopTime=true;
				if (ennemisStock.get(i)[1]==-2)
				{
					Environnement.getEnvironnement().gameState=Environnement.LEVEL_CLEAR;
					SonManager.getSonManager().setMusiqueEnCours(SonManager.getSonManager().musiqueYouWin);
					SonManager.getSonManager().jouerMusique();
				}
				if (ennemisStock.get(i)[1]==-3)
					NiveauManager.getNiveauManager().getNiveau().setScrolling(ennemisStock.get(i)[2]);
				// Control rows also pass through here. Their type codes match no branch below, so
				// they add no enemy.
				try
				{
					int bonus = Ennemi.RIEN;
					// Flags (1,0) give ITEM_TIR and (0,1) give ITEM_BOMBE. Every other non-zero
					// pair, such as (1,1) or (2,0), gives ITEM_TIR_ET_BOMBE.
					if ((ennemisStock.get(i)[6]==0)&&(ennemisStock.get(i)[7]==0))
						bonus = Ennemi.RIEN;
					else if ((ennemisStock.get(i)[6]==1)&&(ennemisStock.get(i)[7]==0))
						bonus = Ennemi.ITEM_TIR;
					else if ((ennemisStock.get(i)[6]==0)&&(ennemisStock.get(i)[7]==1))
						bonus = Ennemi.ITEM_BOMBE;
					else
						bonus = Ennemi.ITEM_TIR_ET_BOMBE;
					// Types 0 to 7 shift column 2 by 212, the x where Environnement draws the
					// board, while Train takes column 2 as is. The bosses use no columns.
					if (ennemisStock.get(i)[1]==0)
						Environnement.getEnvironnement().ennemis.add(new EnnemiBasique(212+ennemisStock.get(i)[2], ennemisStock.get(i)[3], ennemisStock.get(i)[4], ennemisStock.get(i)[5], bonus));
					else if (ennemisStock.get(i)[1]==1)
						Environnement.getEnvironnement().ennemis.add(new EnnemiEvol1(212+ennemisStock.get(i)[2], ennemisStock.get(i)[3], ennemisStock.get(i)[4], ennemisStock.get(i)[5], bonus));
					else if (ennemisStock.get(i)[1]==2)
						Environnement.getEnvironnement().ennemis.add(new EnnemiEvol2(212+ennemisStock.get(i)[2], ennemisStock.get(i)[3], ennemisStock.get(i)[4], ennemisStock.get(i)[5], bonus, ennemisStock.get(i)[8]));
					else if (ennemisStock.get(i)[1]==3)
						Environnement.getEnvironnement().ennemis.add(new EnnemiEvol3(212+ennemisStock.get(i)[2], ennemisStock.get(i)[3], ennemisStock.get(i)[4], ennemisStock.get(i)[5], bonus, ennemisStock.get(i)[8]));
					else if (ennemisStock.get(i)[1]==4)
						Environnement.getEnvironnement().ennemis.add(new EnnemiMine(212+ennemisStock.get(i)[2], ennemisStock.get(i)[3], ennemisStock.get(i)[4], ennemisStock.get(i)[5], bonus, ennemisStock.get(i)[8]));
					else if (ennemisStock.get(i)[1]==5)
						Environnement.getEnvironnement().ennemis.add(new EnnemiEvol5(212+ennemisStock.get(i)[2], ennemisStock.get(i)[3], ennemisStock.get(i)[4], ennemisStock.get(i)[5], bonus));
					else if (ennemisStock.get(i)[1]==6)
						Environnement.getEnvironnement().ennemis.add(new TankSmall(212+ennemisStock.get(i)[2], ennemisStock.get(i)[3], ennemisStock.get(i)[4], ennemisStock.get(i)[5], bonus, ennemisStock.get(i)[8]));
					else if (ennemisStock.get(i)[1]==7)
						Environnement.getEnvironnement().ennemis.add(new TankMed(212+ennemisStock.get(i)[2], ennemisStock.get(i)[3], ennemisStock.get(i)[4], ennemisStock.get(i)[5], bonus, ennemisStock.get(i)[8]));
					else if (ennemisStock.get(i)[1]==8)
						Environnement.getEnvironnement().ennemis.add(new Train(ennemisStock.get(i)[2], ennemisStock.get(i)[3], ennemisStock.get(i)[4], bonus));
					else if (ennemisStock.get(i)[1]==100)
						Environnement.getEnvironnement().ennemis.add(new Boss1());
					else if (ennemisStock.get(i)[1]==101)
						Environnement.getEnvironnement().ennemis.add(new Boss2());
					else if (ennemisStock.get(i)[1]==102)
						Environnement.getEnvironnement().ennemis.add(new Boss3());
				}
				catch(Exception e){ }
				// The row is removed even if its constructor threw. Decrementing i keeps the index
				// on the next row, which has shifted into slot i.
				ennemisStock.remove(i);
				i--;
			}
			else
				ok=true;
		}
	}

}
