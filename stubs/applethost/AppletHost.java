package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the browser's Java plug-in, which hosts the applets: it creates the applet class
 * named first on the command line, hands it the name=value parameters that follow and the working
 * directory as its code base, calls init and start, and shows it in a frame of the applet's size.
 * Usage: AppletHost alredex.app.ShuffleTypingTetrisApplet lang=EN resMan=LocalResourceManager
 */
public class AppletHost implements AppletStub {

	private final Map<String, String> parameters = new HashMap<String, String>();
	private final URL codeBase;

	public AppletHost(Map<String, String> parameters) throws MalformedURLException {
		this.parameters.putAll(parameters);
		this.codeBase = new File(".").getAbsoluteFile().toURI().toURL();
	}

	/**
	 * Creates, initializes and starts the applet; the frame is shown on the event dispatch thread.
	 */
	public static Applet start(String appletClass, Map<String, String> parameters) throws Exception {
		final Applet applet = (Applet) Class.forName(appletClass).getDeclaredConstructor().newInstance();
		applet.setStub(new AppletHost(parameters));
		applet.init();
		applet.start();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JFrame frame = new JFrame(applet.getClass().getSimpleName());
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.getContentPane().setPreferredSize(applet.getSize());
				frame.add(applet);
				frame.pack();
				frame.setVisible(true);
			}
		});
		return applet;
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		start(args[0], parameters);
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return codeBase;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
