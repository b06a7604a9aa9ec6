package de.ixvadex.launcher;

import de.ixvadex.CreativCenter.app.CreativCenter;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

import javax.swing.UIManager;

/**
 * Windows stand-in: starts CreativCenter on Linux as if on 32-bit Windows XP. SWT's native
 * libraries, the process launcher, the socket options and AWT (graphics environment with its fonts, toolkit,
 * UIManager) are set up first,
 * under the real os.name and os.arch, because neither loads under Windows values; then os.name and
 * os.arch are set to "Windows XP" and "x86" and the program starts. The program's own OS check and
 * installation key check stay in force. The Windows commands it runs (cmd, reg) must be found on
 * the PATH (stubs/bin), and TEMP must be set.
 */
public final class WindowsLauncher {

	/**
	 * Classes whose loading loads SWT's native libraries.
	 */
	private static final String[] SWT_CLASSES = { "org.eclipse.swt.internal.gtk.OS",
			"org.eclipse.swt.internal.cairo.Cairo",
			"org.eclipse.swt.internal.accessibility.gtk.ATK", "org.eclipse.swt.awt.SWT_AWT" };

	private WindowsLauncher() {
	}

	/**
	 * Prepares SWT and AWT under the real system values and switches to the Windows ones.
	 */
	public static void prepare() throws ClassNotFoundException {
		for (int i = 0; i < SWT_CLASSES.length; i++) {
			Class.forName(SWT_CLASSES[i]);
		}
		// The process launcher picks its mechanism from os.name once, and fails for Windows names.
		Class.forName("java.lang.ProcessImpl");
		// So do Java's socket options, which every socket (sun.nio.ch.Net) needs.
		Class.forName("jdk.net.ExtendedSocketOptions");
		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		environment.getAvailableFontFamilyNames();
		Toolkit.getDefaultToolkit();
		// The Windows look and feel does not load here: the system look and feel is one that
		// exists (Metal, unless swing.systemlaf is given).
		if (System.getProperty("swing.systemlaf") == null) {
			System.setProperty("swing.systemlaf", UIManager.getCrossPlatformLookAndFeelClassName());
		}
		if (System.getenv("TEMP") == null) {
			System.err.println("TEMP is not set");
		}
		System.setProperty("os.name", "Windows XP");
		System.setProperty("os.arch", "x86");
	}

	public static void main(String[] args) throws Exception {
		prepare();
		CreativCenter.main(args);
	}
}
