/*
 * Holds one vector graphic item on a page. Its only state of its own is the source string, which
 * serves as the cache key, is handed to each renderer it creates, and is written out as the src
 * attribute. copy and duplicate build a new item under the same parent document and carry the
 * source over. writeXml writes preview depth, rotation, type, id, source, frame and attributes
 * into one element and appends it to the given parent.
 */
package de.ixvadex.doc.pagecontent.vector;

import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.model.page.content.ContentElement;
import de.ixvadex.geometry.Bounds;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class VectorContent extends ScalableItem
{
	/**
	 * Volatile, so a value stored by setSource is visible to other threads that later read it for
	 * the cache key or for a renderer.
	 */
	private volatile String source;


	public VectorContent(VectorDocument parent)
	{
		super(parent, 0);
	}


	@Override
	public final void release()
	{
	}


	@Override
	public final void deleteImages2()
	{
		// ignore
	}
	
	
	@Override
	public final ScalableItem copy()
	{
		// The parent comes from the base class's page and is cast, so a page that is not a
		// VectorDocument makes copy throw ClassCastException.
		VectorContent copy = new VectorContent((VectorDocument) super.getPage());

		copy.source = this.source;

		return copy;
	}
	
	
	@Override
	public final ScalableItem cloneWithSize()
	{
		return null;
	}


	@Override
	protected final int getDetailLevel()
	{
		return 0;
	}
	
	
	@Override
	public final boolean isReady()
	{
		return true;
	}
	
	
	@Override
	public final String getCacheKey()
	{
		return this.source;
	}


	public final String getTitle()
	{
		return null;
	}


	@Override
	public final ContentElement createRenderer(Measurable parent)
	{
		// The item is passed as both owner and parent, and the source is read once here. A later
		// setSource does not reach a renderer that already exists.
		return new VectorPage(this, this, parent, this.source);
	}


	public final Element writeXml(Node parent, Document owner)
	{
		Element self;

		(self = owner.createElement(this.getTagName()))
			                   .setAttribute("prea", String.valueOf(this.previewDepth));
		self.setAttribute("a", String.valueOf(this.rotation));
		self.setAttribute("type", "svg");
		self.setAttribute("id", String.valueOf(this.getId()));

		// A null source writes no src attribute, so an element read back from this output has
		// none.
		if (this.source != null)
		{
			self.setAttribute("src", this.source);
		}

		if (this.frame != null)
		{
			this.frame.serialize(self, owner);
		}

		if (this.getAttributes() != null)
		{
			this.getAttributes().writeTo(self, owner);
		}

		parent.appendChild(self);

		return self;
	}


	public final boolean setSource(String source)
	{
		this.source = source;

		return true;
	}


	@Override
	public final void refresh(int pageNumber)
	{
		super.refresh(pageNumber);
	}


	@Override
	public final ScalableItem duplicate()
	{
		return this.copy();
	}


	@Override
	public final PageContent getPage()
	{
		return (VectorDocument) super.getPage();
	}

}
