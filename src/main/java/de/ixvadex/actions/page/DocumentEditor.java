/*
 * Editing contract over pictures. Each set or clear call names its target PictureContent and
 * returns whether it succeeded, and the actions choose their result code from that value. It also
 * exposes the current page, the current document and node-change listener registration.
 */
package de.ixvadex.actions.page;

import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.shapes.ShapeBase;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.undo.PageManager;

public interface DocumentEditor extends PageManager
	{
	boolean setMask(PictureContent doc,ShapeBase frame);
	boolean setStyle(PictureContent doc,FrameBase style);
	boolean setFlag(PictureContent doc,boolean manual);
	boolean clearFlag(PictureContent doc,boolean manual);
	boolean setIndex(PictureContent doc,int anIndex);
	PicturePage getFileInfo();
	PictureContent getDocument();
	void addAction(NodeChangeListener e);
	void removeAction(NodeChangeListener e);
	boolean insertPage(PictureContent anEntry);
	boolean isValid(PictureContent doc);
	}
