/*
 * Checks that the applet loads its labels, word list and images over HTTP when it is given the URL
 * resource manager. Before each test, a JDK HttpServer serves files from src/main/resources on a
 * free local port and records each path it serves. The test starts the applet with a resPrefix
 * pointing at that port. It then checks the startup label, the served paths, the play icon's
 * width, and that a falling word comes from the served word list.
 */
package alredex.app;

import static alredex.app.AppletTestSupport.click;
import static alredex.app.AppletTestSupport.find;
import static alredex.app.AppletTestSupport.onEdt;
import static alredex.app.AppletTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alredex.ui.commons.Utils;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.view.MainPanel;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UrlResourcesTest {

	private HttpServer server;
	/**
	 * Concurrent set, because the server's handler thread adds paths while the test thread reads
	 * them.
	 */
	private final Set<String> served = new ConcurrentSkipListSet<String>();

	@Before
	public void serveTheResources() throws Exception {
		final Path root = Paths.get("src/main/resources");
		// Port 0 lets the system pick a free port, so the prefix must read the real port back from
		// getAddress; backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Dropping the leading slash makes the path relative, so "/resources/labels/x.xml"
			// resolves to src/main/resources/resources/labels/x.xml.
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
			byte[] body = Files.readAllBytes(file);
			// A path is recorded only after its file was read, so a missing file never counts as
			// served.
			served.add(exchange.getRequestURI().getPath());
			// The body length is known before sending, so a fixed-length response is announced.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void labelsWordsAndImagesComeFromTheWebServer() throws Exception {
		final TypingTetrisController controller = AppletTestSupport.controller(AppletTestSupport.start(
				"alredex.app.ShuffleTypingTetrisApplet", "lang=EN", "resMan=UrlResourceManager",
				"resPrefix=http://127.0.0.1:" + server.getAddress().getPort()));
		final MainPanel main = controller.getMainPanel();
		// The label is read on the event dispatch thread, where Swing components must be touched.
		assertEquals("Press play to start",
				onEdt(() -> find(main.getMainLayeredPane().getStartupScreenPanel(), JLabel.class).getText()));
		assertTrue(served.containsAll(Arrays.asList("/resources/labels/labels_tt_en.xml",
				"/resources/typingtetris/texts/en/WordsFactory.xml", "/resources/images/buttons/play.png")));
		// A width of 48 shows the icon was decoded from the served image bytes, not left empty.
		assertEquals(48, ((ImageIcon) main.getControlButtonsPanel().getPlayButton().getIcon()).getIconWidth());

		// The expected words come from the same file with every XML tag stripped, split on spaces
		// and newlines.
		List<String> words = Arrays.asList(Utils.splitWords(new String(Files.readAllBytes(
				Paths.get("src/main/resources/resources/typingtetris/texts/en/WordsFactory.xml")), StandardCharsets.UTF_8)
				.replaceAll("<[^>]*>", ""), " \n"));
		click(main.getControlButtonsPanel().getPlayButton());
		// Waits up to 5000 ms until the typing index has moved past 1, meaning a word is in play.
		waitFor("a word to fall", 5000, () -> controller.getTableModel().getActualIndexToType() > 1);
		assertTrue(words.contains(controller.getTableModel().getWordsToType().getWords()));
	}
}
