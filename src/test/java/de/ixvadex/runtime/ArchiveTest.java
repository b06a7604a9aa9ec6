/*
 * Before any test runs, packs the repository's ui folder into custom.dll in a temporary install
 * directory, resolving ui through an environment rooted at the working directory. It then points
 * the shared ResourceContext singleton at the install directory, which every test unpacks from and
 * reads through. After all tests the singleton's environment is set back to null.
 */
package de.ixvadex.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.CreativCenter.ArchiveDrivers;
import de.ixvadex.settings.ColorScheme;
import de.ixvadex.settings.PathSettings;

/**
 * The program archive: the "ui" folder of the repository is packed into an encrypted custom.dll
 * through the program's own driver and unpacked into another installation, whose settings then
 * read the ui properties.
 */
public class ArchiveTest {

    /**
     * Shared by all tests and set once in packAndUnpack.
     */
    private static File install;

    @BeforeClass
    public static void packAndUnpack() throws Exception {
        install = Files.createTempDirectory("install").toFile();
        ResourceContext context = ResourceContext.getInstance();
        // Packing resolves ui through this working-directory environment, so it has to be set
        // before pack is called.
        context.setEnvironment(new Environment(new File(".").getAbsolutePath()));
        assertTrue(new Archive(install.getPath() + "/", "custom.dll", ArchiveDrivers.archiveDriver).pack("ui", context));
        // From here on, every lookup through the singleton resolves against the install directory.
        context.setEnvironment(new Environment(install.getPath()));
    }

    @AfterClass
    public static void forgetInstall() {
        ResourceContext.getInstance().setEnvironment(null);
    }

    @Test
    public void unpacksAnEntryOfTheEncryptedArchive() throws Exception {
        // Only the first four bytes of the packed file are read, and they must spell RAES in
        // ASCII.
        byte[] head = Arrays.copyOf(Files.readAllBytes(new File(install, "custom.dll").toPath()), 4);
        assertEquals("RAES", new String(head, "US-ASCII"));
        Archive archive = new Archive(install.getPath() + "/", "custom.dll", ArchiveDrivers.archiveDriver);
        ResourceContext context = ResourceContext.getInstance();
        // Unpacking an entry held in the archive must succeed and create ui/ui.properties, and an
        // entry name the archive lacks makes unpack return false.
        assertTrue(archive.unpack("ui", context));
        assertTrue(new File(install, "ui/ui.properties").isFile());
        assertFalse(archive.unpack("nothing", context));
    }

    @Test
    public void settingsReadTheUnpackedUiProperties() {
        ResourceContext context = ResourceContext.getInstance();
        // Unpacks again instead of relying on the other test, because JUnit sets no order between
        // test methods.
        assertTrue(new Archive(install.getPath() + "/", "custom.dll", ArchiveDrivers.archiveDriver).unpack("ui", context));
        // Both settings classes read the same ui properties, so the icons path and the raster
        // colour with alpha 120 have to come from the unpacked file.
        PathSettings paths = new PathSettings(context.getProperties("ui"), context.getEnvironment());
        assertEquals("ui/icons/", paths.getIconsDir());
        ColorScheme colors = new ColorScheme(context.getProperties("ui"), context.getEnvironment());
        assertEquals(new Color(180, 180, 180, 120), colors.getRaster());
    }
}
