/*
 * Wraps an SWT save dialog and asks the user to confirm before it returns the path of a file that
 * already exists. The filter setters pass straight through to the file dialog, so they must be
 * called before selectSaveFile to take effect.
 */
package de.ixvadex.basic.ui;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public final class FileSaveDialog {

	private FileDialog	fileDialog;

	public FileSaveDialog(Shell parent) {

		this.fileDialog = new FileDialog(parent, SWT.SAVE);
	}

	/**
	 * Returns null on cancel and otherwise the chosen path; answering No to the overwrite prompt
	 * reopens the file dialog.
	 */
	public final String selectSaveFile() {

		boolean valid = false;
		String file = null;

		// asks again until the user cancels, picks a new file or agrees to overwrite
		for (; !valid;) {

			file = this.fileDialog.open();
			if (file == null) {
				break;
			}

			File f = new File(file);
			if (!f.exists()) {
				break;
			}

			MessageBox dialog = new MessageBox(this.fileDialog.getParent(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
			dialog.setMessage(file + " ist bereits vorhanden. M\u00f6chten Sie die Datei ersetzen?");

			// Yes ends the loop and keeps this path as the result.
			valid = dialog.open() == SWT.YES;
		}

		return file;
	}

	public final void setFilterExtensions(String[] extensions) {

		this.fileDialog.setFilterExtensions(extensions);
	}

	public final void setFilterNames(String[] names) {

		this.fileDialog.setFilterNames(names);
	}

	public final void setFilterPath(String path) {

		this.fileDialog.setFilterPath(path);
	}
}
