/*
 * A scaled canvas element that shows one SVG file centred on its position. An SvgFrame renders the
 * SVG at the element's own size, and an IdentityScaler listening to that frame supplies the images
 * paint draws; event 12 and refresh flush the scaler.
 */
package de.ixvadex.graphics.svg;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.IdentityScaler;
import de.ixvadex.cache.MemoryPhoto;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.Geometry;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Map;

public final class SvgLayer extends ScaledElement {
	
	public final void onEvent(Bounds boundsOwner, int event) {
		if(event == 12) {
			layer.flush();
		}
	}

	private final SvgFrame      renderer;
	private final IdentityScaler layer;
	
	public SvgLayer(final Geometry transform, final Measurable measure, final String path, final boolean roleNormal, final Map hints) {
        super(transform, measure);

		// Passing this as the bounds makes each rendered image follow the element's current width
		// and height.
		renderer = new SvgFrame(path, this, hints);
        layer = new IdentityScaler();
        // The layer takes its frames from the renderer (as ScaledImageElement links its stages).
        renderer.addListener(layer);
        // A MemoryPhoto cache is added only in the normal role.
        if(roleNormal) layer.setCache(new MemoryPhoto());
	}

	public final CachedImage getFrame(final int i) {
		return layer.getImage(i);
	}

	@Override
	public final void paint(final Graphics2D g, final int i) {
	    BufferedImage bi = getFrame(i).getImage();
	    if(bi == null) return;
		// Subtracting half the width and height puts the image's centre on (getX3(), getY3()); a
		// 100-by-40 element at (300, 200) is drawn from (250, 180).
		g.drawImage(bi, null, (int)Math.round(getX3() - (0.5 * getWidth())), (int)Math.round(getY3() - (0.5 * getHeight())));
	}

	public final void clearHandles() {
	}

	public final void refresh(int i) {
		layer.flush();
	}
}
