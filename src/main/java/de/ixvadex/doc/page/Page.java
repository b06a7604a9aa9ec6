/*
 * Holds one double page of a book: its frames, overlay frames, background items, text canvases and
 * an optional background frame, kept in step with the XML form and a cached JPEG thumbnail. The
 * XML constructor fills the lists that writeTo writes back in a fixed order. The background
 * setters replace items by area, and the collect methods rebuild frames or overlays from another
 * element list. Three shapes from the format (trim, width and fold geometry) decide which items a
 * change touches.
 */
package de.ixvadex.doc.page;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.ImageUtil;
import de.ixvadex.basic.xml.XmlNode;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.Validatable;
import de.ixvadex.doc.ValidatableElement;
import de.ixvadex.doc.layout.page.frame.PageElement;
import de.ixvadex.doc.pagecontent.image.BackgroundPage;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.pagecontent.vector.VectorDocument;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.style.BackgroundLayout;
import de.ixvadex.doc.style.LayoutStyle;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.geometry.Bounds;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A double page of a document with its frames, overlays, background items and
 * thumbnail.
 */
public class Page implements XmlNode, ValidatableElement {
	/**
	 * Shared by all pages. While it is unset, getThumbnail cannot render a new image and returns
	 * null when none is cached.
	 */
	private static de.ixvadex.CreativCenter.app.ui.main.ThumbnailRenderer thumbRenderer;
	private Book document;
	private BufferedImage thumbImage;
	private int number;
	private int id;
	/**
	 * The last child id handed out by nextChildId. It is saved as cid, so ids keep rising after a
	 * reload.
	 */
	private int childCounter = 0;
	private boolean coverPhase = true;
	private final Format pageSize;
	protected final List frames = new NonNullList();
	protected final List overlays = new NonNullList();
	protected final List backgroundItems = new NonNullList();
	protected final List textItems = new NonNullList();
	/**
	 * Kept apart from frames and overlays and written last by writeTo. Replacing it through
	 * releaseBgFrame detaches the old one.
	 */
	private BackgroundPage bgFrame;
	protected boolean visible = true;

	public final String getTagName() {
		return "page";
	}

	public Page(Book card, Format format) {
		this.pageSize = format;
		this.document = card;
		id = this.document.nextId();
	}

	/**
	 * Each of cid, id, n and cph must be present: a missing attribute makes getNodeValue fail with
	 * a NullPointerException, and a non-numeric value makes parseInt throw.
	 */
	public Page(Book card, Node page, Format defaultFormat) {
		this.pageSize = defaultFormat;
		this.document = card;
		NamedNodeMap atts = page.getAttributes();

		Node na = atts.getNamedItem("cid");
		childCounter = Integer.parseInt(na.getNodeValue());
		Node na2 = atts.getNamedItem("id");
		id = Integer.parseInt(na2.getNodeValue());

		Node nAttr = atts.getNamedItem("n");
		number = Integer.parseInt(nAttr.getNodeValue());

		nAttr = atts.getNamedItem("cph");
		coverPhase = Boolean.valueOf(nAttr.getNodeValue()).booleanValue();

		nAttr = atts.getNamedItem("n");
		number = Integer.parseInt(nAttr.getNodeValue());

		NodeList nl = page.getChildNodes();
		if (nl == null) {
			return;
		}
		Node n;
		String name;
		int len = nl.getLength();

		PageElement frame = null;

		// Frames of type text, pic and svg go to overlays or frames depending on isOverlay. A bg
		// frame becomes the background frame, replacing an earlier one. Unknown types and other
		// child names are skipped, and a frame without a type attribute throws.
		for (int i = 0; i < len; i++) {
			n = nl.item(i);
			name = n.getLocalName();

			if ("frame".equals(name)) {
				NamedNodeMap frameAtts = n.getAttributes();
				String typeAttr = frameAtts.getNamedItem("type").getNodeValue();
				frame = null;
				if (typeAttr.equals("text")) {
					frame = new TextPlaceholder(n, this);
				} else if (typeAttr.equals("pic")) {
					frame = new PicturePage(n, this);
				} else if (typeAttr.equals("svg")) {
					frame = new VectorDocument(n, this);
				} else if (typeAttr.equals("bg")) {
					bgFrame = new BackgroundPage(n, this);
				}

				if (frame != null) {
					if (frame.isOverlay()) {
						overlays.add(frame);
					} else {
						frames.add(frame);
					}
				}
			} else if ("background".equals(name)) {
				BackgroundItem bgi = new BackgroundItem(n);
				backgroundItems.add(bgi);
			}
		}
	}

