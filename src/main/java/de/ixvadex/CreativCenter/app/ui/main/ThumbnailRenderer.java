/*
 * Renders a page into an RGB BufferedImage scaled to a target height, with a gray border. Every
 * call draws through one shared GroupLayer and PageBackdrop.
 */
package de.ixvadex.CreativCenter.app.ui.main;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.page.PageBackdrop;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.render.layer.GroupLayer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ThumbnailRenderer
{
  private static GroupLayer cache = new GroupLayer("lr");
  private static final PageBackdrop renderer = new PageBackdrop(false);

  public final BufferedImage createThumbnail(Page page, int targetHeight)
  {
    Bounds pageBounds = page.getPageSize().getSize();
    // The int height is promoted to double; a page 200 wide and 300 high at target 150 gives 0.5
    // and a 100 by 150 image. A target of 0 is logged here, and the BufferedImage constructor then
    // rejects the zero size.
    double scaleFactor = targetHeight / pageBounds.getHeight();

    if (scaleFactor == 0.0D) {
      DebugLog.log(new StringBuilder("getThumb(").append(page.getTitle()).append(") thumbzoom null").toString(), 1, ThumbnailRenderer.class);
    }
    BufferedImage thumbnailImage = new BufferedImage((int)Math.round(pageBounds.getWidth() * scaleFactor), (int)Math.round(pageBounds.getHeight() * scaleFactor), 1);

    Graphics2D graphics = thumbnailImage.createGraphics();
    try
    {
      // Passing width-1 and height-1 puts the border rectangle on the last pixel column and row.
      drawThumbnail(graphics, page, scaleFactor, thumbnailImage.getWidth() - 1, thumbnailImage.getHeight() - 1);
    } catch (Exception e) {
      DebugLog.reportError(e.getMessage(), e, 1);
      return null;
    }
    graphics.dispose();
    return thumbnailImage;
  }

  /**
   * static synchronized because the layer and backdrop are shared static state; they are resized,
   * zoomed and cleared before the page's layers are registered and painted.
   */
  private static synchronized void drawThumbnail(Graphics2D graphics, Page page, double scaleFactor, int width, int height)
  {
    graphics.setRenderingHints(UiSettings.getQualityHintsOn());
    cache.resizeWidth(width);
    cache.resizeHeight(height);
    cache.setZoom(scaleFactor);
    cache.clearChildren();
    renderer.updateFromPage(page);
    renderer.registerBackgrounds(cache);
    renderer.registerForeground(cache);
    cache.paint(graphics, 86290);

    graphics.setColor(Color.GRAY);
    graphics.drawRect(0, 0, width, height);
  }
}
