package de.ixvadex.CreativCenter.app.preview.canvas;

import de.ixvadex.CreativCenter.app.commands.page.userlayout.NullStyleListener;
import de.ixvadex.CreativCenter.app.ui.dnd.DropReceiver;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.pagecontent.PageElement;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.doc.paint.Gimmick;
import de.ixvadex.doc.pagecontent.vector.VectorDocument;
import de.ixvadex.shapes.ShapeBase;

import java.util.HashMap;

/**
 * Receives drop operations (files, pictures, styles, shapes, frames, gimmicks)
 * and dispatches them to the canvas' event layers.
 */
public final class PageInputHandler implements DropReceiver {

	private PreviewCanvas page;

	public PageInputHandler(PreviewCanvas page) {
		super();
		this.page = page;
	}

	/**
	 * determines if a drop operation is possible at the specified position
	 */
	public final boolean acceptsDrop(int x, int y) {
		// Every handler in this class acts only while page.paused is true; otherwise each query
		// reports false and each drop is ignored.
		if (this.page.paused == false) {
			return false;
		}
		// A drop is possible only over an existing item, and that item decides whether it takes
		// drops.
		PageItem item = page.queryDocumentAt(x, y);
		if (item == null) {
			return false;
		}
		return item.isDroppable();
	}

	/**
	 * determines, if the item at the specified position accepts objects of the
	 * given class
	 */
	public final boolean acceptsType(@SuppressWarnings("rawtypes") Class objectClass, int x, int y) {
		if (page.paused == false) {
			return false;
		}
		// Positions with no item never accept a type; the item decides by the class offered.
		PageItem item = page.queryDocumentAt(x, y);
		if (item == null) {
			return false;
		}
		return item.accepts(objectClass);
	}

	/**
	 * determines, if the specified position lies within the current page
	 */
	public final boolean canMove(int x, int y) {
		if (page.paused == false) {
			return false;
		}
		// Negative screen coordinates are rejected before the division by zoom, which could
		// otherwise map them into the page.
		if ((x < 0) || (y < 0)) {
			// outside of page area
			return false;
		}
		if (page.currentPage == null) {
			return false;
		}
		// Screen coordinates are divided by the zoom to get page coordinates before the
		// containment test.
		return page.currentPage.containsPoint((x / page.zoom), (y / page.zoom));
	}

	/**
	 * determines, if copies are accepted for the specified data object
	 */
	public final boolean canCopy(int x, int y) {
		if (page.paused == false) {
			return false;
		}
		PageItem item = page.queryDocumentAt(x, y);
		if (item == null) {
			return false;
		}
		return item.isCopyable();
	}

	/**
	 * determines, if a link to the data object can be established
	 */
	public final boolean canLink(int x, int y) {
		if (page.paused == false) {
			return false;
		}
		PageItem item = page.queryDocumentAt(x, y);
		if (item == null) {
			return false;
		}
		return item.isLinkable();
	}

	/**
	 * determines, if a data object can be removed
	 */
	public final boolean canDelete(int x, int y) {
		if (page.paused == false) {
			return false;
		}
		// Deletion depends only on the page's cover phase, not on the position given.
		return page.currentPage.isCoverPhase();
	}

	/**
	 * is called when a file is dropped into the page
	 */
	public final void dropFiles(String[] files, int x, int y) {
		if (page.paused == false) {
			return;
		}
		// Exactly one file is treated as a picture for the item under the cursor; any other count,
		// including zero, goes to the compass layer as a list for the whole current page.
		if (files.length == 1) {
			// single item (picture)
			PicturePage ph = (PicturePage) page.findDocument(x, y, PageElement.class);
			// Nothing is dispatched when no picture lies under a single dropped file; the event is
			// only logged.
			if (ph == null) {
				DebugLog.log("dipn", 3, this);
				return;
			}
			// The target picture is stored in the app context before the label layer is notified.
			page.appContext.setPicture(ph);
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("fn", files[0]);
			param.put("ph", ph);
			page.insertImageEntry.fire(param);
		} else {
			// list of pictures
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("fns", files);
			param.put("pag", page.currentPage);
			page.importImagesEntry.fire(param);
		}

	}

	/**
	 * is called when a picture is dropped into the page
	 */
	public final void dropPage(PicturePage ph, int x, int y) {
		if (page.paused == false) {
			return;
		}
		// receiver picker
		PicturePage target = (PicturePage) page.findDocument(x, y, PageElement.class);

		// Dropping a picture onto empty space or onto itself is ignored, so the ruler layer only
		// sees moves between two different pictures.
		if (target == null) {
			return;
		} else if (target == ph) {
			return;
		}
		HashMap<String, Object> param = new HashMap<String, Object>();

		param.put("pfr", ph); // from
		param.put("pto", target); // to
		page.swapContentEntry.fire(param);

	}

	/**
	 * is called when a style is drag-linked to the page
	 */
	public final void dropText(String id, String value, int x, int y) {
		if (page.paused == false) {
			return;
		}
		Book b = page.currentPage.getDocument();
		// The style is created against the document of the current page, so it belongs to that
		// book.
		PageStyle st = NullStyleListener.getInstance().getItem(value, id, b);

		HashMap<String, Object> param = new HashMap<String, Object>();

		param.put("st", st);
		param.put("pag", page.currentPage);
		// The drop point is passed in page coordinates, divided by the zoom.
		param.put("cox", (x / page.zoom));
		param.put("coy", (y / page.zoom));
		page.applyStyleEntry.fire(param);
	}

	/**
	 * is called when a shape is dropped onto a picture of the page
	 */
	public final void dropGraphic(ShapeBase node, int x, int y) {
		if (page.paused == false) {
			return;
		}
		// Shapes are only applied to a picture under the cursor; a drop on empty space is ignored.
		PicturePage target = (PicturePage) page.findDocument(x, y, PageElement.class);

		// pick up receiver
		if (target == null) {
			return;
		}
		HashMap<String, Object> param = new HashMap<String, Object>();

		param.put("ph", target);
		param.put("mas", node);
		page.applyMaskEntry.fire(param);

	}

	/**
	 * is called when a frame is dropped onto a picture of the page
	 */
	public final void dropFrame(FrameBase frame, int x, int y) {
		if (page.paused == false) {
			return;
		}
		// Frames, like shapes, need a picture under the cursor.
		PicturePage target = (PicturePage) page.findDocument(x, y, PageElement.class);

		// pick up receiver
		if (target == null) {
			return;
		}
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("ph", target);
		param.put("frm", frame);
		this.page.applyFrameEntry.fire(param);
	}

	/**
	 * is called, when a gimmick is dropped into the page
	 */
	public final void dropShape(Gimmick node, int x, int y) {
		if (page.paused == false) {
			return;
		}
		// The position is converted to page coordinates before the gimmick renders itself there.
		double posx = (x / page.zoom);
		double posy = (y / page.zoom);
		// A null gimmick is ignored, so nothing is rendered or dispatched.
		if (node == null) {
			return;
		}
		// generate the node
		VectorDocument vdoc = node.render(this.page.currentPage, posx, posy);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("ph", vdoc);
		param.put("pag", this.page.currentPage);
		page.setPropertiesEntry.fire(param);
	}

}
