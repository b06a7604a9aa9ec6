/*
 * Builds the document-level wrapper for a scalable vector graphic. It sets the type, title and a
 * description child, and, when a parent page is given, reads the first "content" child's src
 * attribute as the path and creates the content item. setSource keeps the path and the item's
 * source in step and creates the item when none exists yet. copy builds a new wrapper from the
 * original's page and path, then attaches a duplicate of its item.
 */
package de.ixvadex.doc.pagecontent.vector;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.model.page.content.ContentInfo;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VectorDocument extends PageContent
{


	public VectorDocument(Node docRoot)
	{
		super(docRoot);

		this.init();
	}


	public VectorDocument(Node xmlElement, Page parent)
	{
		this(xmlElement);

		this.setPage(parent);

		NodeList childNodes;

		// A missing parent page stops construction here, before the content is read and the source is
		// dropped in.
		if ((childNodes = xmlElement.getChildNodes()) == null || parent == null)
		{
			DebugLog.log("page null", 0, this);
			return;
		}

		// Only the first "content" child is used, because the loop breaks after it.
		for (int i = 0, length = childNodes.getLength(); i < length; ++i)
		{
			Node child;

			if (!"content".equals((child = childNodes.item(i)).getNodeName()))
			{
				continue;
			}

			VectorContent content = new VectorContent(this);

			// A "content" element without a src attribute leaves the path null.
			Node src = child.getAttributes().getNamedItem("src");
			this.setPath(src == null ? null : src.getNodeValue());

			this.image = content;
			break;
		}

		// Runs after the loop so the item found there gets the path. With no "content" child the
		// image is still null, so setSource creates one and gives it the current path.
		this.setSource(this.getPath());
	}


	private void init()
	{
		this.imageClass = VectorContent.class;
		this.text = "...";
		this.typeName = "svg";
		this.setTitle("Vektorgrafik");

		ContentInfo style = new ContentInfo(this);

		style.setDescription("Diese Grafik ist frei skalierbar");

		this.addChild(style);
	}
	
	
	private VectorDocument(VectorDocument original)
	{
		super(original);

		this.setPage(original.getPage());
		this.setSource(original.getPath());

		this.init();
	}


	@Override
	public final int getKind()
	{
		return 9278;
	}


	@Override
	public final int getLayerFlags()
	{
		return 8192;
	}


	@Override
	public final VectorDocument copy()
	{
		VectorDocument copy = new VectorDocument(this);

		// The copy constructor already stored the path through setSource, which may have created
		// an empty item; setImage then replaces it with the duplicate of this item.
		if (this.image != null)
		{
			copy.setImage(this.image.duplicate());
		}

		return copy;
	}


	@Override
	protected final ScalableItem createItem()
	{
		return new VectorContent(this);
	}


	@Override
	public final PageContent getParent()
	{
		return null;
	}


	@Override
	public final boolean supportsType(Class preaType)
	{
		return false;
	}


	@Override
	public final PageContent duplicate()
	{
		return this.copy();
	}


	@Override
	public final boolean setSource(String source)
	{
		System.out.println("drop: " + source);
		this.setPath(source);

		if (this.image == null)
		{
			// An item is created before the first source is stored, so the cast below has an
			// object to receive it.
			this.createImage();
		}

		// The cast expects a VectorContent, which both createItem and the XML constructor produce.
		return ((VectorContent) this.image).setSource(source);
	}
}
