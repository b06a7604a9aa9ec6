/*
 * Declares the callbacks a drop target implements: one drop method each for files, pages, text,
 * graphics, frames and shapes at a point, plus queries asking whether a drop, a given type, or a
 * move, copy, link or delete is allowed at that point.
 */
package de.ixvadex.CreativCenter.app.ui.dnd;

import de.ixvadex.shapes.ShapeBase;
import de.ixvadex.doc.paint.Gimmick;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.doc.pagecontent.image.PicturePage;

/**
 * beschreibt ein objekt, welches drops entgegennehmen soll
 */
public interface DropReceiver {
	public void dropFiles      (String[] fileSet, int x, int y);
	public void dropPage       (PicturePage p, int x, int y);
	public void dropText       (String text, String filename, int x, int y);
	public void dropGraphic    (ShapeBase g, int x, int y);
	public void dropFrame      (FrameBase p, int x, int y);
	public void dropShape      (Gimmick o, int x, int y);
	public boolean acceptsDrop (int x, int y);
	public boolean acceptsType (Class c, int x, int y);
	public boolean canMove     (int x, int y);
	public boolean canCopy     (int x, int y);
	public boolean canLink     (int x, int y);
	public boolean canDelete   (int x, int y);

}
