package de.ixvadex.CreativCenter.app.transfer.job;

import de.ixvadex.pagecache.CachedPage;

/**
 * Ein Transferauftrag fuer ftp/transfer/FtpTransfer: lokale Datei, Name auf dem Server, Groesse
 * und der Stand der Uebertragung, der bei einem Abbruch fuer die Wiederaufnahme erhalten bleibt.
 * Als Seiteneintrag (CachedPage, Pfad der lokalen Datei) kann ein abgebrochener Auftrag in einer
 * Liste gespeichert werden.
 */
public abstract class TransferJob extends CachedPage {
	/**
	 * @param localPath Pfad der lokalen Datei
	 */
	protected TransferJob(final String localPath) {
		// The local path is handed to CachedPage as the page entry. Example: transferredBytes 4096
		// of totalBytes 10000 resumes at byte 4096 with 5904 left.
		super(localPath);
	}

	/**
	 * Dateiname auf dem Server.
	 */
	public String remoteName;

	/**
	 * Groesse der Datei in Bytes.
	 */
	public long totalBytes;

	/**
	 * Bereits uebertragene Bytes; Startposition der naechsten Uebertragung.
	 */
	public long transferredBytes;

	/**
	 * Binaer uebertragen (TYPE I).
	 */
	public boolean binary;

	/**
	 * @return Pfad der lokalen Datei, die hochgeladen wird
	 */
	public abstract String getLocalPath();
}
