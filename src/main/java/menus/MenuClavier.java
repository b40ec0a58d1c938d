/*
 * Key-binding screen: rows 0 to 6 name game actions with their current key, row 7 saves and row 8
 * leaves. refresh navigates rows until Enter on an action row sets waitKey, then takes the next
 * key as that row's binding unless another action already uses it. writeOptions saves numTouches
 * to Data/clavier.dat, and shape draws the rows plus status messages chosen by three flags.
 */
package menus;

import controles.SonManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.swing.ImageIcon;

public class MenuClavier extends Menu {
	private boolean waitKey;
	/**
	 * Result of the last save and of the last rejected capture; moving the cursor clears both.
	 */
	private boolean touchesModifies;
	private boolean toucheDejaPrise;
	private String[] touches;
	private int[] numTouches;
	private static final long serialVersionUID = 1L;
	public MenuClavier()
	{
		
				
		
		fond = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Menus/options.png"));
		touches= new String[]{"UP","DOWN","LEFT", "RIGHT","FIRE", "BOMB", "PAUSE","    APPLY CHANGES","         BACK"};
		// Indexes 0 to 6 must follow the order of touches, since writeOptions maps 0 up, 1 down, 2
		// left, 3 right, 4 shoot, 5 bomb, 6 pause.
		numTouches=clavier.getListeTouches();
		
	}
	
	public boolean writeOptions()
	{
		Properties lecteur = new Properties();// gestionnaire de fichier de Java

		// Existing entries are loaded first so other keys in the file survive; the input closes
		// before the output stream below truncates it.
		try	(FileInputStream fichier = new FileInputStream("Data/clavier.dat")) {
			lecteur.load(fichier);
		}
		catch(Exception e){} // pas encore de fichier : il est créé ci-dessous
		
		try	(FileOutputStream fichier2 = new FileOutputStream ("Data/clavier.dat")) {
			
			lecteur.setProperty("left",Integer.toString(numTouches[2]));
			lecteur.setProperty("right",Integer.toString(numTouches[3]));
			lecteur.setProperty("up",Integer.toString(numTouches[0]));	
			lecteur.setProperty("down",Integer.toString(numTouches[1]));
			lecteur.setProperty("shoot",Integer.toString(numTouches[4]));
			lecteur.setProperty("bomb",Integer.toString(numTouches[5]));
			lecteur.setProperty("pause",Integer.toString(numTouches[6]));
			
			lecteur.store(fichier2,null);
			return true;
			

		}
		catch(Exception e){}
		return false;
	}
	
	public void refresh(long t)
	{
		
		boucle=System.currentTimeMillis();// timer
		if(!clavier.isHaut() && !clavier.isBas() && !clavier.isGauche() && !clavier.isDroite()) dernierDeplacement=boucle-300;
		
			// Same repeat timing as the base menu, and the capture branch below is gated by it
			// too.
			if(boucle-dernierDeplacement>200)//fixer une vitesse de deplacement
			{
			
		
			if(!waitKey)
			{
						if (clavier.isHaut())
							{
							choix--;
							if(choix<0) choix=touches.length-1;
							dernierDeplacement=boucle;
							touchesModifies=false;
							toucheDejaPrise=false;
							SonManager.getSonManager().jouerBeep();
							}
						else if (clavier.isBas())
							{
							choix=(choix+1)%touches.length;
							dernierDeplacement=boucle;
							touchesModifies=false;
							toucheDejaPrise=false;
							SonManager.getSonManager().jouerBeep();

							}
						else if (clavier.isEntrer() && choix<7)
							{
							clavier.entrerOk();
							waitKey=true;
							toucheDejaPrise=false;
							SonManager.getSonManager().jouerBeep();
							
							}
						else if (clavier.isEntrer() && choix==7 )
						{
							clavier.entrerOk();
							// touchesModifies takes the save result, so the saved message shows
							// only when writing succeeded.
							touchesModifies=writeOptions();
							clavier.loadKeys();
							toucheDejaPrise=false;
							SonManager.getSonManager().jouerBeep();
						}
						
					}
					else
					{
							// Escape and Enter are never accepted as bindings; while one of them
							// is the last key, capture keeps waiting.
							if(clavier.getDerniereToucheAppuye()!=KeyEvent.VK_ESCAPE && clavier.getDerniereToucheAppuye()!=KeyEvent.VK_ENTER )
							{
							
							boolean ok = true;
								// Rejects a key bound to any other action, but re-pressing this
								// row's own key is accepted. E.g. with UP on code 38, capturing
								// DOWN and pressing 38 sets toucheDejaPrise and leaves DOWN
								// unchanged.
								for(int i=0;i<numTouches.length;i++)
								{
									if(clavier.getDerniereToucheAppuye()==numTouches[i] && choix!=i)
									{
										ok=false;
									}
								}
							
							
							if(ok) numTouches[choix]=clavier.getDerniereToucheAppuye();
							else toucheDejaPrise = true;
							waitKey=false;
							clavier.allOk();
							}
					}
			
		}
	}
	
public void shape(Graphics2D graphics2D)
	{
	
		
		
		// fast rendering, text antialiasing on
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
		graphics2D.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
		graphics2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		graphics2D.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE);
		
		
		graphics2D.fillRect(0, 0, 800, 600);
		graphics2D.drawImage(fond.getImage(),0,0, null);
		
		graphics2D.setFont(new Font("Monospaced", Font.BOLD, 13));//fonte specifique
		

			for(int i=0;i<touches.length;i++)
			{
				
				
				if(i==choix) 	graphics2D.setColor(Color.blue);
				else graphics2D.setColor(Color.black);
				// Only the seven action rows get a key name; rows are 20 px apart from y 175, so
				// APPLY CHANGES (i=7) is at y 315.
				if(i<7) graphics2D.drawString(":     "+KeyEvent.getKeyText(numTouches[i]), 830, 175+i*20);
				graphics2D.drawString(touches[i], 770,175+i*20);
			}
			
			if(waitKey)
			{
				graphics2D.setColor(Color.black);
				graphics2D.setFont(new Font("Monospaced",Font.BOLD,30));
				graphics2D.drawString("PRESS A NON ASSIGNED KEY",330, 585);
			}
			
			if(touchesModifies)
			{
				graphics2D.setColor(Color.black);
				graphics2D.setFont(new Font("Monospaced",Font.BOLD,30));
				graphics2D.drawString("KEYS SUCCEFULLY SAVED",330, 585);
			}
			
			if(toucheDejaPrise)
			{
				graphics2D.setColor(Color.black);
				graphics2D.setFont(new Font("Monospaced",Font.BOLD,30));
				graphics2D.drawString("ERROR KEY ALREADY ASSIGNED",320, 585);
			}


			
		
		
		
		
	}
	
	
	public boolean getGoMenuOption()
	 {
		 if((clavier.isEntrer() && choix==8) || clavier.isESC())
		 {
			 // Resets the cursor so the screen opens on the first row next time.
			 choix=0;
			 clavier.allOk();
			 return true;
		 }
		 return false;
	 	} 
	
	public String getTypeDeMenu() {
		
		// Returns a constant because this class never sets the inherited typeDeMenu.
		return "MenuClavier";
	}
}
