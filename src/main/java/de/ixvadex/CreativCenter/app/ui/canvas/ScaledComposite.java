/*
 * Gives an SWT composite a preferred size taken from the current page's format and the canvas zoom
 * settings. Zoom mode 70 fits the page's aspect ratio into the grandparent's client area. Any
 * other mode scales the page's physical size at 96 pixels per inch by the zoom percentage. Both
 * modes add the margin total from PageScaleUtil.
 */
package de.ixvadex.CreativCenter.app.ui.canvas;

import de.ixvadex.CreativCenter.app.preview.canvas.PageScaleUtil;
import de.ixvadex.document.model.ops.NodeOperations;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Format;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

public final class ScaledComposite extends Composite
{
    /**
     * The shared settings instance, which supplies the zoom mode, the zoom percentage and the size
     * floors.
     */
    private final UiSettings settings = UiSettings.getInstance();

    private final NodeOperations model;


    public ScaledComposite(Composite parent, int style, NodeOperations model)
    {
        super(parent, style);
        this.model = model;
    }

    @Override
    public final Point computeSize(int wHint, int hHint, boolean changed)
    {
        Format format = null;
        double bbw = 0;
        double bbh = 0;

        Page page = this.model.getCurrentPage();
        if (page != null && (format = page.getPageSize()) != null)
        {
            bbw = format.getTotalWidth();
            bbh = format.getTotalHeight();
        }

        int MIN_WIDTH = this.settings.getMaxWidth();
        int MIN_HEIGHT = this.settings.getMaxHeight();

        // With no current page, no page size, or a zero dimension, the preferred size is 0 by 0,
        // which also keeps the divisions below from dividing by zero.
        if ((bbh == 0) || (bbw == 0))
        {
            return new Point(0, 0);
        }


        // The available space is measured on the grandparent, not on the direct parent.
        Composite parent = getParent().getParent();
        Rectangle r = parent.getClientArea();
        int zoomMode = this.settings.getCanvasZoomMode();
        // Taken off the available space before fitting and added back to the result.
        double WEATHER = PageScaleUtil.getMarginTotal();


        // zoom mode 70 fits the page into the visible client area
        if (zoomMode == 70)
        {
            double newWidth;
            double newHeight;
            // A wider area is fitted by height first, then clamped by width. For example, with a
            // 1000x600 area, floors below those values, WEATHER 40 and a 210x297 format, newHeight
            // is 560 and newWidth is 210*560/297 = 395.96, which is under 960, so the result is
            // 436x600.
            if (r.width > r.height)
            {
                newHeight = Math.max(r.height, MIN_HEIGHT) - WEATHER;
                newWidth = bbw * newHeight / bbh;
                if (newWidth > (Math.max(r.width, MIN_WIDTH) - WEATHER))
                {
                    newWidth = Math.max(r.width, MIN_WIDTH) - WEATHER;
                    newHeight = bbh * newWidth / bbw;
                }
            }
            else
            {
                // A taller or square area is fitted by width first, then clamped by height, so the
                // page never exceeds either available dimension minus the margin.
                newWidth = Math.max(r.width, MIN_WIDTH) - WEATHER;
                newHeight = bbh * newWidth / bbw;
                if (newHeight > (Math.max(r.height, MIN_HEIGHT) - WEATHER))
                {
                    newHeight = Math.max(r.height, MIN_HEIGHT) - WEATHER;
                    newWidth = bbw * newHeight / bbh;
                }
            }

            return new Point((int) Math.round(newWidth + WEATHER),
                (int) Math.round(newHeight + WEATHER));
        }
        else
        {
            int ppi = 96;
            // 0.1 times the format width is treated as millimetres and converted to inches. For
            // example, a width of 2100 gives 210 mm, 8.27 inches and 793.7 pixels at zoom 100;
            // adding a WEATHER of 40 returns 834.
            double c1 = 0.1D * bbw;

            double c2 = 0.1D * bbh;

            double mmPerInch = 25.4D;

            double w = c1 / mmPerInch;
            double h = c2 / mmPerInch;

            // The canvas zoom is read as a percentage, so 100 gives natural size and 50 gives
            // half.
            double newWidth = this.settings.getCanvasZoom() * 0.01D * (ppi * w);
            double newHeight = this.settings.getCanvasZoom() * 0.01D * (ppi * h);

            return new Point((int) Math.round(newWidth + WEATHER),
                (int) Math.round(newHeight + WEATHER));
        }
    }
}
