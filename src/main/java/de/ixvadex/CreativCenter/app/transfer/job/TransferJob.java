package de.ixvadex.CreativCenter.app.transfer.job;

/**
 * Ein Transferauftrag fuer ftp/transfer/FtpTransfer: lokale Datei, Name auf dem Server, Groesse
 * und der Stand der Uebertragung, der bei einem Abbruch fuer die Wiederaufnahme erhalten bleibt.
 */
public abstract class TransferJob {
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
