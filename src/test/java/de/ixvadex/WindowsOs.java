package de.ixvadex;

import static org.junit.Assert.assertTrue;

import de.ixvadex.CreativCenter.app.OsSupport;

/**
 * For tests that run the program's Windows commands (through basic/os/OsShell): resolves the
 * program's OS layer once as the launcher does (stubs/de/ixvadex/launcher/WindowsLauncher), then
 * gives the rest of the test JVM its real OS values back.
 */
public final class WindowsOs {

    private static boolean done;

    private WindowsOs() {
    }

    public static synchronized void prepare() throws Exception {
        // A flag, not OsDetector.getOs(): that call would resolve the OS under Linux.
        if (done) {
            return;
        }
        String name = System.getProperty("os.name");
        String arch = System.getProperty("os.arch");
        // Class.forName initialises these classes while the real os.name and os.arch are still
        // set, so their static setup binds to this machine's natives before the values are faked.
        for (String c : new String[] {"org.eclipse.swt.internal.gtk.OS", "org.eclipse.swt.internal.cairo.Cairo",
                "org.eclipse.swt.internal.accessibility.gtk.ATK", "org.eclipse.swt.awt.SWT_AWT", "java.lang.ProcessImpl"}) {
            Class.forName(c);
        }
        // AWT's fonts and toolkit are likewise initialised under the real values.
        java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        java.awt.Toolkit.getDefaultToolkit();
        // This keeps Swing's system look and feel the cross-platform one while os.name reads as
        // Windows.
        if (System.getProperty("swing.systemlaf") == null) {
            System.setProperty("swing.systemlaf", javax.swing.UIManager.getCrossPlatformLookAndFeelClassName());
        }
        System.setProperty("os.name", "Windows XP");
        System.setProperty("os.arch", "x86");
        try {
            assertTrue(OsSupport.isSupportedOs());
            // OsShell is initialised while the JVM reports Windows XP on x86, so whatever it
            // resolves statically is the Windows variant.
            Class.forName("de.ixvadex.basic.os.OsShell");
            // The flag is set only on success, so a failed attempt is retried on the next call.
            done = true;
        } finally {
            // Restored even when the assert or class loading throws.
            System.setProperty("os.name", name);
            System.setProperty("os.arch", arch);
        }
    }
}
