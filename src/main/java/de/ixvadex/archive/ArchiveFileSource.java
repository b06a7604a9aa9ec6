package de.ixvadex.archive;

import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.DefaultArchiveDetector;
import de.schlichtherle.io.File;
import de.schlichtherle.io.FileInputStream;
import de.schlichtherle.io.archive.spi.ArchiveDriver;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.stream.StreamSource;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Liefert Bilder aus zfs-Archiven.
 *
 */
public final class ArchiveFileSource implements StreamSource {
    /**
     * Zugegriffene Datei.
     */
    private File file;

    /**
     * Erzeugt einen Streamlieferanten für Bilder aus einer zfs-Datei.
     *
     * @param filenamePrm
     *      Name einer Datei
     * @param sourcePrm
     *      Pfad.
     * @param detectorPrm
     *      Zip - Detector.
     *
     */
    private ArchiveFileSource(final String filenamePrm, final String sourcePrm, ArchiveDetector detectorPrm) {
        // The path is joined with "/", so sourcePrm is the archive and filenamePrm is an entry
        // inside it.
        this.file = new File(sourcePrm + "/" + filenamePrm, detectorPrm);

    }

    /**
     * Erzeugt einen Streamlieferanten.
     *
     * @param filenamePrm
     *      Name einer Datei
     * @param sourcePrm
     *      Quelle.
     * @param driver
     *      Archivtreiber.
     *
     */
    public ArchiveFileSource(final String filenamePrm, final String sourcePrm, final ArchiveDriver driver) {
        // The detector treats sourcePrm's own extension as an archive handled by driver, so any
        // extension works as an archive.
        this(filenamePrm, sourcePrm, new DefaultArchiveDetector(ArchiveDetector.ALL,
                FileUtils.getFileExtension(sourcePrm),
                driver));
    }

    /* (non-Javadoc)
     * @see de.ixvadex.basic.stream.StreamSource#openStream()
     */
    @Override
    public InputStream openStream() throws FileNotFoundException {
        // Throws FileNotFoundException if the entry is missing from the archive.
        return new FileInputStream(this.file);
    }

    @Override
    public String toString() {
        return "zfsc4 " + this.file.toString();
    }
}
