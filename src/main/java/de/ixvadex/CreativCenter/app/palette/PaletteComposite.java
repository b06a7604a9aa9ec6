package de.ixvadex.CreativCenter.app.palette;

import com.swtplus.widgets.PShelf;
import com.swtplus.widgets.PShelfItem;
import com.swtplus.widgets.shelf.PaletteShelfStrategy;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.basic.ui.Fonts;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.doc.paint.FrameRegistry;
import de.ixvadex.doc.paint.Gimmick;
import de.ixvadex.doc.paint.GimmickRegistry;
import de.ixvadex.shapes.ShapeBase;
import de.ixvadex.shapes.ShapeRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Palette with shelves for masks, frames and gimmicks which can be dragged
 * onto a page.
 */
public final class PaletteComposite extends BaseComposite {
	/**
	 * Resolved once when the class is loaded, so the core component must be available before the
	 * first palette is created.
	 */
	private static PathSettings resources = AppComponents.getInstance()
			.getCoreComponent();

	/**
	 * Base directories for the mask, frame and gimmick preview images.
	 */
	private static PathConfig imagePaths = ConfigRegistry.getInstance()
			.getPathConfig();

	/* Content of the control */
	private PShelf shelf;

	private ButtonBase[] maskButtons;

	private ButtonBase[] frameButtons;

	private ArrayList gimmickButtons;

	private static final ThemeColors colors = AppComponents.getInstance()
			.getThemeColors();

	// Rendering strategy of the shelf.
	private final PaletteShelfStrategy shelfStrategy = new PaletteShelfStrategy(0);

	/**
	 * Initializes the palette. To do so, this class builds the ui from scratch.
	 * 
	 * @param parent
	 *            SWT-specific parent container.
	 */
	public PaletteComposite(final Composite parent) {
		super(parent);

		// Layout of the palette itself.
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		this.getComposite().setLayout(layout);
		this.getComposite().setBackground(colors.getWhite());

		// Add the shelf to the parent
		if (shelf != null) {
			shelf.dispose();
		}

		// The shelf strategy is a single instance per palette, so the shade color set below
		// applies to all three shelves.
		shelf = new PShelf(this.getComposite(), 0, shelfStrategy);
		shelf.setFont(Fonts.labelFont);
		shelf.setBackground(colors.getWidgetBG());
		shelfStrategy.setShadeColor(colors.getWhite());

		GridData gr = new GridData(GridData.FILL_BOTH);
		gr.verticalIndent = 0;
		gr.horizontalIndent = 0;
		shelf.setLayoutData(gr);

		// Initialize and fill the palette shelves
		buildMasksTab();
		// The order of these calls decides the order of the shelves: masks, frames, then gimmicks.
		buildFramesTab();
		buildGimmicksTab();

		// Relayout once after all shelves exist, so the shelf fills the grid cell.
		this.getComposite().layout();
	}

