package de.ixvadex.CreativCenter.app.core.order;

import de.ixvadex.CreativCenter.app.transfer.job.TransferJob;

import java.io.File;

/**
 * An order file to upload: the local file, its name on the server and how many bytes of it the
 * server already holds. It is the FTP transfer job of the online order and, while an upload is
 * unfinished, an entry of the upload store (UploadQueue), which keeps it as "source;name;bytes".
 */
public final class OrderFileEntry extends TransferJob {

	/**
	 * The local path of the order file as it was chosen.
	 */
	public final String sourceName;

	/**
	 * @param sourceName    local path of the order file
	 * @param remoteName    name of the file on the server
	 * @param uploadedBytes bytes already on the server, where the next upload starts
	 */
	public OrderFileEntry(final String sourceName, final String remoteName, final long uploadedBytes) {
		super(sourceName);
		this.sourceName = sourceName;
		this.remoteName = remoteName;
		this.transferredBytes = uploadedBytes;
		// The total is read from disk once, here. A missing file gives 0, and later changes to the
		// file are not seen.
		this.totalBytes = new File(sourceName).length();
		// Transferred as binary, since the order file is an encrypted archive, not text.
		this.binary = true;
	}

	/**
	 * @return the local path of the order file
	 */
	public final String getOrderFilePath() {
		return sourceName;
	}

	public final String getLocalPath() {
		return sourceName;
	}

	/**
	 * The stored form read back by UploadQueue.findPage, e.g. "C:/b/Urlaub.cco;20090101-120000-ab12cd34.cco;2048".
	 */
	@Override
	public final String toString() {
		// The fields are joined with ';' without escaping, so this splits back into three parts
		// only while neither name contains ';'.
		return sourceName + ";" + remoteName + ";" + transferredBytes;
	}
}
