/*
 * Draws the red-eye editor canvas and collects the eye mask the user outlines. The constructor
 * builds the layer tree: a root group over a volatile background that holds a
 * checkerboard-and-page placeholder layer and a hover layer. It registers the renderer with the
 * canvas holder and the view host, and routes mouse input through an async display proxy and an
 * offset listener to a path tool drawing on the hover layer. paint keeps the layers centred on the
 * canvas size, and getEyeMask turns a closed path into a mask in page coordinates.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.gui.editor.cropeditor.PageScale;
import de.ixvadex.CreativCenter.app.ui.canvas.ViewHost;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.BackgroundPaintConfig;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.framework.mvc.positions.OffsetPositionListener;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.Geometry;
import de.ixvadex.graphics.scene.canvas.LayerNode;
import de.ixvadex.render.layer.ChildLayer;
import de.ixvadex.render.layer.ColoredLayer;
import de.ixvadex.render.layer.GroupLayer;
import de.ixvadex.render.layer.VolatileLayer;
import de.ixvadex.render.measure.ChangeListener;
import de.ixvadex.render.measure.Painter;
import de.ixvadex.shapes.fill.PaintElement;
import de.ixvadex.shapes.fill.paint.PathShape;
import de.ixvadex.ui.listener.AsyncDisplayProxy;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Map;

public final class RedEyeRenderer
implements ChangeListener, Painter
{
	private int scale;
	private GroupLayer rootLayer;
	private ColoredLayer backgroundLayer;
	
	private ChildLayer placeholderLayer;
	private ChildLayer hoverLayer;
	private ViewHost host;
	private OffsetPositionListener viewport;
	private PageScale helper;
	private final UiSettings docManager=UiSettings.getInstance();
	private PathDrawTool maskProvider;
	private RedEyeViewport viewer;
	private final RedEyeController controller;
	
	protected RedEyeRenderer(final RedEyeController controller, final ViewHost display, final PageScale helper)
	{
		this.controller=controller;
		controller.getCanvasHolder().addListener(this);

		this.helper=helper;

		// Read once here; paint passes it to the viewport on every call.
		this.scale=UiSettings.getInstance().getRenderFlags();

		this.rootLayer=new GroupLayer("lr");

		this.backgroundLayer=new VolatileLayer("lBG");
		this.rootLayer.addChild((LayerNode)this.backgroundLayer);

		this.placeholderLayer=new ChildLayer("slayerPH");
		this.hoverLayer=new ChildLayer("slayerHover");


		this.backgroundLayer.addChild((LayerNode)this.placeholderLayer);
		this.backgroundLayer.addChild((LayerNode)this.hoverLayer);

		final Map qHints=UiSettings.getQualityHintsOn();

		this.backgroundLayer.setRenderingHints(qHints);
		
		// placeholder background
		final Geometry geometry=this.rootLayer.getGeometry();
		{
			final PaintElement background=new PaintElement(geometry);
			background.setPaint(BackgroundPaintConfig.checkerPaint);
			this.placeholderLayer.addChild(background.createItem(this.placeholderLayer));
			this.placeholderLayer.addChild(helper.createItem(this.placeholderLayer));
		}
		
		this.viewer=new RedEyeViewport(controller.getCanvasHolder(),rootLayer);

		this.host=display;
		this.host.addContent(this);

		this.maskProvider=new PathDrawTool(this.host,hoverLayer);
		this.viewport=new OffsetPositionListener(this.maskProvider);
		
		final AsyncDisplayProxy async=new AsyncDisplayProxy(this.viewport,DisplayManager.getDisplay());
		this.host.addMouseHandler(async);
		this.redraw();
	}

	public final void onChanged()
	{
		this.redraw();
	}

	public final void paint(final Graphics2D g2, final int width, final int height)
	{
		final int currentWidth=(int)this.rootLayer.getWidth();
		final int currentHeight=(int)this.rootLayer.getHeight();
		
		// Layout work runs only when the size changes; because the root is resized at the end,
		// later paints at the same size skip it.
		if((currentWidth!=width) || (currentHeight!=height))
		{
			// move root layers
			final int tcx=(int)Math.round(width*0.5);
			final int tcy=(int)Math.round(height*0.5);
			final Point center=new Point(tcx,tcy);

			this.rootLayer.setPosition(center);

			this.hoverLayer.setPosition(center);

			this.placeholderLayer.setPosition(center);

			// Read after the hover layer is repositioned, so the offset follows its new X2 and Y2.
			final int bx=-this.hoverLayer.getX2();
			final int by=-this.hoverLayer.getY2();
			this.viewport.setOffset(bx,by);
			// resize rootlayer

			this.rootLayer.resizeWidth((double)width);
			this.rootLayer.resizeHeight(height);
		}

		this.viewer.setIndex(this.scale);
		this.viewer.paint(g2,width,height);
	}

	public final Bounds getEyeMask()
	{
		// The path is the one the PathDrawTool builds from the mouse input routed to it in the
		// constructor.
		final PathShape path=this.maskProvider.getGraphicalPath();
		if(path==null)
		{
			return null;
		}

		// An open path yields null, just like a missing path.
		if(path.isClosed())
		{
			final PathShape tgt=path.copy();
			
			System.out.println("eph img size: "+this.helper.pageSize.getWidth()+" x "+this.helper.pageSize.getHeight());
			// shift the copy by half the page size
			tgt.setPosition(tgt.getCenterX()+(this.helper.pageSize.getWidth()*.5), tgt.getCenterY()+(this.helper.pageSize.getHeight()*.5));
			
			DebugLog.logObject("setRedEyeMask:  "+tgt,this);
			return tgt;
			
		}

		return null;
	}

	private final void redraw()
	{
		System.out.println("§§§ redraw");
		this.host.requestRefresh();
	}

	public final void dispose()
	{
		// The listener is removed first, so changes from the canvas holder no longer request
		// refreshes of the host being disposed.
		this.controller.getCanvasHolder().removeListener(this);
		this.rootLayer.clearHandles();
		this.host.dispose();
	}
	
}
