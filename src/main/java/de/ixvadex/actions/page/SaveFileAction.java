/*
 * Imports the named file through the FileImportHandler held as document and passes the inherited
 * pending value. A failed import reports -1 instead of completing.
 */
package de.ixvadex.actions.page;

import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.spread.file.FileImportHandler;
import de.ixvadex.undo.AbstractUndoAction;

public final class SaveFileAction extends AbstractUndoAction {
	private String fileName;
	public SaveFileAction(ManagedContext a_provider,
			PicturePage a_document,String name) {
		super(a_provider,a_document);
		fileName = name;
		}
	public final void execute() {
		if(!	((FileImportHandler)document).
				importFile(fileName,pending)) {
			moveForward(-1);
			return;
			}
		complete();
		}
		}
