/*
 * Starts the shuffle variant of the typing tetris game as a Swing applet. init reads the lang,
 * resMan and resPrefix applet parameters and installs the Metal look and feel with WhiteTheme. On
 * the event dispatch thread it then configures Labels and the resource manager before createGui
 * builds the controller and adds its main panel. createController and createCellRenderer are
 * overridable hooks that choose the controller and the table cell renderer.
 */
package alredex.app;

import alredex.dao.DaoFactory;
import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.commons.UrlResourceManager;
import alredex.ui.commons.view.WhiteTheme;
import alredex.ui.typingtetris.controller.ShuffleTypingTetrisControllerImpl;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.view.MainPanel;
import alredex.ui.typingtetris.view.ShuffleTextPaneRenderer;

import java.awt.Color;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;
import javax.swing.table.TableCellRenderer;

public class ShuffleTypingTetrisApplet extends JApplet{

	TypingTetrisController controller;
	@Override
	public void init(){
		final String lang = getParameter("lang");
		final String resMan = getParameter("resMan");
		final String resPrefix = getParameter("resPrefix");
		
		// The theme must be set before the Metal look and feel is installed, because the look and
		// feel picks up the current theme when it loads.
		applyTheme(new WhiteTheme());
		setLookAndFeel();

		try {
			// invokeAndWait blocks init until setup finishes on the event dispatch thread. The
			// resource manager and prefix are set before Labels.init because init reads its labels
			// file through that manager.
			SwingUtilities.invokeAndWait(new Runnable(){
				public void run() {
					Labels.setLang(lang);	
					FrLogger.debug("getCodeBase="+getCodeBase());

					ResourceManagerFactory.getInstance().setActualResManager(resMan);
					if (resPrefix != null) {
						UrlResourceManager.getInstance().setPathPrefix(resPrefix);
					}
					Labels.setGameName(GameNames.TYPING_TETRIS.getGameName());
					Labels.init();
					createGui();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("createGUI didn't complete successfully");
		}
	}
	
	private void applyTheme(MetalTheme theme){
		MetalLookAndFeel.setCurrentTheme(theme);
	}
	
	private void setLookAndFeel() {
		try {
			UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
			SwingUtilities.updateComponentTreeUI(this);
		}catch (Exception e) { 
			System.out.println(e);
		}
	}
	
	private void createGui(){
		setSize(MainPanel.WIDTH, MainPanel.HEIGHT);
		setBackground(Color.WHITE);
		controller = createController();
		controller.initGui();
		controller.init();
		DaoFactory.getInstance().setActualDB(DaoFactory.MY_SQL_DB);
		controller.getMainPanel().getMainLayeredPane().getTypingTetrisTable().setTableCellRenderer(createCellRenderer());
		add(controller.getMainPanel());
		repaint();
	}

	protected TypingTetrisController createController() {
		return new ShuffleTypingTetrisControllerImpl();
	}

	protected TableCellRenderer createCellRenderer() {
		return new ShuffleTextPaneRenderer();
	}
}