	/**
	 * The order is frames, overlays, then background items. Frames and overlays add their own
	 * pieces through collectFrames, while background items are added as they are.
	 */
	public final void collectItems(List items) {
		Iterator it = frames.iterator();
		while (it.hasNext()) {
			PageElement f = (PageElement) it.next();
			f.collectFrames(items);
		}

		it = overlays.iterator();
		while (it.hasNext()) {
			PageElement f = (PageElement) it.next();
			f.collectFrames(items);
		}

		it = backgroundItems.iterator();
		while (it.hasNext()) {
			BackgroundItem background = (BackgroundItem) it.next();
			items.add(background);
		}
	}

	/**
	 * An empty page is valid. Every collected item must implement Validatable, or the cast throws.
	 */
	public final boolean isValid() {
		List items = new ArrayList();
		collectItems(items);

		Iterator it = items.iterator();
		while (it.hasNext()) {
			Validatable item = (Validatable) it.next();
			if (!item.isValid()) {
				return false;
			}
		}
		return true;
	}

	protected String getTypeName() {
		return "double";
	}

	/**
	 * Writes backgrounds, frames, overlays and then the background frame. The XML constructor
	 * sorts frames back into overlays or frames by isOverlay, so the split survives a round trip.
	 */
	public final Element writeTo(Node parent, Document dom) {
		Element node = dom.createElement(getTagName());
		node.setAttribute("type", getTypeName());
		node.setAttribute("cid", String.valueOf(childCounter));
		node.setAttribute("id", String.valueOf(id));
		node.setAttribute("n", String.valueOf(number));
		node.setAttribute("cph", String.valueOf(coverPhase));
		parent.appendChild(node);

		BackgroundItem backgroundItem;

		int len = backgroundItems.size();

		for (int i = 0; i < len; i++) {
			backgroundItem = (BackgroundItem) backgroundItems.get(i);
			backgroundItem.writeTo(node, dom);
		}

		len = frames.size();

		for (int i = 0; i < len; i++) {
			PageElement frame = (PageElement) frames.get(i);
			frame.writeTo(node, dom);
		}

		len = overlays.size();

		for (int i = 0; i < len; i++) {
			PageElement frame = (PageElement) overlays.get(i);
			frame.writeTo(node, dom);
		}

		if (bgFrame != null) {
			bgFrame.writeTo(node, dom);
		}
		return node;
	}

	/**
	 * Without a thumbnail in memory, only a log line is written and no file is touched.
	 */
	public final void storeThumbImage2() {
		if (thumbImage == null) {
			DebugLog.log("storeThumbImage() page" + number, 2, this);
			return;
		}
		ImageUtil.writeImage(thumbImage, "jpg", new File(getThumbPath()));
	}

	/**
	 * Example: id 5 gives pt4.jpg, under the document name joined with the folder name.
	 */
	private String getThumbPath() {
		return document.getName() + document.getFolderName() + "/" + "pt"
				+ (id - 1) + "." + "jpg";
	}

	/**
	 * Reads the stored thumbnail into memory when it is not there yet, so the page's look before a
	 * change is at hand (CreatePageCommand, before a style is dropped on the page).
	 */
	public final void ensureLoaded() {
		if (thumbImage == null) {
			thumbImage = ImageUtil.readImage(getThumbPath(), "jpg");
		}
	}

