/*
 * Builds a MaskAction from the content of the page under "ph" and the shape under "mas". It is
 * enabled only while the engine, seen as an EditableNode, has a node with a source.
 */
package de.ixvadex.actions.page;

import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.shapes.ShapeBase;
import de.ixvadex.document.model.ops.EditableNode;

import java.util.HashMap;

public final class MaskOperationFactory extends BaseOperationFactory {
	public MaskOperationFactory(
			DocumentEditor a_editor,
			ModelComponent aHandler) {
		super(a_editor,aHandler);
	}
	public final Action resolve(HashMap p,
			ManagedContext a_provider) {
	    PicturePage doc = (PicturePage)
		    p.get("ph");
		// A page must be present under "ph", because its content handler is read without a null
		// check.
		PictureContent phc = doc.getContentHandler();
		ShapeBase mas = (ShapeBase)
			p.get("mas");
		if(phc != null&& mas != null)
				return new MaskAction(a_provider,phc,mas);
		return null;
		}
	@Override
	public final boolean isEnabled2() {
		// Any exception, such as a failed cast or a null node, counts as disabled. The inherited
		// ready-document check is not applied here.
		try {
			EditableNode doc = (EditableNode)engine;
			return doc.getNode().hasSource();
			}
		catch(Exception ex) {
			return false;
			}
		}
}
