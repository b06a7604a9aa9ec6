package de.ixvadex.doc.pagecontent;

import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.model.page.content.ContentElement;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pages.layout.content.PageContainer;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.Geometry;
import de.ixvadex.shapes.ShapeBase;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The content of a placeholder (picture, RTF text, vector graphic): it fills the box of its
 * owner, keeps its files under an id-based path in the book folder and hands out one renderer per
 * canvas element.
 */
public abstract class ScalableItem extends Geometry
{
	private static boolean debugEnabled = false;

	private PageContent owner;
	private final int id;
	/**
	 * Keys are held weakly, so a renderer is dropped along with its canvas element. Every access
	 * synchronizes on the map itself.
	 */
	private final Map renderers = new WeakHashMap();
	/** The mask of the content (a ShapeRegistry shape): the rectangle until another is chosen. */
	private ShapeBase transform = de.ixvadex.shapes.ShapeRegistry.getShape(0);
	private boolean suspended;
	private double scale = 1.0;

	/** Rotation of the content inside its box, in degrees (0, 90, 180, 270). */
	public int rotation;
	/** The frame drawn around the content: the registry's empty frame until another is chosen. */
	public FrameBase frame = de.ixvadex.doc.paint.FrameRegistry.getDefaultFrame();
	/** Depth of the stored preview (the "prea" attribute). */
	protected int previewDepth;
	public Color background;

	protected ScalableItem(PageContent owner, int id)
	{
		this.owner = owner;
		this.id = id;
	}

	// ----- hooks

	public ScalableItem duplicate()
	{
		return (ScalableItem) copy();
	}

	/** A copy under a new id, with its own files. */
	public abstract ScalableItem cloneWithSize();

	/** True when the files of this item exist. */
	public abstract boolean isReady();

	/** The key of the rendered image in the page cache, null when there is none. */
	public abstract String getCacheKey();

	/** Lets go of loaded images and open files. */
	public abstract void release();

	/** Deletes the files of this item. */
	public abstract void deleteImages2();

	protected abstract int getDetailLevel();

	public abstract ContentElement createRenderer(Measurable canvas);

	public abstract Element writeXml(Node parent, Document doc);

	// ----- owner

	public PageContent getOwner()
	{
		return owner;
	}

	public void setOwner(PageContent owner)
	{
		this.owner = owner;
	}

	protected PageContent getPlaceholder()
	{
		return owner;
	}

	public PageContainer getContainer()
	{
		return owner;
	}

	public PageContent getPage()
	{
		return owner;
	}

	/** The page the owning placeholder is on, or null. */
	public Page getParentPage()
	{
		return owner == null ? null : owner.getPage();
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return getTagName() + id;
	}

	public String getTagName()
	{
		return "content";
	}

	// ----- geometry: the item fills its owner's box

	// The centre is in the box's own coordinates: the renderers draw inside the box's canvas
	// element, which PageElement.paint has moved to the box's top left corner.
	@Override
	public double getOriginX()
	{
		return owner == null ? super.getOriginX() : owner.getWidth() * 0.5;
	}

	@Override
	public double getOriginY()
	{
		return owner == null ? super.getOriginY() : owner.getHeight() * 0.5;
	}

	@Override
	public double getExtent()
	{
		// Width and height follow the owner's box, so resizing the owner resizes the content.
		return owner == null ? super.getExtent() : owner.getWidth();
	}

	@Override
	public double getSize()
	{
		return owner == null ? super.getSize() : owner.getHeight();
	}

	@Override
	public double getRotation()
	{
		return owner == null ? super.getRotation() : owner.getRotation();
	}

	public double getScale()
	{
		return scale;
	}

	public void setScale(double scale)
	{
		this.scale = scale;
		// Flag 12 tells the renderers the size changed.
		invalidate(12);
	}

	/** Sets the preview depth (read from the "prea" attribute). */
	public void setPosition(double depth)
	{
		// Fractions are truncated toward zero: 2.7 gives 2.
		previewDepth = (int) depth;
	}

	public void setPreviewDepth(int depth)
	{
		previewDepth = depth;
	}

	public int getPreviewDepth()
	{
		return previewDepth;
	}

