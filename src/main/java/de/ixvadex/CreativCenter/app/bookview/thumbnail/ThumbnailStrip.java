/*
 * Shows a sideways-scrolling row of page thumbnails for the book held in AppServices and keeps the
 * row in step with the model. The listener callbacks only queue small Runnables with
 * Display.asyncExec, and these call rebuild, updateSelection or addPage. rebuild replaces the
 * scrolled area and then creates, for each page, a spacer label that can be a drop target and a
 * thumbnail button that navigates on click and can be a drag source. reset sets the FormLayout and
 * creates hiddenHolder, which the drag and drop listeners move widgets into. Those listeners also
 * share contentComposite.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Composite;

public final class ThumbnailStrip extends de.ixvadex.basic.ui.BaseComposite
	implements de.ixvadex.document.model.PageListener, de.ixvadex.document.model.ops.PageAssignListener, de.ixvadex.book.ViewChangeListener, de.ixvadex.app.listener.ChangeListener {

	/**
	 * The page transfer is the only type offered, both for dragging and for dropping.
	 */
	private org.eclipse.swt.dnd.Transfer[] dragTransfers = {de.ixvadex.CreativCenter.app.ui.dnd.PageDoubleTransfer.getInstance()};
	/**
	 * Drag sources and drop targets allow move and default operations. ThumbnailDropListener turns
	 * a default operation into a move.
	 */
	private int dragOperations = DND.DROP_MOVE | DND.DROP_DEFAULT;

	/**
	 * Theme colours, shared with ThumbnailDropListener for the drop highlight.
	 */
	static final de.ixvadex.CreativCenter.app.ThemeColors settings = de.ixvadex.CreativCenter.app.AppComponents.getInstance().getThemeColors();
	/**
	 * The display of the thread that constructs the strip. Every asyncExec call goes to this
	 * display.
	 */
	final org.eclipse.swt.widgets.Display display = org.eclipse.swt.widgets.Display.getCurrent();
	private org.eclipse.swt.dnd.DragSourceListener dragSourceListener;
	final de.ixvadex.CreativCenter.app.core.editor.navigation.PageMoveHandler thumbnailProvider;
	private org.eclipse.swt.dnd.DropTargetListener dropTargetListener;
	/**
	 * Invisible composite that dragged buttons and used drop labels are moved into. resetDropArea
	 * recreates it.
	 */
	org.eclipse.swt.widgets.Composite hiddenHolder;
	de.ixvadex.CreativCenter.app.core.AppServices book;
	private de.ixvadex.basic.colorpicker.ScrolledContent scrollArea;
	/**
	 * One button per page index. rebuild replaces the whole array, and volatile makes the new
	 * array reference visible to other threads.
	 */
	volatile de.ixvadex.basic.colorpicker.ButtonBase[] thumbnails;
	/**
	 * Child of the scroll area, laid out in a row, that holds the spacer labels and thumbnail
	 * buttons in turn.
	 */
	org.eclipse.swt.widgets.Composite contentComposite;
	private org.eclipse.swt.events.MouseListener mouseListener;

	/**
	 * The constructor only creates the listeners and the move handler. Widgets appear only through
	 * reset and rebuild, and model events arrive only after addListeners.
	 */
	public ThumbnailStrip(final de.ixvadex.CreativCenter.app.core.AppServices book, final de.ixvadex.framework.mvc.views.ViewNode par2ViewContainer) {
		super((Composite)par2ViewContainer.getWidget());
		this.dragSourceListener = new ThumbnailDragListener(this);
		this.dropTargetListener = new ThumbnailDropListener(this);
		this.mouseListener = new ThumbnailMouseListener(this);
		this.book = book;
        this.thumbnailProvider = new de.ixvadex.CreativCenter.app.core.editor.navigation.PageMoveHandler(book);
    }

    /**
     * Asks the page for a thumbnail with the arguments 60 and false and converts the AWT image to
     * an SWT Image. The caller then owns that image and must dispose it, as disposeThumbnails and
     * ThumbnailUpdateTask do.
     */
    static final org.eclipse.swt.graphics.Image createThumbnail(final de.ixvadex.doc.page.Page page) {
		final java.awt.image.BufferedImage bufferedImage = page.getThumbnail(60,false);
		return de.ixvadex.basic.ui.ImageCache.renderToImage(bufferedImage, null);
	}

	/**
	 * The FormLayout set here is what reads the FormData that disposeThumbnails attaches to the
	 * new scroll area.
	 */
	public final void reset() {
		final org.eclipse.swt.layout.FormLayout formLayout = new org.eclipse.swt.layout.FormLayout();
		this.getComposite().setLayout(formLayout);
		this.resetDropArea();
		this.disposeThumbnails();
		this.getComposite().layout();
	}

	@Override
	public final void onChanged(final de.ixvadex.doc.page.Page page) {
		this.display.asyncExec(new PageUpdateTask(this, page));
	}

	final void updateSelection(final de.ixvadex.doc.page.Page page) {
		final int pageno;

		// A null page, or a strip that has not been rebuilt yet, leaves the selection unchanged.
		if (page == null) {
			return;
		}

		pageno = page.getNumber();

		if (this.thumbnails == null) {
			return;
		}

		final int thuslength = this.thumbnails.length;
		// Finds the page by comparing its getNumber() with the array index. A null entry, left
		// when rebuild returns early, stops the loop.
		for (int number=0; number<thuslength; number++) {
			if (this.thumbnails[number] == null) {
    			de.ixvadex.basic.DebugLog.log((new StringBuilder()).append("updateBookData() pagethumbnail null ").append(pageno).toString(), 0, this);
				return;
			}

			if (pageno == number) {
				// Scroll so that the selected thumbnail is centred in the visible area
				final org.eclipse.swt.graphics.Point point = this.thumbnails[number].getLocation();
				// Example: a thumbnail at x=400 that is 60 wide, in a composite 300 wide, gives
				// origin x = round(400 + 30 - 150) = 280, which puts its centre in the middle of
				// the view. The y value is the thumbnail's own top.
				this.scrollArea.setOrigin((int)Math.round(point.x+this.thumbnails[number].getBounds().width*0.5 - (double)this.getComposite().getBounds().width*0.5), point.y);
				this.thumbnails[number].setSelected(true);
			} else {
				this.thumbnails[number].setSelected(false);
			}
		}
	}

    @Override
	public final void onChange(final int changeType, final de.ixvadex.doc.Book par1Book) {
		int transition = changeType;
		// Only change types 2, 4 and 64 cause a rebuild. All other types are ignored.
		if (!(transition==2 || transition==4 || transition==64)) {
			return;
		}

		this.display.asyncExec(new RebuildTask(this));
	}
	
	protected final void rebuild() {
		final int pagecount;
		// disposeThumbnails also replaces the scroll area and content composite, so the old labels
		// and buttons are disposed with them.
		this.disposeThumbnails();

		// The array is sized before the loop. If getPageAt returns null, the method returns at
		// once, which leaves the later entries null and skips the layout and selection steps
		// below.
		this.thumbnails = new de.ixvadex.basic.colorpicker.ButtonBase[pagecount=this.book.getPageCount()];

        for (int number=0; number<pagecount; number++) {
			final de.ixvadex.doc.page.Page page;
			if ((page=this.book.getPageAt(number)) == null) {
				return;
			}
			final Integer pageno = page.getNumber();

			// Narrow spacer in front of each thumbnail that serves as drop zone
			org.eclipse.swt.widgets.Label label = new org.eclipse.swt.widgets.Label(this.contentComposite, SWT.NONE);
			label.setFont(de.ixvadex.CreativCenter.app.Fonts.smallFont);

			org.eclipse.swt.layout.RowData rowData = new org.eclipse.swt.layout.RowData();
			rowData.width = 5;
			rowData.height = 69;
			label.setLayoutData(rowData);
			label.setBackground(this.contentComposite.getBackground());

			// Drop targets start at index 2, and number < pagecount holds for every pass of the
			// loop. With 6 pages, the spacers at indexes 2 to 5 accept drops.
			if (number < pagecount && number > 1) {
				final org.eclipse.swt.dnd.DropTarget dropTarget = new org.eclipse.swt.dnd.DropTarget(label, this.dragOperations);
				dropTarget.setTransfer(this.dragTransfers);
				dropTarget.setData("pn", pageno);
				dropTarget.addDropListener(this.dropTargetListener);
			}

			org.eclipse.swt.graphics.Image image = createThumbnail(page);

			this.thumbnails[number] = new de.ixvadex.basic.colorpicker.ButtonBase(this.contentComposite, (image), page.getTitle(), false);
			this.thumbnails[number].setData("pn", pageno);
			this.thumbnails[number].addMouseListener(this.mouseListener);

			// Drag sources cover indexes 2 to pagecount-2. With 6 pages, the thumbnails at 2, 3
			// and 4 can be dragged and the last one cannot.
			if (number+1 < pagecount && number > 1) {
				// The drag source is attached to the button's image label, so
				// ThumbnailDragListener sees that label as its control.
				final org.eclipse.swt.dnd.DragSource source = new org.eclipse.swt.dnd.DragSource(this.thumbnails[number].imageLabel, this.dragOperations);
				source.setTransfer(this.dragTransfers);
				source.addDragListener(this.dragSourceListener);
			}
            // The scroll steps come from the last page's image: its width plus 15 across, and its
            // height plus 35 down.
            if (number == pagecount-1) {
				org.eclipse.swt.graphics.Rectangle rectangle = image.getBounds();
				this.scrollArea.setIncrements(rectangle.width+15, rectangle.height+35);
            }
        }

        this.contentComposite.layout();
        // The minimum size is the content's preferred size, so the scroll area can reach the whole
        // row.
        this.scrollArea.setMinSize(this.contentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        this.scrollArea.layout();
        this.getComposite().layout();

        // Selects and centres the current page after the new widgets have bounds.
        this.updateSelection(this.book.getCurrentPage());
    }

    /**
     * Besides freeing images, this rebuilds the container. It disposes each thumbnail's image and
     * then the old scroll area with all its children. It then creates a new scroll area, full
     * width and pinned to the top, with a fresh non-wrapping row composite as its content.
     */
    private void disposeThumbnails() {
		if (this.thumbnails != null) {
			final int thuslength = this.thumbnails.length;
			for (int index=0; index<thuslength; index++) {
				final org.eclipse.swt.graphics.Image image;
				// Images are disposed one by one because disposing a widget does not dispose the
				// SWT Image it shows.
				if (this.thumbnails[index] != null && (image=this.thumbnails[index].getImage()) != null) {
					image.dispose();
				}
			}
		}

		if (this.scrollArea != null) {
			this.scrollArea.dispose();
		}

		this.scrollArea = new de.ixvadex.basic.colorpicker.ScrolledContent(this.getComposite(), 260);

		org.eclipse.swt.layout.FormData formData;
		(formData=new org.eclipse.swt.layout.FormData()).left = new org.eclipse.swt.layout.FormAttachment(0);
        formData.right = new org.eclipse.swt.layout.FormAttachment(100);
		formData.top = new org.eclipse.swt.layout.FormAttachment(0);
		// The bottom is attached 105 pixels below the top, which fixes the strip's height at 105.
		formData.bottom = new org.eclipse.swt.layout.FormAttachment(0, 105);
		this.scrollArea.setLayoutData(formData);

		this.scrollArea.setExpandHorizontal(true);
        this.scrollArea.setExpandVertical(true);
		this.scrollArea.setMinWidth(300);
		this.scrollArea.setMinHeight(95);
        this.scrollArea.setSize(300, 95);

		org.eclipse.swt.layout.RowLayout rowLayout;
		(rowLayout=new org.eclipse.swt.layout.RowLayout()).marginHeight = 0;
        rowLayout.marginWidth = 0;
        rowLayout.spacing = 1;
        // With wrap off, all thumbnails stay on one row and the strip scrolls sideways.
        rowLayout.wrap = false;
        rowLayout.pack = true;

        this.contentComposite=new Composite(this.scrollArea, SWT.NONE);
		this.scrollArea.setContent(this.contentComposite);

		this.contentComposite.setBackground(settings.getWhite());
		this.contentComposite.setLayout(rowLayout);
    }

	/**
	 * Wraps the page in a one-element list and hands an ImageLoadTask to TaskRunner.execute. A
	 * null page does nothing.
	 */
	public final void addPage(final de.ixvadex.doc.page.Page page) {

		if (page == null) {
            return;
        }

		final ArrayList<de.ixvadex.doc.page.Page> array;
		(array=new ArrayList<de.ixvadex.doc.page.Page>()).add(page);
		de.ixvadex.basic.executor.TaskRunner.execute(new ImageLoadTask(this, (array)));
    }

	// Invisible holder that takes dragged widgets out of the strip until it is rebuilt
    final void resetDropArea() {
		// The old holder, and every widget moved into it, is disposed before a new hidden holder
		// is created.
		if (this.hiddenHolder != null && !this.hiddenHolder.isDisposed ()) {
            this.hiddenHolder.dispose();
        }

        this.hiddenHolder = new Composite(this.getComposite(), SWT.NONE);
        this.hiddenHolder.setVisible(false);

		final org.eclipse.swt.layout.RowLayout rowLayout = new org.eclipse.swt.layout.RowLayout();
		this.hiddenHolder.setLayout(rowLayout);
        this.hiddenHolder.layout();
    }

    public final void onPageAssigned(final de.ixvadex.doc.page.Page page) {
		this.display.asyncExec(new PageAddTask(this, page));
    }

	/**
	 * Pairs with addListeners. The strip is registered on four listener lists of the book, and all
	 * four are removed here.
	 */
	public final void removeListeners() {
		this.book.removePageListener((de.ixvadex.document.model.PageListener)this);
		this.book.removeViewChangeListener(this);
		this.book.removePageAssignListener(this);
		this.book.removeListener((de.ixvadex.app.listener.ChangeListener)this);
	}

	public final void addListeners() {
		this.book.addPageListener((de.ixvadex.document.model.PageListener)this);
		this.book.addViewChangeListener(this);
		this.book.addPageAssignListener(this);
		this.book.addListener((de.ixvadex.app.listener.ChangeListener)this);
    }
	
	public final void onStateChanged() {
		// A state change rebuilds the whole strip through RefreshTask.
		this.display.asyncExec(new RefreshTask(this));
    }
}