	/**
	 * The file is deleted even when no image was held in memory.
	 */
	public final void clearThumbImage() {
		if (thumbImage != null) {
			thumbImage.flush();
			thumbImage = null;
		}
		FileUtils.deleteFile(getThumbPath());
	}

	/**
	 * This is a pre-increment, so with a counter of 0 the first id handed out is 1.
	 */
	public final int nextChildId() {
		return ++childCounter;
	}

	public final Format getPageSize() {
		return pageSize;
	}

	/**
	 * Rebuilds this page's frames from the picture and text elements in items. With no area, every
	 * current frame counts as a slot.
	 */
	public void collectBackgroundItems(List items) {
		collectMatching(items, frames, null);
	}

	/**
	 * Works like collectBackgroundItems, but rebuilds the overlays instead of the frames.
	 */
	public void collectTextItems(List items) {
		collectMatching(items, overlays, null);
	}

	/**
	 * Only frames lying wholly inside the width geometry serve as slots; the other frames stay
	 * untouched.
	 */
	public void collectFrames(List items) {
		collectMatching(items, frames, getBackShape());
	}

	public void collectRangeFrames(List items) {
		collectMatching(items, frames, getPhaseShape());
	}

	/**
	 * Splits source into slots (the items inside area, or all items when area is null) and keys
	 * (the rest), then resets source to the keys. For pictures and then text placeholders, each
	 * element of that type in target adds one new frame from duplicatePairs. Target itself is
	 * unchanged, because filterByType returns new lists. Slots of other types, and slots beyond
	 * the number of matching target elements, are not put back.
	 */
	private void collectMatching(List target, List source, Bounds area) {
		List keys = new ArrayList();
		List slots;

		if (area != null) {
			slots = filterByShape(area, source);
			keys.addAll(source);
			keys.removeAll(slots);
		} else {
			slots = new ArrayList();
			slots.addAll(source);
		}

		source.clear();
		source.addAll(keys);

		List emptyFrames = filterByType(slots, PicturePage.class);
		source.addAll(duplicatePairs(
				filterByType(target, PicturePage.class),
				emptyFrames));

		List emptyText = filterByType(slots, TextPlaceholder.class);
		source.addAll(duplicatePairs(
				filterByType(target, TextPlaceholder.class),
				emptyText));
	}