	private void buildGimmicksTab() {
		PShelfItem item = new PShelfItem(shelf, SWT.NONE);
		final GridData gr = new GridData(GridData.FILL_BOTH);
		gr.grabExcessHorizontalSpace = true;
		gr.grabExcessVerticalSpace = true;
		item.setText("Gimmicks");

		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		item.getBody().setLayout(layout);

		// Create scrolled content
		ScrolledComposite scrolled = new ScrolledComposite(item.getBody(),
				SWT.V_SCROLL);
		scrolled.setLayoutData(gr);
		Composite panel = new Composite(scrolled, SWT.NONE);
		panel.setBackground(colors.getWhite());

		// One image path per gimmick: gimmick directory, then the gimmick index, a dot and the
		// configured extension.
		Image img = null;
		gimmickButtons = new ArrayList();
		Transfer[] types = new Transfer[] { TextTransfer.getInstance() };
		// Iterating the TreeMap values yields the gimmicks in key order, which fixes the button
		// order.
		TreeMap gimmicks = GimmickRegistry.getGimmicks();
		for (final Iterator iter = gimmicks.values().iterator(); iter.hasNext();) {
			Gimmick framebase = (Gimmick) iter.next();
			img = ImageCache.loadImage(new StringBuilder(imagePaths
					.getDirGim()).append(framebase.getIndex()).append(".")
					.append(resources.getFileExtension()).toString());
			// TODO: Fix it. Just build an empty button, load buttons image
			// later and assign it to the empty button.

			ButtonBase button = new ButtonBase(panel, img, framebase
					.getDisplayedName(), false);
			// Data for future reference. (This is bad behavior)
			button.setData("vcSVG", framebase);
			// Every gimmick button gets the same image path under the images directory.
			button.setData("strImgPath", new StringBuilder(resources
					.getDirImages()).append("pic.jpg").toString());
			gimmickButtons.add(button);

			// Add drag and drop
			final DragSource source = new DragSource(button.imageLabel,
					DND.DROP_COPY);
			source.setTransfer(types);
			// Dragging starts from the button's image label, not the whole button, and only as a
			// copy.
			source.addDragListener(new SvgDragListener(this));
		}

		// Assign layout to panel
		RowLayout rowLayout = new RowLayout();
		rowLayout.marginHeight = 0;
		rowLayout.marginWidth = 0;
		rowLayout.spacing = 1;
		rowLayout.wrap = true;
		// Wrapping rows let the buttons flow into as many columns as the width allows.
		rowLayout.pack = true;
		panel.setLayout(rowLayout);

		// Assign panel to scrolled content
		scrolled.setContent(panel);
		// With expansion on both axes the panel fills the visible area; the resize listener keeps
		// the scroll size current.
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);
		scrolled.addControlListener(new SwatchResizeListener(this, scrolled, panel));
		panel.layout();
		item.getBody().layout();
	}

	private void buildMasksTab() {
		PShelfItem item = new PShelfItem(shelf, SWT.NONE);
		final GridData gr = new GridData(GridData.FILL_BOTH);
		gr.grabExcessHorizontalSpace = true;
		gr.grabExcessVerticalSpace = true;
		item.setText("Masken");

		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		item.getBody().setLayout(layout);

		// Create scrolled content
		ScrolledComposite scrolled = new ScrolledComposite(item.getBody(),
				SWT.V_SCROLL);
		scrolled.setLayoutData(gr);
		Composite panel = new Composite(scrolled, SWT.NONE);
		panel.setBackground(colors.getWhite());

		Image img = null;
		// Mask indices run from 0 to count minus one, and index i also names the preview file, for
		// example index 3 loads "3.jpg" from the masks directory.
		int masksCount = ShapeRegistry.getCount();
		maskButtons = new ButtonBase[masksCount];
		Transfer[] types = new Transfer[] { TextTransfer.getInstance() };
		for (int i = 0; i < masksCount; i++) {
			final ShapeBase mask = ShapeRegistry.getShape(i);
			final String maskPath = new StringBuilder(imagePaths.getDirMasks())
					.append(i).append(".jpg").toString();
			img = ImageCache.loadImage(maskPath);
			// TODO: Fix it. Just build an empty button, load buttons image
			// later and assign it to the empty button.
			maskButtons[i] = new ButtonBase(panel, img, mask.describe(), false);
			// Data for future reference. (This is bad behavior)
			maskButtons[i].setData("vcShape", mask);

			// Add drag and drop
			final DragSource source = new DragSource(maskButtons[i].imageLabel,
					DND.DROP_COPY);
			source.setTransfer(types);
			source.addDragListener(new GraphicDragListener(this));
		}

		// Assign layout to panel
		RowLayout rowLayout = new RowLayout();
		rowLayout.marginHeight = 0;
		rowLayout.marginWidth = 0;
		rowLayout.spacing = 1;
		rowLayout.wrap = true;
		rowLayout.pack = true;
		panel.setLayout(rowLayout);

		// Assign panel to scrolled content
		scrolled.setContent(panel);
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);
		scrolled.addControlListener(new ContentResizeListener(this, scrolled, panel));
		panel.layout();
		item.getBody().layout();
	}

	private void buildFramesTab() {
		PShelfItem item = new PShelfItem(shelf, SWT.NONE);
		final GridData gr = new GridData(GridData.FILL_BOTH);
		gr.grabExcessHorizontalSpace = true;
		gr.grabExcessVerticalSpace = true;
		item.setText("Rahmen");

		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		item.getBody().setLayout(layout);

		// Create scrolled content
		ScrolledComposite scrolled = new ScrolledComposite(item.getBody(),
				SWT.V_SCROLL);
		scrolled.setLayoutData(gr);
		Composite panel = new Composite(scrolled, SWT.NONE);
		panel.setBackground(colors.getWhite());

		Image img = null;
		// The array is sized by the registry's frame count, but each iteration writes to slot 0,
		// so it only ever holds the last frame built.
		frameButtons = new ButtonBase[FrameRegistry.getFrameCount()];
		Transfer[] types = new Transfer[] { TextTransfer.getInstance() };
		TreeMap frames = FrameRegistry.getFrames();
		// Frames are shown in the key order of the TreeMap.
		for (final Iterator iter = frames.values().iterator(); iter.hasNext();) {
			FrameBase framebase = (FrameBase) iter.next();
			// Frame previews are named after the frame name and use the configured file extension.
			img = ImageCache.loadImage(new StringBuilder(imagePaths
					.getDirFrames()).append(framebase.getLevel()).append(".")
					.append(resources.getFileExtension()).toString());
			// TODO: Fix it. Just build an empty button, load buttons image
			// later and assign it to the empty button.

			ButtonBase button = new ButtonBase(panel, img, framebase.describe(),
					false);
			frameButtons[0] = button;
			// Data for future reference. (This is bad behavior)
			frameButtons[0].setData("vcShape", framebase);

			// Add drag and drop
			final DragSource source = new DragSource(frameButtons[0].imageLabel,
					DND.DROP_COPY);
			source.setTransfer(types);
			source.addDragListener(new ShapeDragListener(this));
		}

		// Assign layout to panel
		RowLayout rowLayout = new RowLayout();
		rowLayout.marginHeight = 0;
		rowLayout.marginWidth = 0;
		rowLayout.spacing = 1;
		rowLayout.wrap = true;
		rowLayout.pack = true;
		panel.setLayout(rowLayout);

		// Assign panel to scrolled content
		scrolled.setContent(panel);
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);
		scrolled.addControlListener(new ShelfResizeListener(this, scrolled, panel));
		panel.layout();
		item.getBody().layout();
	}
}
