/*
 * Turns a parameter map holding a page under "ph" and a file name under "fn" into a
 * SaveFileAction.
 */
package de.ixvadex.actions.page;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.document.model.ops.PageOperation;
import de.ixvadex.spread.file.FileImportHandler;

import java.util.HashMap;

public final class FileOperationFactory extends PageOperation {
	public FileOperationFactory(
			FileImportHandler a_editor,
			ModelComponent aHandler) {
		super(a_editor,aHandler);
	}
	public final Action resolve(HashMap p,
			ManagedContext a_provider) {
	    PicturePage phc = (PicturePage)
		    p.get("ph");
		String fileName = (String)p.get("fn");
		// If either entry is missing, no action is built. Both values are logged first, and
		// StringBuilder shows a null one as the text null.
		if(phc == null || fileName == null)
			{
			DebugLog.log(new StringBuilder(16).append("pfn ").append(fileName).
					append(" ").append(phc).toString(),
					3,this);
				return null; 
			}
		return new SaveFileAction(a_provider,phc,fileName);
		}
}
