package de.ixvadex.ftp.transfer;

import de.ixvadex.CreativCenter.app.transfer.job.TransferJob;
import de.ixvadex.progress.Task;

import java.util.concurrent.CancellationException;

import org.apache.commons.net.io.CopyStreamEvent;
import org.apache.commons.net.io.CopyStreamListener;

/**
 * Überwacht den Transfer-Fortschritt und informiert einen
 * {@link Task}.
 *
 */
public final class TransferProgressListener implements CopyStreamListener {
    /**
     * Letzter Prozentwert inkl. Nachkomma.
     */
    private double percent;
    /**
     * Job, für den Fortschritt überwacht wird.
     */
    private final TransferJob job;
    /**
     * Fortschrittsmonitor für den Job.
     */
    private final Task monitor;
    /**
     * Gibt an, bei welchem Fortschritt zuletzt eine Benachrichtigung an den
     * Monitor geschickt wurde.
     */
    private double lastReportedBytes;

    /**
     * Erzeugt einen TransferProgressListener.
     *
     *
     * @param monitorMeTask
     *            Monitor, der mit Fortschrittsangaben über die Bytes gefüllt
     *            wird.
     * @param jobPrm
     *            Job, dessen Fortschritt überwacht wird.
     */
    public TransferProgressListener(
            final Task monitorMeTask,
            final TransferJob jobPrm) {
        // The monitor receives progress, messages and the cancel check.
        this.monitor = monitorMeTask;

        this.job = jobPrm;

        //Set Startwert
        this.lastReportedBytes = jobPrm.transferredBytes;
    }

    /**
     * Wird mit der Anzahl der zuletzt übertragenen Byte aufgerufen.
     *
     * @param transferred
     *            Anzahl der zuletzt übertragenen Bytes.
     */
    @Override
    public void bytesTransferred(final long totalBytesTransferred, final int transferred, final long streamSize) {
        // transferred is the size of the latest chunk, not a running total, so it is added to the
        // job's count.
        long bytesTransferedTotal = this.job.transferredBytes + transferred;

        //Job bekommt immer den neuesten Wert
        this.job.transferredBytes = bytesTransferedTotal;

        // Reports only after more than 10240 bytes since the last report, which limits UI updates.
        if (bytesTransferedTotal - lastReportedBytes > 10240) {

            final long dataSizeTotal = this.job.totalBytes;

            // Werte nur bis kB halten.
            long currentAplWorkkB = bytesTransferedTotal / 1024;
            long totalCountkB = dataSizeTotal / 1024;
            // Example: 5242880 of 10485760 bytes gives 50.0, shown as 50. A totalBytes of 0 yields
            // NaN or Infinity here.
            this.percent = 100 * ((double) bytesTransferedTotal / dataSizeTotal);
            this.monitor.setProgress((int) percent);
            this.lastReportedBytes = bytesTransferedTotal;
            monitor.setMessage(
                    currentAplWorkkB + "kB von " + totalCountkB + "kB übertragen.");

        }

        // Checked on every chunk, so cancellation interrupts the upload within one chunk.
        if (monitor.isUndone()) {
            throw new CancellationException("transfer cancelled");
        }
    }

    /**
     * Ereignisform derselben Meldung; gibt die Anzahl der zuletzt übertragenen Bytes weiter.
     */
    @Override
    public void bytesTransferred(final CopyStreamEvent event) {
        bytesTransferred(event.getTotalBytesTransferred(), event.getBytesTransferred(), event.getStreamSize());
    }
}
