/*
 * Base for page-operation factories over a DocumentEditor. Each one builds its parameter chain
 * from a DocumentContextFiller. It counts as enabled only when the inherited check passes and the
 * editor holds a document that reports itself ready.
 */
package de.ixvadex.actions.page;

import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.action.chain.ChainLink;

public abstract class BaseOperationFactory extends EngineContext {
	public BaseOperationFactory(
			DocumentEditor a_editor,ModelComponent aHandler) {
		super(a_editor,aHandler);
	}
	@Override
	protected ChainLink createChain() {
		return new DocumentContextFiller(this);
	}
	@Override
	public boolean isEnabled2() {
		if(!super.isEnabled2())
			return false;
		DocumentEditor editor = (DocumentEditor)engine;
		PictureContent doc = editor.getDocument();
		if(doc == null)
			return false;
		return doc.isReady();
		}
}
