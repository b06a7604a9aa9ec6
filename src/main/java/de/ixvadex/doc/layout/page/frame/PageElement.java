package de.ixvadex.doc.layout.page.frame;

import de.ixvadex.doc.page.Page;
import de.ixvadex.geometry.Bounds;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A frame of a page as the page sees it (implemented by the placeholder base PageContent).
 */
public interface PageElement extends Bounds, de.ixvadex.render.scene.node.LayerSource
{
	public void collectFrames(List items);

	public boolean isOverlay();

	/**
	 * PageContent appends the new element to parent and also returns it.
	 */
	public Element writeTo(Node parent, Document doc);

	/**
	 * In PageContent the copy's content is owned by the copy.
	 */
	public PageElement duplicate();

	public void setBounds(Bounds bounds);

	public Bounds getBounds();

	public void attachTo(Page page);

	public void detach();

	public boolean isEmpty();

	public String getName();
}
