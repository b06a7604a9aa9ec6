/*
 * Draws a text item's image centred on its bounds. The constructor hooks a SizeScaler, backed by a
 * MemoryPhoto cache, onto the item's textHandler. That requires initEditor to have run first. When
 * printing, the png from textDocument is tried before the scaled cache. A zoom change or events 12
 * and 14 cause the images to be rebuilt.
 */
package de.ixvadex.doc.layout.page.content.text;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.model.page.content.ContentElement;
import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.MemoryPhoto;
import de.ixvadex.cache.SizeScaler;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.canvas.items.Measurable;

import java.awt.Graphics2D;

final class TextPlaceholderView extends ContentElement
{
	private SizeScaler sizeScaler = new SizeScaler();
	private RtfTextItem item;

	public TextPlaceholderView(final RtfTextItem p_owner,
			final RtfTextItem p_string, final Measurable p_context)
	{
		super(p_string, p_context);
		item = p_owner;

		sizeScaler.setSizeSource(this);
		MemoryPhoto image = new MemoryPhoto();
		sizeScaler.setCache(image);
		// textHandler is null until initEditor has run, so building a view before that fails here.
		p_owner.textHandler.addListener(sizeScaler);
	}

	@Override
	public final CachedImage getImage(final int p_flags)
	{
		// print flag: try the rendered text image first
		if ((p_flags & 0x20000) != 0)
		{
			DebugLog.logObject("**print**", this);
			CachedImage image = item.textDocument.getImage(p_flags);
			if (image != null)
			{
				return image;
			}
			DebugLog.logObject("**null**", this);
		}
		// Used when the print bit is absent or when the png image is null.
		return sizeScaler.getImage(p_flags);
	}

	@Override
	public final void paint(Graphics2D p_g2d, final int p_flags)
	{
	  CachedImage image = getImage(p_flags);
	  if (image == null)
	  {
	    DebugLog.log("paint(): no scaled image",
	        2, this);
	    return;
	  }
		// x3 and y3 are the centre, so x3 = 100 with width 40 draws from x = 80.
		p_g2d.drawImage(image.getImage(),
				(int) Math.round(getX3() - getWidth() * 0.5),
				(int) Math.round(getY3() - getHeight() * 0.5),
				null);
	}

	@Override
	public final void setZoom(final double p_zoom)
	{
		// An unchanged zoom skips the flush, so the cached scaled image is kept.
		if (zoom == p_zoom)
		{
			return;
		}
		zoom = p_zoom;
		sizeScaler.flush();
	}
	
	public final void onFlag(final int p_id)
	{
	}
	
	public final void reset()
	{
		sizeScaler.dispose();
	}

	public final void onEvent(final Bounds p_item, final int p_event)
	{
		// drop the cached text image so that it is rendered again
		if (p_event == 14
				|| p_event == 12)
		{
			// Flushes the shared IdentityScaler, which affects every listener on it, not only this
			// view's scaler.
			item.textHandler.flush();
		}
	}
}
