/*
 * Renders a vector content item by passing each call to a single SvgLayer. The layer is built from
 * the item, its bounds, the source path, the document settings and the UI quality-hint flag.
 */
package de.ixvadex.doc.pagecontent.vector;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.graphics.svg.SvgLayer;
import de.ixvadex.doc.DocConfig;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.model.page.content.ContentElement;
import de.ixvadex.geometry.Bounds;

import java.awt.Graphics2D;

final class VectorPage extends ContentElement
{
	private SvgLayer renderer;


	public VectorPage(VectorContent owner, VectorContent parent, Measurable bounds, String source)
	{
		super(parent, bounds);
		// The quality-hint flag is read once here, so a later change in UI settings only reaches
		// layers created afterwards.
		this.renderer = new SvgLayer(parent, bounds, source,
									 DocConfig.getSettings(),
									 UiSettings.getQualityHintsOn());
	}


	@Override
	public final CachedImage getImage(int pageIndex)
	{
		return this.renderer.getFrame(pageIndex);
	}


	@Override
	public final void paint(Graphics2D gc, int pageIndex)
	{
		this.renderer.paint(gc, pageIndex);
	}


	public final void setPage(int pageNumber)
	{
		this.renderer.refresh(pageNumber);
	}


	public final void reset()
	{
		this.renderer.clearHandles();
	}


	@Override
	public final void setZoom(double scale)
	{
		// The element's own zoom and the layer's zoom are both updated, so the layout size and the
		// rendering scale stay in step.
		super.setZoom(scale);
		this.renderer.setZoom(scale);
	}


	public final void onEvent(Bounds bounds, int pageNumber)
	{
		this.renderer.onEvent(bounds, pageNumber);
	}
}
