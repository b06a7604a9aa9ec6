/*
 * The contract for a paintable view: queue a repaint, install the painter that draws its content,
 * and release its resources.
 */
package de.ixvadex.CreativCenter.app.ui.canvas;

import de.ixvadex.framework.mvc.positions.PositionSource;
import de.ixvadex.render.measure.Painter;

public interface ViewHost extends PositionSource
{
    public abstract void requestRefresh();

    public abstract void addContent(Painter builder);

    public abstract void dispose();
}
