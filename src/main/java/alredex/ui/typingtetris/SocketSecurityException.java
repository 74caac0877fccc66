/*
 * Checked exception raised when a socket permission check is refused, so callers must catch or
 * declare it.
 */
package alredex.ui.typingtetris;

public class SocketSecurityException extends Exception {

	private static final long serialVersionUID = -6689165809485807888L;

	public SocketSecurityException() {
		super();
	}

	public SocketSecurityException(String message) {
		super(message);
	}

}