	public boolean isPreScale()
	{
		return previewDepth != 0;
	}

	/** Resizes the box of the owner to the given width (as PictureContent.setSize takes a width). */
	public void setSize(double size)
	{
		// A width of zero or less leaves the owner as it is, but the renderers are still told of a
		// size change.
		if (owner != null && size > 0)
			owner.setWidth(size);
		invalidate(12);
	}

	// ----- state

	public ShapeBase getMask()
	{
		return transform;
	}

	/** The mask is the shape the canvas elements cut the content to (ImageRotationFilter). */
	@Override
	public ShapeBase getAttributes()
	{
		return transform;
	}

	public void setMask(ShapeBase transform)
	{
		this.transform = transform;
	}

	public FrameBase getFrame()
	{
		return frame;
	}

	public void setBackground(Color color)
	{
		background = color;
	}

	public void setQuality(int quality)
	{
		// The quality value is not stored; the renderers are only told of a content change (14).
		invalidate(14);
	}

	public void setStatus(int status)
	{
		invalidate(status);
	}

	public boolean isSuspended()
	{
		return suspended;
	}

	public void setSuspended(boolean suspended)
	{
		this.suspended = suspended;
	}

	public void refresh(int flag)
	{
		invalidate(flag);
	}

	/** Tells every renderer of this item that it changed (14 content, 12 size...). */
	public void invalidate(int flag)
	{
		List list;
		synchronized (renderers)
		{
			// The renderers are copied under the lock and notified outside it, so a renderer added
			// during notification does not disturb the loop.
			list = new ArrayList(renderers.values());
		}
		for (Iterator it = list.iterator(); it.hasNext();)
			((ContentElement) it.next()).onEvent(this, flag);
		// The owner is refreshed only after every renderer has heard of the change.
		if (owner != null)
			owner.refresh();
	}

	/** The renderer of this item for the given canvas element, created once per element. */
	public Object getElementFor(de.ixvadex.doc.pagecontent.PageElement element)
	{
		synchronized (renderers)
		{
			ContentElement e = (ContentElement) renderers.get(element);
			if (e == null)
			{
				// The renderer is built from the element's bounds at the first request. Later
				// calls return the same renderer even if those bounds have changed since.
				e = createRenderer(element.getBounds2());
				renderers.put(element, e);
			}
			return e;
		}
	}

	// ----- files

	/** Page id and item id, e.g. "3_12". */
	public String getSuffix()
	{
		Page page = owner == null ? null : owner.getPage();
		// Without an owner or page the page part is 0, e.g. "0_12".
		return (page == null ? 0 : page.getId()) + "_" + id;
	}

	/** The book folder with a trailing slash, or the empty string without book. */
	protected String getFolder()
	{
		Page page = owner == null ? null : owner.getPage();
		if (page == null || page.getDocument() == null)
			return "";
		Book book = page.getDocument();
		// The book name and folder name are joined with nothing between them; the only slash comes
		// after the folder name.
		return book.getName() + book.getFolderName() + "/";
	}

	/** Path of this item's files without extension. */
	public String getBasePath()
	{
		// For page 3 and item 12 this is the folder followed by "i3_12"; getPreviewBase gives
		// "v3_12" instead.
		return getFolder() + "i" + getSuffix();
	}

	/** Path of this item's preview files without extension. */
	public String getPreviewBase()
	{
		return getFolder() + "v" + getSuffix();
	}

	/** Cache key stem: the base path. */
	public String getKeyBase()
	{
		return getBasePath();
	}

	// ----- debugging and drawing quality

	public static boolean isDebugEnabled()
	{
		return debugEnabled;
	}

	public static void setDebugEnabled(boolean enabled)
	{
		debugEnabled = enabled;
	}

	/** Sets the rendering hints for drawing the item with the quality chosen in the settings. */
	public static void configureGraphics(ScalableItem item, Graphics2D g)
	{
		// When the settings give no quality hints, drawing falls back to speed rendering.
		Map hints = UiSettings.getQualityHintsOn();
		if (hints != null)
			g.addRenderingHints(hints);
		else
			g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
	}
}
