package de.ixvadex.CreativCenter.app;

import de.ixvadex.basic.os.OsDetector;
import de.ixvadex.basic.os.OsInfo;
import de.ixvadex.basic.os.windows.Win2000Os;
import de.ixvadex.basic.os.windows.Win95Os;
import de.ixvadex.basic.os.windows.Win98Os;
import de.ixvadex.basic.os.windows.WinMeOs;
import de.ixvadex.basic.os.windows.WinVistaOs;
import de.ixvadex.basic.os.windows.WinXpOs;

import java.util.Hashtable;

/**
 * Manages a list of OS and class mappings needed to run the application.
 */
public final class OsSupport {

    static {
        // Registration happens when the class is loaded, before isSupportedOs can run.
        OsDetector.register("Windows 2000", Win2000Os.factory);
        OsDetector.register("Windows XP", WinXpOs.factory4);
        OsDetector.register("Windows 95", Win95Os.factory);
        OsDetector.register("Windows 98", Win98Os.factory2);
        OsDetector.register("Windows Me", WinMeOs.factory3);
        String username = System.getProperty("user.name");
        // Vista is registered only when the user.name system property equals this value.
        if (username.equals("def")) {
            System.out.println("hdv");
            OsDetector.register("Windows Vista", WinVistaOs.factory5);
        }
    }

    /** The hash table of supported architectures. */
    private static Hashtable supportedSystems;
    static {
        supportedSystems = new Hashtable();
        // Only x86 is accepted. Any other architecture fails the check.
        supportedSystems.put("x86", true);
    }

    /**
     * Checks if the OS and architecture are supported.
     * 
     * @return True if OS and architecture are supported.
     */
    public static boolean isSupportedOs() {
        // The architecture is checked first; then the OS must have a registered entry.
        String arch = OsDetector.getArch();
        if (!Boolean.TRUE.equals(supportedSystems.get(arch))) {
            return false;
        }

        OsInfo drivers = OsDetector.getOs();
        if (drivers == null) {
            return false;
        }

        return true;
    }

}
