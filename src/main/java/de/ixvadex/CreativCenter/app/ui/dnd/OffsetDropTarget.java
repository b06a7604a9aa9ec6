/*
 * Forwards every DropReceiver call to the wrapped target after shifting the point by the offsets
 * set through setOffset. Until setOffset is called, both offsets are 0 and coordinates pass
 * through unchanged. The offsets are plain fields read on each call, so a later setOffset affects
 * all following drops and queries, and the other arguments are passed on untouched.
 */
package de.ixvadex.CreativCenter.app.ui.dnd;

import de.ixvadex.shapes.ShapeBase;
import de.ixvadex.doc.paint.Gimmick;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.doc.pagecontent.image.PicturePage;

/**
 * used to compensate position;
 * adds the offsets to all coordinates before passing them on to the wrapped target
 */
public final class OffsetDropTarget implements DropReceiver {
	private int offsetX;
	private int offsetY;
	private DropReceiver target;


	/**
	 * constructor
	 * @param owner
	 */
	public OffsetDropTarget(DropReceiver owner) {
		// The target is set only here and is never replaced afterwards.
		target = owner;
	}


	/**
	 * used to set the offsets, to compensate the position
	 * @param offsetX
	 * @param offsetY
	 */
	public final void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	
	public final void dropFiles(String[] fileSet, int x, int y) {
		// With offsets (10, -5), a drop at (100, 40) reaches the target at (110, 35); the same
		// shift applies to every method below.
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		target.dropFiles(fileSet, x2, y2);
	}

	
	public final void dropPage(PicturePage p, int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		target.dropPage(p, x2, y2);
	}


	public final void dropText(String text, String filename, int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		target.dropText(text, filename, x2, y2);
	}


	public final void dropGraphic(ShapeBase g, int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		target.dropGraphic(g, x2, y2);
	}


	public final void dropFrame(FrameBase p, int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		target.dropFrame(p, x2, y2);
	}


	public final void dropShape(Gimmick o, int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		target.dropShape(o, x2, y2);
	}


	/**
	 * The queries shift the point exactly like the drops, so a check and the drop that follows it
	 * refer to the same target position.
	 */
	public final boolean acceptsDrop(int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		return target.acceptsDrop(x2, y2);
	}


	public final boolean acceptsType(Class type, int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		return target.acceptsType(type, x2, y2);
	}


	public final boolean canMove(int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		return target.canMove(x2, y2);
	}


	public final boolean canCopy(int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		return target.canCopy(x2, y2);
	}


	public final boolean canLink(int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		return target.canLink(x2, y2);
	}


	public final boolean canDelete(int x, int y) {
		int x2 = x + offsetX;
		int y2 = y + offsetY;
		return target.canDelete(x2, y2);
	}

}
