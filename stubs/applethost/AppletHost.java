package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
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

	public AppletHost(String... parameters) throws MalformedURLException {
		for (String parameter : parameters) {
			int eq = parameter.indexOf('=');
			this.parameters.put(parameter.substring(0, eq), parameter.substring(eq + 1));
		}
		this.codeBase = new File(".").getAbsoluteFile().toURI().toURL();
	}

	/**
	 * Creates, initializes and starts the applet, given its name=value parameters; the frame is
	 * shown on the event dispatch thread.
	 */
	public static Applet start(String appletClass, String... parameters) throws Exception {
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
		start(args[0], Arrays.copyOfRange(args, 1, args.length));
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
