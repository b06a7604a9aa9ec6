/*
 * Context-menu entry 'Bild einfügen' that delegates to a FileOperationFactory. The factory is
 * built from a FileImportHandler rather than from an editor.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import de.ixvadex.spread.file.FileImportHandler;
import de.ixvadex.actions.page.FileOperationFactory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.model.ModelComponent;

/** Kontextmenüoption Bild einfügen */
public final class InsertImageAction extends DefaultComponent implements ModelComponent{
	public InsertImageAction(FileImportHandler fileImportHandler) {
		setTitle("Bild einfügen");
		// The \r\n splits the error text over two lines; the second line asks the user to check
		// that the file is a standard-conforming image.
		setErrorMessage("Datei konnte nicht eingefügt werden.\r\nBitte prüfen Sie," +
		" ob es sich um ein standardkonformes Bild handelt.");
		setHandler(new FileOperationFactory(fileImportHandler, this));
	}
}
