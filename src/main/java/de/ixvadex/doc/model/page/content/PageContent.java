package de.ixvadex.doc.model.page.content;

import de.ixvadex.basic.xml.XmlNode;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.doc.ColorConfig;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.Validatable;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.ContentItem;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.ShapeBase;
import de.ixvadex.geometry.SizedElement;
import de.ixvadex.rtf.swing.text.rtf.RtfAttributeHandler;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A placeholder on a page (picture, text, vector or background frame): a rotated box that holds
 * at most one scalable item as its content and is written as a "frame" element whose type
 * attribute tells the kinds apart.
 */
public abstract class PageContent extends SizedElement implements PageItem, Placeholder, ContentItem,
		de.ixvadex.doc.content.page.item.PictureItem,
		de.ixvadex.doc.layout.page.frame.PageElement, de.ixvadex.doc.page.PageItem,
		de.ixvadex.doc.pages.layout.content.PageContainer, XmlNode, Validatable
{
	/** The content shown in this box, or null while the box is empty. */
	public ScalableItem image;
	/** The class of content this box creates. */
	protected Class imageClass;
	public Paint background = Color.white;
	public Color textColor = Color.black;
	public Color outlineColor = Color.gray;
	/** The label drawn while the box is empty. */
	public String text = "";
	/** The value of the type attribute of the frame element. */
	protected String typeName = "";
	protected int flags;
	public boolean shown = true;
	/**
	 * Read from the registry each time a box is built, not once per class.
	 */
	protected final ColorConfig colors = ConfigRegistry.getInstance().getColorConfig();
	/** Info child describing the layer of the box; shared by copies. */
	protected ContentInfo layer;

	private Page page;
	private String title;
	private String path;
	private FrameBase frameSetting;
	private final List children = new ArrayList();

	protected PageContent(Node root)
	{
		super(root);
		// init runs inside the constructor, so the subclass's getLayerFlags is called before the
		// subclass's own fields are initialised. It must not depend on them.
		init();
	}

	protected PageContent(double x, double y, double width, double height, double rotation)
	{
		super(x, y, width, height, rotation);
		init();
	}

	protected PageContent(Bounds parent)
	{
		super(parent);
		init();
	}

	private static Bounds copyOf(Bounds b)
	{
		// A null bounds gives a default ShapeBase and does not fail.
		if (b == null)
			return new ShapeBase();
		// Always a new ShapeBase, so the box never keeps a reference to the caller's bounds.
		ShapeBase s = new ShapeBase();
		s.setGeometry(b.getCenterX(), b.getCenterY(), b.getWidth(), b.getHeight(), b.getRotation());
		return s;
	}

	private void init()
	{
		layer = new ContentInfo(this);
		applyFlags();
	}

	/** The flags a new box starts with. */
	public void applyFlags()
	{
		// Overwrites the current flags, dropping any that were set since the box was built.
		flags = getLayerFlags();
	}

	/** All flags that boxes of this kind may carry. */
	public abstract int getKind();

	/** The flags a box of this kind starts with. */
	public abstract int getLayerFlags();

	/** The handles shown when the box is selected: its kind flags. */
	public int getHandleSpecs()
	{
		return getKind();
	}

	/** Creates a new, empty item of this box's content class. */
	protected abstract ScalableItem createItem();

	/** Puts the file or text source into this box, creating the item when needed. */
	public abstract boolean setSource(String source);

	/** True when the box accepts content of the given class. */
	public abstract boolean supportsType(Class type);

	/** A copy of this box for another layout: the content is duplicated with the same id. */
	public PageContent copyContent()
	{
		return (PageContent) copy();
	}

	/** A copy with a content clone under a new id. */
	public PageContent copyPicturePage()
	{
		return copyContent();
	}

	/**
	 * A copy of this box for another place (a layout's frame, another page): the copied content
	 * belongs to the copy, so it fills the copy's box and not this one.
	 */
	public PageContent duplicate()
	{
		PageContent copy = copyContent();
		// Points the copy's content at the copy, so edits to it address the copy's box.
		if (copy.image != null)
			copy.image.setOwner(copy);
		return copy;
	}

	// ----- page

	public Page getPage()
	{
		return page;
	}

	public Page getParentPage()
	{
		return page;
	}

	public void setPage(Page page)
	{
		this.page = page;
	}

	public void attachTo(Page page)
	{
		setPage(page);
	}

	public void detach()
	{
		setPage(null);
	}

	public void clearPageReference()
	{
		setPage(null);
	}

	/** Position of this box in its page's frame list, -1 without page. */
	public int getIndex()
	{
		if (page == null)
			return -1;
		return page.indexOf(this);
	}

	// ----- content

	public ScalableItem getScalableItem()
	{
		return image;
	}

	public void setImage(ScalableItem item)
	{
		image = item;
		// Event 14 signals a content change. ContentElement.onEvent drops its cached images on it.
		markDirty(14);
	}

	/** Creates a new item and makes it the content. */
	public ScalableItem createImage()
	{
		ScalableItem item = createItem();
		setImage(item);
		return item;
	}

	/**
	 * Makes the item the content; null empties the box. Refused for items this box does not
	 * take, unless the item is its content already (a text written anew by the quick formatting).
	 */
	public boolean attachItem(ScalableItem item)
	{
		// A null item always passes and empties the box. The current content also passes even when
		// its class is no longer supported.
		if (item != null && item != image && !supportsType(item.getClass()))
			return false;
		setImage(item);
		if (item != null)
		{
			// The owner is set after setImage, so the dirty event fires before the item knows its
			// box.
			item.setOwner(this);
			// The renderers read the item again.
			item.refresh(14);
		}
		return true;
	}

	public boolean hasSource()
	{
		// Unlike isPlaceholder, this needs ready content. A box with an item that is not yet ready
		// is neither a placeholder nor has a source.
		return image != null && image.isReady();
	}

	/** True while the box has no content, i.e. it is only a placeholder. */
	public boolean isPlaceholder()
	{
		return image == null;
	}

	public boolean isEmpty()
	{
		return image == null || !image.isReady();
	}

	public boolean isValid()
	{
		return true;
	}

	public boolean isPicture()
	{
		// Background frames count as pictures as well.
		return "pic".equals(typeName) || "bg".equals(typeName);
	}

	/**
	 * Takes the content out of the box (AbstractPageManager.removePage, the "clear content" action).
	 * The item is not released, because the undo step keeps it. False when the box is empty.
	 */
	public boolean isDeletable()
	{
		if (image == null)
			return false;
		// Only detaches the item; release is not called on it.
		setImage(null);
		return true;
	}

	public boolean isOverlay()
	{
		return false;
	}

	/** Adds this box to the list (the items a page validates and indexes). */
	public void collectFrames(List items)
	{
		items.add(this);
	}

	public boolean isHidden()
	{
		return !shown;
	}

	public boolean isDroppable()
	{
		// Bit 0x2000 of flags. Unless changed since, flags are the start flags from getLayerFlags.
		return (flags & 0x2000) != 0;
	}

	/** A box its page keeps among the overlays (a layout's frame marked blocked, ScLayout) is locked. */
	public boolean isLocked()
	{
		// Without a page a box is never locked.
		return page != null && page.getOverlays().contains(this);
	}

	/** Frees the memory held by the content (its images), e.g. after the box was taken off. */
	public void release()
	{
		// The item stays the content after its images are freed.
		if (image != null)
			image.release();
	}

	public boolean isCopyable()
	{
		return image != null;
	}

	public boolean isLinkable()
	{
		return image != null;
	}

	public boolean accepts(Class type)
	{
		return supportsType(type);
	}

	/**
	 * True when the box shows its content: PageElement then draws the content instead of the
	 * placeholder's background and label ("Bild mit Drag & Drop einfügen").
	 */
	public boolean isPresentation()
	{
		return hasSource();
	}

	public void setShown(boolean shown)
	{
		this.shown = shown;
	}

	public int getFlags()
	{
		return flags;
	}

	public void refresh()
	{
		markDirty(14);
	}

	// ----- descriptive values

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getName()
	{
		return title;
	}

	public String getTypeName()
	{
		return typeName;
	}

	/**
	 * The box as a frame of a user layout (UserStyleManager.convertLayout): ScLayout keeps these
	 * boxes and writes copies of them.
	 */
	public PageContent getContentName()
	{
		return this;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	public FrameBase getFrameSetting()
	{
		return frameSetting;
	}

	public void setFrameSetting(FrameBase frame)
	{
		this.frameSetting = frame;
	}

	public void addChild(ContentInfo info)
	{
		// A null info and one already present are ignored. The layer info created in init is not
		// among the children.
		if (info != null && !children.contains(info))
			children.add(info);
	}

	public List getChildren()
	{
		// The list itself, not a copy; changes to it change the box's children.
		return children;
	}

	/** The descriptions of all info children, one per line. */
	public String getDescription()
	{
		StringBuilder buf = new StringBuilder();
		for (Iterator it = children.iterator(); it.hasNext();)
		{
			String d = ((ContentInfo) it.next()).getDescription();
			// Empty descriptions are skipped, so no blank lines appear. The lines are joined with
			// "\r\n", which ContentElement.drawText splits on.
			if (d == null || d.length() == 0)
				continue;
			if (buf.length() > 0)
				buf.append("\r\n");
			buf.append(d);
		}
		return buf.toString();
	}

	// ----- geometry helpers used by layouts

	@Override
	public double getX()
	{
		// X and Y are the centre, not the top left corner; setLocation also moves the centre.
		return getCenterX();
	}

	@Override
	public double getY()
	{
		return getCenterY();
	}

	public void setLocation(double x, double y)
	{
		setCenterX(x);
		setCenterY(y);
	}

	public void setBounds(Bounds bounds)
	{
		// Takes a copy of the bounds (centre, size, rotation). A null bounds gives a default
		// ShapeBase.
		setDimensions(copyOf(bounds));
	}

	public boolean intersects(Rectangle2D rect)
	{
		return getShape().intersects(rect);
	}

	/** The canvas element that draws this box. */
	@Override
	public ScaledElement createRenderer(Measurable measurable)
	{
		return new de.ixvadex.doc.pagecontent.PageElement(this, this, measurable);
	}

	/** The item that carries this box on a layer. */
	public de.ixvadex.canvas.items.ZoomableItem createCarrier(Measurable layer)
	{
		return createItem(layer);
	}

	/** The text style of the book the box is in, null without page. */
	public RtfAttributeHandler getStyle()
	{
		Page p = getPage();
		if (p == null || p.getDocument() == null)
			return null;
		return p.getDocument().getRtfStyle();
	}

	// ----- xml

	public String getTagName()
	{
		return "frame";
	}

	/**
	 * Writes a frame element with the type and the geometry (x, y, w, h, r as ShapeBase reads
	 * them) and appends the content element.
	 */
	public Element writeTo(Node parent, Document doc)
	{
		Element node = doc.createElement(getTagName());
		// x and y are written as centre coordinates.
		node.setAttribute("type", typeName);
		node.setAttribute("x", Double.toString(getCenterX()));
		node.setAttribute("y", Double.toString(getCenterY()));
		node.setAttribute("w", Double.toString(getWidth()));
		node.setAttribute("h", Double.toString(getHeight()));
		node.setAttribute("r", Double.toString(getRotation()));
		// An empty box writes a frame element with no content child.
		if (image != null)
			image.writeXml(node, doc);
		// Appended to parent only after all attributes and the content are written.
		parent.appendChild(node);
		return node;
	}

	@Override
	public String toString()
	{
		// A missing title prints as "null".
		return typeName + " " + title + " " + super.toString();
	}
}
