package de.ixvadex.actions.page;

import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PicturePage2;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.shapes.ShapeBase;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.undo.PageManager;

/**
 * Page editing operations. Each boolean return tells the caller whether the change was applied.
 */
public interface DocumentEditor extends PageManager
	{
	/**
	 * Returns false when the mask could not be set. The actions treat that as a failure.
	 */
	boolean setMask(PicturePage2 doc,ShapeBase frame);
	boolean setStyle(PicturePage2 doc,FrameBase style);
	/**
	 * FlagAction relies on the inverse value to undo this change.
	 */
	boolean setFlag(PicturePage2 doc,boolean manual);
	boolean clearFlag(PicturePage2 doc,boolean manual);
	boolean setIndex(PicturePage2 doc,int anIndex);
	PicturePage getFileInfo();
	PicturePage2 getDocument();
	void addAction(NodeChangeListener e);
	void removeAction(NodeChangeListener e);
	boolean insertPage(PicturePage2 anEntry);
	boolean isValid(PicturePage2 doc);
	}
