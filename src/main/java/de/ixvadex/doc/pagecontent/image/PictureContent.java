/*
 * Models one picture on a page. The chosen file is copied into an "_o." cache file and loaded
 * through a PhotoLoader, which feeds a RenderedImageCache. That cache's listener is a
 * PictureBuffer scaler, sized by a FitScale and backed by a "_c." cache file. Edits to rotation,
 * fit-in, frame, mask, overlays and preview call invalidate(14), and scale-related setters reset
 * cachedSize so that getDpi recomputes it through computeScale. writeXml serializes these
 * settings. copyTo duplicates them, either sharing the source or copying the cache file when the
 * copy has a new id.
 */
package de.ixvadex.doc.pagecontent.image;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.UnitConverter;
import de.ixvadex.cache.Cache;
import de.ixvadex.cache.Photo;
import de.ixvadex.cache.PhotoLoader;
import de.ixvadex.cache.ScalingSource;
import de.ixvadex.cache.SizeScaler;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.shapes.fill.paint.PathXml;
import de.ixvadex.shapes.ShapeBase;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.pages.layout.content.PageContainer;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.model.page.content.ContentElement;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.doc.filters.Filter;
import de.ixvadex.doc.filters.FilterChain;
import de.ixvadex.doc.filters.MaskedFilter;
import de.ixvadex.doc.filters.MirrorFilter;
import de.ixvadex.doc.filters.RedEyeFilter;
import de.ixvadex.doc.shapes.FitScale;
import de.ixvadex.doc.shapes.RenderedImageCache;
import de.ixvadex.doc.shapes.TransformedShape;

