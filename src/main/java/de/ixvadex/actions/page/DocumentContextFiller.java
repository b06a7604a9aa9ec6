/*
 * Chain link that makes sure the "ph" entry is set before the parameter map reaches the inherited
 * filler.
 */
package de.ixvadex.actions.page;

import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.action.history.ContextFiller;

import java.util.HashMap;

public final class DocumentContextFiller extends    
		ContextFiller{
	private BaseOperationFactory owner;
	protected DocumentContextFiller(BaseOperationFactory aFactory) {
		owner = aFactory;
		}
	// falls back to the editor's page when the parameters name none
	@Override
	public final void apply(HashMap p) {
		PicturePage doc = (PicturePage)p.get("ph");
		if(doc == null) {
			doc = ((DocumentEditor)owner.getEngine()).
					getFileInfo();
			}
		// The entry is written back even when it was already present. It can still be null if the
		// editor returns no page.
		p.put("ph",doc);
		super.apply(p); 
		}
		}
