/*
 * Wraps the JVM security manager in a lazily created, synchronized singleton. It asks the
 * installed manager for connect and resolve rights to one fixed host, and turns a refusal into a
 * checked SocketSecurityException carrying a localized label. checkPermission simply delegates to
 * checkSocketPermission.
 */
package alredex.ui.typingtetris;

import alredex.app.Labels;

import java.net.SocketPermission;

public class SecurityManager {
	
	private static SecurityManager instance;
	
	public static synchronized SecurityManager getInstance() {
		if (null == instance) {
			instance = new SecurityManager();
		}
		return instance;
	}
	
	public void checkPermission() throws SocketSecurityException {
		checkSocketPermission();
	}
	
	public void checkSocketPermission() throws SocketSecurityException {
		SocketPermission sPerm = new SocketPermission("wordgame.example", "connect,resolve");
		java.lang.SecurityManager smg = System.getSecurityManager();
		// With no JVM security manager installed, the check passes without throwing.
		if (smg != null) {
			try {
				smg.checkPermission(sPerm);
			} catch (SecurityException e) {
				throw new SocketSecurityException(Labels.SECURITY_EXCEPTION_LABEL.getLabel());
			}
		}
		
	}
	

}
