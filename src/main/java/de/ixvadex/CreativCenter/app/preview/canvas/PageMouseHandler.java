package de.ixvadex.CreativCenter.app.preview.canvas;

import de.ixvadex.CreativCenter.app.render.OutlineLayer;
import de.ixvadex.CreativCenter.app.render.TooltipLayer;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.canvas.items.ImageItem;
import de.ixvadex.framework.mvc.positions.PositionListener;

import java.awt.geom.Point2D;
import java.util.HashMap;

/**
 * handles mouse input at the page view (selects by hit-testing, configures
 * drag-operations, activates the tooltip window)
 */
final class PageMouseHandler implements PositionListener {

	// method interface
	// selection by mouse

	// plain data
	private PreviewCanvas page;

	// methods

	PageMouseHandler(PreviewCanvas page) {
		super();
		this.page = page;
	}

	@Override
	public final void setCell(final int x, final int y) {
		if (this.page.paused == false) {
			return;
		}
		// While a drag handler exists, a press or release moves the selection instead of selecting
		// a new item.
		if (this.page.dragHandler != null) {
			this.moveSelectedTo(x, y);
		} else {
			this.selectAt(x, y);
		}
	}

	@Override
	public final void setColumn(final int x, final int y) {
		if (this.page.paused == false) {
			return;
		}
		if (this.page.dragHandler != null) {
			this.moveSelectedTo(x, y);
		}
	}

	@Override
	public final void setFocus(final int x, final int y) {
		// not implemented
	}

	@Override
	public final void setSelection(final int x, final int y) {
		if (this.page.paused == false) {
			return;
		}
		if (this.page.dragHandler != null) {
			this.moveSelectedTo(x, y);
		} else {
			this.selectAt(x, y);
		}
	}

	@Override
	public final void setEnd(int x, int y) {
		if (this.page.paused == false) {
			return;
		}
		// A right click takes up the handle under it only when no drag is running, selects at the
		// same point and shows the page's context menu there; no release follows a right click,
		// so the handle is dropped again.
		if (this.page.dragHandler == null) {
			this.page.beginDragAt(x, y);
			this.page.releaseDragHandler(this.page.dragHandler);
		}
		this.selectAt(x, y);
		this.page.showContextMenu(x, y);
	}

	@Override
	public final void setSpan(int x, int y) {
		if (this.page.paused == false) {
			return;
		} else if (this.page.viewSettings.getUiMode() == 47) {
			return;
		}
		if (this.page.currentPage == null) {
			return;
		}
		// determine the element, to pick up information about it; over empty space or over a handle
		// of the selection (corner handles stick out of their element) the selection stays, so its
		// handles can be taken up
		if (this.page.queryDocumentAt(x, y) == null || this.page.isHandleAt(x, y)) {
			return;
		}
		this.notifySelection(x, y);
	}

	@Override
	public final void setStart(int x, int y) {
		if (this.page.paused == false) {
			return;
		} else if (this.page.viewSettings.getUiMode() == 47) {
			return;
		}
		if (this.page.currentPage == null) {
			return;
		}
		PageItem target = this.page.queryDocumentAt(x, y);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("ph", target);

		// Text placeholders go to the text layer; every other target, including null, goes to the
		// point layer.
		if (TextPlaceholder.class.isInstance(target) == true) {
			this.page.removePlaceholderEntry.fire(param);
		} else {
			this.page.resetPlaceholderEntry.fire(param);
		}
	}

	@Override
	public final void setRow(final int x, final int y) {
		if (this.page.paused == false) {
			return;
		}
		if (this.page.dragHandler != null) {
			// The selection is cleared after the drag is committed, then the layer gets the active
			// item's final size and offset.
			if (page.dragHandler != null) {
				// commit the drag operation
				Point2D.Double point = new Point2D.Double(x, y);
				page.dragHandler.commitDrag(point);
				page.releaseDragHandler(page.dragHandler);

				// notify about the finished drag operation
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("ph", page.appContext.getNode());
				param.put("dim", page.activeItem.getDimension());
				param.put("dio", page.activeItem.getDimensionOffset());
				page.updateSelection(null);
				page.applyPlaceholderEntry.fire(param);
			}
		} else {
			this.notifySelection(x, y);
		}
	}

	private void moveSelectedTo(final int x, final int y) {
		if (page.dragHandler == null) {
			return;
		}
		Point2D.Double point = new Point2D.Double(x, y);
		page.dragHandler.dragTo(point);
		// refresh the current view
		this.page.selection.update();
		this.page.getLabel();
	}

	/**
	 * selects item at position x, y for editing/interaction
	 */
	private void selectAt(int x, int y) {
		if (this.page.viewSettings.getUiMode() == 47) {
			return;
		}
		try {
			// clear children of the avatar layer (results of the hit - test)
			this.page.hover.clearChildren();
			if (this.page.currentPage == null) {
				return;
			}

			// query existing hit - targets, topmost first
			boolean pixelHit = false;
			if (this.page.hitTargets != null) {
				// Walks from the end of the list because later entries lie on top, so the first
				// hit found is the topmost one.
				for (int i = this.page.hitTargets.size() - 1; i > -1; --i) {
					ImageItem filter = (ImageItem) this.page.hitTargets.get(i);
					if (filter.hitTest(x, y) == true) {
						pixelHit = true;
						break;
					}
				}
				this.page.selection.update();
			}

			PageItem item = this.page.queryDocumentAt(x, y);

			// only outline the item, if no hit target was hit
			if (pixelHit == false) {
				if (item != null) {
					this.page.hover.addChild(new OutlineLayer(item));
				}
			}
			if (this.page.dragHandler == null) {
				PageItem selected = item;
				this.page.tooltip.clearChildren();
				if (selected != null) {
					String title = selected.getTitle();

					if (title == null) {
						// this item does not contain a title
						this.page.helper = null;
					} else if ((this.page.helper != null) && (title.equals(this.page.helper.getText()) == true)) {
						// The helper already exists and points to the selected page
						// element: reuse it
						this.page.tooltip.addChild(this.page.helper);
					} else {
						this.page.helper = new TooltipLayer(title);
						// The offset is relative to the tooltip layer's origin, so the tooltip
						// appears at the pointer.
						this.page.helper.setPosition((double) (x - this.page.tooltip.getX()),
								(double) (y - this.page.tooltip.getY()));
						this.page.helper.setAnchor(this.page.width, this.page.height);
						this.page.tooltip.addChild(this.page.helper);
					}
				}
			}
		} catch (Exception ex) {
			// Any failure during selection is printed and swallowed, and the label is still
			// refreshed below.
			ex.printStackTrace();
		}
		this.page.getLabel();

	}

	private void notifySelection(int x, int y) {
		if (this.page.viewSettings.getUiMode() == 47) {
			return;
		} else if (this.page.selectPageEntry.isEnabled() == false) {
			return;
		}
		PageItem selected = this.page.queryDocumentAt(x, y);
		// raise event
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("sel", selected);
		this.page.selectPageEntry.fire(param);
	}

}