	private static List filterByType(List items, Class type) {
		List matches = new ArrayList();
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			PageElement item = (PageElement) iterator.next();
			if (type.isInstance(item)) {
				matches.add(item);
			}
		}
		return matches;
	}

	/**
	 * Pairs the i-th source item with the i-th slot: the slot is duplicated and moved to the
	 * source item's bounds, and once the slots run out the source item itself is duplicated.
	 * Example: three pictures and one slot give one resized slot copy and two plain copies. Both
	 * lists are consumed from the front, and every result is attached to this page.
	 */
	private List duplicatePairs(List sourceItems, List frameSlots) {
		List result = new ArrayList();
		int count = sourceItems.size();
		int slots = frameSlots.size();
		for (int index = 0; count > index; index++) {
			PageElement sourceFrame = (PageElement) sourceItems.remove(0);
			PageElement frame = null;

			// slots holds the original size, so the comparison still works while frameSlots
			// shrinks.
			if (slots > index) {
				PageElement slot = (PageElement) frameSlots.remove(0);
				frame = slot.duplicate();
				frame.setBounds(sourceFrame.getBounds());
			} else {
				frame = sourceFrame.duplicate();
			}

			frame.attachTo(this);
			result.add(frame);
		}
		return result;
	}

	/**
	 * Always appends to frames, never to overlays.
	 */
	public final boolean addElement(PageElement e) {
		if (e == null) {
			return false;
		}
		frames.add(e);
		e.attachTo(this);

		return true;
	}

	/**
	 * index may range from 0 to the size inclusive; outside that range, false is returned and
	 * nothing changes. Example: frames A, B, C with index 1 become A, p, B, C.
	 */
	private synchronized boolean insertElementAt(PageElement p, int index) {
		int maxIndex = frames.size();
		if (index < 0 || index > maxIndex) {
			return false;
		}
		if (index == 0) {
			frames.add(0, p);
			return true;
		}
		if (index == maxIndex) {
			frames.add(p);
			return true;
		}

		List tmp = new ArrayList();
		tmp.addAll(frames.subList(0, index));
		tmp.add(p); // add to this position
		tmp.addAll(frames.subList(index, maxIndex)); // second part is moved

		frames.clear();
		frames.addAll(tmp);

		p.attachTo(this);
		return true;
	}

	/**
	 * Only frames are searched for removal, and overlays are left alone. When the background frame
	 * is passed, it is also detached and cleared.
	 */
	public final boolean removeElement(PageElement e) {
		if (e == null) {
			return false;
		}
		if (e == bgFrame) {
			releaseBgFrame();
		}
		return frames.remove(e);
	}

	/**
	 * Replaces every background item with one covering the fold geometry, and drops the background
	 * frame.
	 */
	public final void setCoverBackground(BackgroundItem background) {
		if (background == null) {
			return;
		}
		releaseBgFrame();
		backgroundItems.clear();
		background = new BackgroundItem(background);
		background.setShape(getCoverShape());
		background = background.copy();
		backgroundItems.add(background);
	}

	/**
	 * Replaces the items in the width area. If nothing then lies in the trim area, the same
	 * background is applied there through setPhaseBackground, which checks the width area in turn.
	 * The chain stops once a check finds the item just added.
	 */
	public final void setBackBackground(BackgroundItem background) {
		if (background == null) {
			return;
		}
		releaseBgFrame();
		removeBackgroundsIn(getBackShape());
		BackgroundItem item = new BackgroundItem(background);
		item.setShape(getBackShape());
		item = item.copy();
		backgroundItems.add(item);

		List l = filterByArea(getPhaseShape(), backgroundItems);
		if (l.size() == 0) {
			setPhaseBackground(background);
		}
	}

	/**
	 * Mirrors setBackBackground for the trim area, so one call can fill both halves.
	 */
	public final void setPhaseBackground(BackgroundItem background) {
		if (background == null) {
			return;
		}

		releaseBgFrame();
		removeBackgroundsIn(getPhaseShape());
		BackgroundItem item = new BackgroundItem(background);
		item.setShape(getPhaseShape());
		item = item.copy();
		backgroundItems.add(item);

		List l = filterByArea(getBackShape(), backgroundItems);
		if (l.size() == 0) {
			setBackBackground(background);
		}
	}

	private void releaseBgFrame() {
		if (bgFrame != null) {
			bgFrame.detach();
			bgFrame = null;
		}
	}

	private void removeBackgroundsIn(Bounds area) {
		List l = filterByArea(area, backgroundItems);
		backgroundItems.removeAll(l);
	}

	/**
	 * Keeps the items whose shape's bounding box lies fully inside area. A null list gives null.
	 */
	protected static List filterByShape(Bounds area, List items) {
		if (items == null) {
			return null;
		}
		Shape s = area.getShape();
		List l = new ArrayList();
		Iterator it = items.iterator();
		while (it.hasNext()) {
			PageItem item = (PageItem) it.next();
			if (s.contains(item.getShape().getBounds2D())) {
				l.add(item);
			}
		}
		return l;
	}

	/**
	 * Keeps the items that intersect the area shrunk by one unit on each side, so items that only
	 * touch its edge do not count. Example: centre 100,50 with width 40 and height 20 gives a
	 * rectangle starting at 81,41 with size 38 by 18.
	 */
	private static List filterByArea(Bounds area, List items) {
		if (items == null) {
			return null;
		}
		// area shrunk by one unit on each side
		Rectangle2D.Double shape = new Rectangle2D.Double(
				area.getCenterX() - area.getWidth() * 0.5 + 1.0,
				area.getCenterY() - area.getHeight() * 0.5 + 1.0,
				area.getWidth() - 2.0,
				area.getHeight() - 2.0);
		List l = new ArrayList();
		Iterator it = items.iterator();
		PageItem item;
		while (it.hasNext()) {
			item = (PageItem) it.next();
			if (item.intersects(shape)) {
				l.add(item);
			}
		}
		return l;
	}

	public boolean containsPoint(double mx, double my) {
		return true;
	}

	/**
	 * Only layout styles and background layout styles are accepted. Null gives false, because
	 * isInstance(null) is false.
	 */
	public boolean accepts(PageStyle style) {
		if (!LayoutStyle.class.isInstance(style) &&
				!BackgroundLayout.class.isInstance(style)) {
			return false;
		}
		return true;
	}

	/**
	 * With false, the empty frames that a layout has just put on the page are removed again, so
	 * the layout only rearranges the content already there.
	 */
	public final void setCreatePlaceholders(boolean create) {
		if (create) {
			return;
		}
		// Removal goes through the iterator, which avoids a ConcurrentModificationException.
		// Overlays are left as they are.
		for (Iterator it = frames.iterator(); it.hasNext();) {
			PageElement f = (PageElement) it.next();
			if (f.isEmpty()) {
				it.remove();
			}
		}
	}

	public final void setNumber(int num) {
		this.number = num;
	}

	/** Index of this page in the book's page list. */
	public final int getNumber() {
		return number;
	}

	/**
	 * Subclasses return a fixed type; on a plain double page the page number itself serves as the
	 * type.
	 */
	public int getPageType() {
		return number;
	}

	/**
	 * Example: number 3 gives pages 4 and 5, titled Seite 4+5, while number 1 gives pages 0 and 1.
	 */
	public int getFirstPageNumber() {
		return 2 * number - 2;
	}

	public int getLastPageNumber() {
		return 2 * number - 1;
	}

	public String getTitle() {
		return "Seite " + getFirstPageNumber() + "+" + getLastPageNumber();
	}

	public final List getBackgroundItems() {
		return backgroundItems;
	}

	public final PageElement getBackground() {
		return bgFrame;
	}

	/**
	 * Returns the live list, so changes made by callers act on the page directly.
	 */
	public final synchronized List getFrames() {
		return frames;
	}

	public final List getOverlays() {
		return overlays;
	}

	public final List getTextItems() {
		return textItems;
	}

	public static void setRenderer(de.ixvadex.CreativCenter.app.ui.main.ThumbnailRenderer thumbRenderer) {
		Page.thumbRenderer = thumbRenderer;
	}

	/**
	 * Without creation, the image in memory or on disk is reused. Otherwise, or when none is
	 * found, the file is deleted and a new image is rendered at 60 through the shared renderer;
	 * the result is null when no renderer is set.
	 */
	public final BufferedImage getThumbnail(int size, boolean creation) {
		if (!creation) {
			if (thumbImage == null) {
				thumbImage = ImageUtil.readImage(getThumbPath(), "jpg");
			}
			if (thumbImage != null) {
				return thumbImage;
			}
		}
		clearThumbImage();
		if (thumbRenderer != null) {
			thumbImage = thumbRenderer.createThumbnail(this, 60);
		}
		return thumbImage;
	}

	public final int getId() {
		return id;
	}

	public final void setBackdrop(BackgroundPage backdrop) {
		releaseBgFrame();
		bgFrame = backdrop;
		if (backdrop != null) {
			backdrop.attachTo(this);
		}
	}

	public Bounds getShape() {
		return getCoverShape();
	}

	/**
	 * True when every frame, overlay and background frame is empty, including when the page has
	 * none.
	 */
	public final boolean hasNoTextFrames() {
		List items = findByType(PageElement.class);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			PageElement item = (PageElement) iterator.next();
			if (!item.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when every picture is a placeholder, and also when the page has no pictures.
	 */
	public final boolean hasOnlyPictures() {
		List items = findByType(PicturePage.class);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			PicturePage item = (PicturePage) iterator.next();
			if (!item.isPlaceholder()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when every picture is marked for high-resolution print, and also when the page has no
	 * pictures.
	 */
	public final boolean hasOnlyPictures2() {
		List items = findByType(PicturePage.class);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			PicturePage item = (PicturePage) iterator.next();
			if (!item.isPrintHighRes()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when every text placeholder is filled, and also when the page has none.
	 */
	public final boolean hasOnlyTextFrames() {
		List items = findByType(TextPlaceholder.class);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			TextPlaceholder item = (TextPlaceholder) iterator.next();
			if (!item.isFilled()) {
				return false;
			}
		}
		return true;
	}

	public final List getElementNames() {
		List result = new ArrayList();
		for (Iterator iterator = findByType(PageElement.class).iterator(); iterator.hasNext();) {
			PageElement item = (PageElement) iterator.next();
			String name = item.getName();
			if (name != null) {
				result.add(name);
			}
		}
		return result;
	}

	/**
	 * The results come in this order: frames, overlays, then the background frame.
	 */
	public final List findByType(Class type) {
		ArrayList result = new ArrayList();
		for (Iterator iterator = this.frames.iterator(); iterator.hasNext();) {
			PageElement item = (PageElement) iterator.next();
			if (type.isInstance(item)) {
				result.add(item);
			}
		}
		for (Iterator iterator = this.overlays.iterator(); iterator.hasNext();) {
			PageElement item = (PageElement) iterator.next();
			if (type.isInstance(item)) {
				result.add(item);
			}
		}
		if (bgFrame != null && type.isInstance(bgFrame)) {
			result.add(bgFrame);
		}
		return result;
	}

	public final BackgroundPage getBgFrame() {
		return bgFrame;
	}

	public final int indexOf(PageItem e) {
		return frames.indexOf(e);
	}

	/**
	 * newIndex counts positions after the removal. If it is out of range, the element stays
	 * removed and false is returned.
	 */
	public final synchronized boolean moveElement(PageElement e, int newIndex) {
		if (frames.remove(e)) {
			return insertElementAt(e, newIndex);
		}
		return false;
	}

	/**
	 * Copies references: the target then shares this page's elements and background frame, while
	 * its document, format and child counter stay its own. Because the id is set first,
	 * clearThumbImage deletes the file named after this page's id in the target's document.
	 */
	public final boolean copyTo(Page targetPage) {
		if (targetPage == null) {
			DebugLog.logObject("cloin to null", this);
			return false;
		}

		targetPage.coverPhase = this.coverPhase;
		targetPage.number = this.number;
		targetPage.id = this.id;
		targetPage.bgFrame = this.bgFrame;

		targetPage.textItems.clear();
		targetPage.textItems.addAll(textItems);

		targetPage.backgroundItems.clear();
		targetPage.backgroundItems.addAll(backgroundItems);

		targetPage.frames.clear();
		targetPage.frames.addAll(frames);

		targetPage.overlays.clear();
		targetPage.overlays.addAll(overlays);

		targetPage.clearThumbImage();

		return true;
	}

	@Override
	public final String toString() {
		return super.toString() + "\r\n" + getTitle();
	}

	public final Book getDocument() {
		return document;
	}

	public final void setCoverPhase(boolean isFront) {
		coverPhase = isFront;
	}

	public final boolean isCoverPhase() {
		return coverPhase;
	}

	/**
	 * The trim, width and fold geometries of the format serve as the phase, back and cover areas
	 * for the setters and collectors.
	 */
	protected final Bounds getPhaseShape() {
		return pageSize.createTrimGeometry();
	}

	protected final Bounds getBackShape() {
		return pageSize.createWidthGeometry();
	}

	private Bounds getCoverShape() {
		return pageSize.createFoldGeometry();
	}

	public final boolean isVisible() {
		return visible;
	}
}