import java.awt.Color;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PictureContent extends ScalableItem {
	/**
	 * DPI last computed by computeScale; it is -1 at first and 0 after any scale-related change,
	 * and getDpi recomputes it whenever it is 1 or less.
	 */
	private int cachedSize = -1;
	/**
	 * Created lazily by getOverlays, so null only means no chain has been requested yet.
	 */
	private FilterChain overlays;

	private TransformedShape preview;
	private Photo imageSource;
	/**
	 * Same object as scaler, exposed to the package through its ScalingSource type.
	 */
	final ScalingSource sizer;
	private final SizeScaler scaler;
	final RenderedImageCache pipeline;

	/**
	 * Normalized path of the user's file; the cache file names take only its extension from it.
	 */
	protected String sourcePath;
	private boolean fitIn = false;

	public PictureContent(final PicturePage settings, final int id) {
		super(settings, id);
		// The pipeline must exist before the scaler's FitScale size source, which wraps it, and
		// before the scaler is registered as its listener.
		pipeline = new RenderedImageCache(UiSettings.getQualityHintsOn(), this);
		scaler = new PictureBuffer(this);
		// The size source is a FitScale; openCache adds the "_c." cache loader as the scaler's cache.
		scaler.setSizeSource(new FitScale(pipeline, 786432, this));
		pipeline.addListener(scaler);
		sizer = scaler;
	}

	@Override
	public final PictureContent copy() {
		return copyTo(new PictureContent(getPage(), getId()));
	}

	public final PicturePage getPage() {
		return (PicturePage) super.getContainer();
	}

	private PictureContent copyTo(final PictureContent copy) {
		if (overlays != null) {
			final FilterChain src = overlays;
			final PictureContent target = copy;

			// Each filter is copied bound to the target, so the copy's filters refer to the copy
			// and not to this picture.
			final FilterChain filters = new FilterChain(target);
			for (final Filter b : src.getFilters())
				filters.linkFilter(b.copy(target));

			copy.overlays = filters;
		}

		// Set directly, bypassing setIndex and setFitIn and their invalidate calls.
		copy.fitIn = this.fitIn;
		copy.rotation = this.rotation;
		copy.frame = this.frame;

		if (preview != null)
			copy.setPreview(new TransformedShape(preview));

		copy.setMask(getMask());

		// With the same id the copy shares this source, and openCache(false) reopens its files
		// without checking that the image loads. With a different id, as from cloneWithSize,
		// setSource copies this picture's "_o." cache file to the copy's own cache path.
		if (getId() == copy.getId()) {
			copy.sourcePath = sourcePath;
			if (copy.sourcePath != null)
				copy.openCache(false);
		} else {
			// setSource clears sourcePath, rotation and fit-in, so they are restored after the call returns.
			copy.setSource(getCachePath());
			copy.sourcePath = sourcePath;
			copy.fitIn = this.fitIn;
			copy.rotation = this.rotation;
		}

		return copy;
	}

	@Override
	public final void setMask(final ShapeBase transform) {
		super.setMask(transform);
		invalidate(14);
	}

	public final Element writeXml(final Node parentNode, final Document doc) {
		final Element node = doc.createElement(getTagName());
		node.setAttribute("prea", String.valueOf(rotation));
		node.setAttribute("type", "pic");
		node.setAttribute("id", String.valueOf(getId()));
		node.setAttribute("fitin", Boolean.toString(fitIn));

		if (sourcePath != null)
			node.setAttribute("src", sourcePath);

		// getOverlays creates an empty chain when none exists, so a "pf" element is always
		// written, possibly with no "f" children.
		final FilterChain overlays = getOverlays();
		if (overlays != null) {
			final Element pf = doc.createElement("pf");
			for (final Filter b : overlays.getFilters()) {
				final Element f = pf.getOwnerDocument().createElement("f");
				pf.appendChild(f);
				f.setAttribute("v", String.valueOf(b.getCurrentValue()));
				f.setAttribute("e", String.valueOf(b.isEnabled()));
				f.setAttribute("i", String.valueOf(b.getTypeId()));

				// A masked filter also writes its mask path inside its "f" element, and a mirror
				// filter writes its direction as "ho".
				if (MaskedFilter.class.isInstance(b)) {
					final MaskedFilter c = (MaskedFilter) b;
					final PathXml pv = new PathXml();
					pv.writePath(c.getMaskFilter(), f);
				}
				if (MirrorFilter.class.isInstance(b)) {
					final MirrorFilter c = (MirrorFilter) b;
					f.setAttribute("ho", String.valueOf(c.isHorizontal()));
				}
			}

			node.appendChild(pf);
		}

		final FrameBase filter = getFrame();
		if (filter != null)
			filter.serialize(node, doc);

		final ShapeBase transform = getMask();
		if (transform != null)
			transform.writeTo(node, doc);

		final TransformedShape prev = preview;
		// The preview transform is saved only while enabled, so a disabled preview is left out of
		// the XML.
		if (prev != null && prev.isTransformEnabled())
			prev.writeTo(node, doc);

		parentNode.appendChild(node);

		return node;
	}

	public final TransformedShape getPreview() {
		return preview;
	}

	private String getCachePath() {
		return getBasePath() + getCacheSuffix();
	}

	private String getCacheSuffix() {
		// Only the extension of sourcePath is kept, after the base path and "_o."; getCacheKey
		// reuses this same suffix.
		return "_o." + FileUtils.getFileExtension(sourcePath);
	}

	protected final boolean openCache(final boolean copyImg) {
		// open cache:
		imageSource = new PhotoLoader(getCachePath());
		// With copyImg true, a copied file that yields no image returns false before the "_c."
		// cache and the pipeline listener are attached.
		if (copyImg && imageSource.getImage(32768) == null)
			return false;

		// The "_c." file caches the scaled picture (the scaler's Cache); the size stays the FitScale.
		scaler.setCache((Cache) new PhotoLoader(getBasePath() + "_c."
				+ FileUtils.getFileExtension(sourcePath)));
		// Registering the pipeline on the loader lets loaded image data reach the render pipeline
		// and, through it, the scaler.
		imageSource.addListener(pipeline);

		return true;
	}

	/**
	 * 
	 * @param filepath
	 *            Source file for this image
	 * @return True if successful
	 */
	public final synchronized boolean setSource(final String filepath) {
		// The previous loader is disposed first; when the source is being removed (null), its
		// cache is cleared as well.
		if (imageSource != null)
			imageSource.dispose();

		if (filepath == null && imageSource != null)
			imageSource.clearCache();

		imageSource = null;

		// initialize s/t to null
		sourcePath = null;
		// A new source starts unrotated, in fill mode (fitIn false), with its DPI marked stale.
		rotation = 0;
		cachedSize = 0;
		fitIn = false;

		// validate / copy
		sourcePath = filepath;
		if (sourcePath == null)
			return false;

		sourcePath = FileUtils.normalizePath(sourcePath);

		// The file is copied from the path as given, while sourcePath keeps the normalized form.
		if (FileUtils.copyFile(filepath, getCachePath()) == false)
			return false;

		if (!openCache(true)) {
			// The recursive call with null disposes the unusable loader and clears its cache,
			// leaving the picture with no source.
			setSource(null);
			return false;
		}

		invalidate(14);
		return true;
	}

	@Override
	public final boolean isReady() {
		if (sourcePath == null)
			return false;
		if (imageSource == null)
			return false;
		if (!imageSource.exists())
			return false;

		return true;
	}

	public final String getSource() {
		return sourcePath;
	}

	// -=-=-=- group: scale related 8< -=-=-=-
	@Override
	public final void setScale(final double x) {
		super.setScale(x);
		cachedSize = 0;
	}

	@Override
	public final void setPosition(final double x) {
		super.setPosition(x);
		// The picture's rotation, read back from "prea" (ContentParser), as writeXml writes it.
		rotation = (int) x;
		cachedSize = 0;
	}

	@Override
	public final void setSize(final double wmm) {
		super.setSize(getSize());
		cachedSize = 0;
	}

	public final int getDpi() {
		if (cachedSize <= 1)
			computeScale();

		return cachedSize;
	}

	public final int getPixelWidth() {
		if (preview != null && preview.isTransformEnabled())
			return (int) Math.round(preview.getScaledWidth());

		// Without an enabled preview this needs an open imageSource, as after a successful
		// setSource.
		return imageSource.getWidth();
	}

	public final int getPixelHeight() {
		if (preview != null && preview.isTransformEnabled())
			return (int) Math.round(preview.getScaledHeight());

		return imageSource.getHeight();
	}

	@Override
	protected final int getDetailLevel() {
		final int a = getDpi();
		// Lower DPI gives a higher level: 100 DPI gives 3, 200 gives 2, 320 gives 1.
		if (a < 150)
			return 3;
		if (a < 300)
			return 2;

		return 1;
	}

	@Override
	public final void deleteImages2() {
		DebugLog.log("deleteImages() img: " + getName() + "\r\n" + sourcePath,
				10, this);

		setSource(null);
	}

	/** Sets the rotation of the picture in degrees (0, 90, 180, 270). */
	public final void setIndex(final int angle) {
		this.rotation = angle;
		cachedSize = 0;

		invalidate(14);
	}

	public final int getHue() {
		return rotation;
	}

	public final void setFitIn(final boolean fitin) {
		this.fitIn = fitin;
		cachedSize = 0;

		invalidate(14);
	}

	public final boolean isFitIn() {
		return fitIn;
	}

	public final double computeScale() {
		// At 90 or 270 degrees the pixel width and height are swapped, so the ratios compare the
		// rotated picture with the target box.
		final boolean autoRotated = rotation == 90 || rotation == 270;
		final double w = getScaledWidth();
		final double h = getScaledHeight();

		final double autoW, autoh;
		if (autoRotated) {
			autoW = getPixelHeight();
			autoh = getPixelWidth();
		} else {
			autoW = getPixelWidth();
			autoh = getPixelHeight();
		}

		final double r = autoW / autoh;
		final double r2 = w / h;

		final boolean matchByWidth;
		// E.g. a 4000x3000 picture (r≈1.33) in a 200x100 box (r2=2): fill matches width with scale
		// 200/4000=0.05, so the height of 150 overflows; fit-in matches height with scale
		// 100/3000≈0.033, so the 133-wide picture fits.
		if (fitIn)
			// fit in by the smaller size.
			matchByWidth = r2 <= r;
		else
			// fill target by size
			matchByWidth = r2 >= r;

		double scaleW;

		if (matchByWidth) {
			scaleW = w / autoW;
			// The DPI along the matched side comes from UnitConverter.dotsToMillimeters, using
			// that side's pixel count and a tenth of its box length.
			cachedSize = (int) Math.round(UnitConverter.dotsToMillimeters(
					autoW, w / 10));
		} else {
			scaleW = h / autoh;
			cachedSize = (int) Math.round(UnitConverter.dotsToMillimeters(
					autoh, h / 10));
		}

		// Only the scale factor is returned; ScaledSize multiplies it by the pixel size and zoom.
		return scaleW;
	}

	public final void setFilter(final FrameBase filter) {
		this.frame = filter;
		invalidate(14);
	}

	public final void setOverlays(final FilterChain filters) {
		overlays = filters;
		invalidate(14);
	}

	public final FilterChain getOverlays() {
		// Lazily creating the chain calls invalidate(14), so the first read has that side effect.
		if (overlays == null)
			setOverlays(new FilterChain(this));

		return overlays;
	}

	@Override
	public final void release() {
		// Only the loader is disposed; fields and cache files stay, unlike with setSource(null).
		if (imageSource != null)
			imageSource.dispose();
	}

	@Override
	public final String getCacheKey() {
		// Without a source there is no extension to build the suffix from, so null is returned.
		if (sourcePath == null)
			return null;

		return getKeyBase() + getCacheSuffix();
	}

	@Override
	public final void setBackground(final Color color) {
		this.background = color;
	}

	@Override
	public final ContentElement createRenderer(final Measurable canvas) {
		return new ScaledImageElement(this, this, canvas);
	}

	public final void refresh(final boolean preview) {
		System.out.println("aic seten " + preview + " " + getCachePath());

		// enable/ disable preview
		if (this.preview != null)
			this.preview.setTransformEnabled(preview);

		invalidate(14);
	}

	@Override
	public final void setQuality(final int quality) {
		MirrorFilter.setQuality(quality);
	}

	public final Photo getImageSource() {
		return imageSource;
	}

	public final boolean hasPreview() {
		if (preview == null)
			return false;

		return preview.isTransformEnabled();
	}

	public final boolean isPreviewing() {
		// Unlike hasPreview, this ignores whether the transform is enabled and only asks whether
		// it differs from identity.
		if (preview == null)
			return false;

		if (preview.isIdentityTransform())
			return false;

		return true;
	}

	public final void setPreview(final TransformedShape clonedTransform) {
		preview = clonedTransform;
		invalidate(14);
	}

	public final RedEyeFilter findEditOverlay() {
		// Returns the first red-eye filter in chain order, or null if there is none.
		for (final Filter f : getOverlays().getFilters())
			if (RedEyeFilter.class.isInstance(f))
				return (RedEyeFilter) f;

		return null;
	}

	@Override
	public final ScalableItem duplicate() {
		return this.copy();
	}

	@Override
	public final ScalableItem cloneWithSize() {
		// A fresh child id from the page makes copyTo take its setSource branch, so the clone gets
		// its own copied cache file.
		return this.copyTo(new PictureContent(getPage(), getPage().getPage()
				.nextChildId()));
	}

	@Override
	public final PageContainer getContainer() {
		return getPage();
	}
}
