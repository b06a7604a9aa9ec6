package de.ixvadex.doc.model.page.content;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.Orderable;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.doc.FontConfig;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.geometry.Bounds;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Canvas renderer of the content of a placeholder (picture, text, vector graphic), drawn inside
 * the placeholder's element.
 */
public abstract class ContentElement extends ScaledElement implements Orderable
{
	protected final ScalableItem content;
	private int order;

	public ContentElement(ScalableItem content, Measurable src)
	{
		super(content, src);
		this.content = content;
	}

	/** The rendered image for the given flags, or null when there is none yet. */
	public abstract CachedImage getImage(int flags);

	/** Drops cached images. */
	public abstract void reset();

	public void setOrder(int order)
	{
		this.order = order;
	}

	public int getOrder()
	{
		return order;
	}

	/** State -1 or 0 means the content changed; the default drops the cached images. */
	public void onStateChange(int state)
	{
		// Other states keep the cached images.
		if (state == -1 || state == 0)
			reset();
	}

	public void onEvent(Bounds source, int event)
	{
		// Event 14 is the one PageContent sends whenever its content is set or refreshed.
		if (event == 14)
			reset();
	}

	public void refresh(int flags)
	{
		// The flags are passed on as a state, so only -1 and 0 drop the cache.
		onStateChange(flags);
	}

	public void clearHandles()
	{
	}

	/** Writes the info text of the placeholder over an empty content (print preview). */
	public void drawText(Graphics2D g)
	{
		// Draws nothing once the content is ready, or when the content has no owner.
		if (content.isReady() || content.getOwner() == null)
			return;
		String text = content.getOwner().getDescription();
		if (text == null || text.length() == 0)
			return;
		g.setFont(FontConfig.labelFont);
		g.setColor(Color.black);
		// The first baseline sits one ascent below the top, so the first line is not clipped at
		// the top. Each further line moves down by the font height.
		int y = g.getFontMetrics().getAscent();
		// Only "\r\n" splits lines, the separator PageContent.getDescription joins with; a lone
		// "\n" stays inside the line.
		String[] lines = text.split("\r\n");
		for (int i = 0; i < lines.length; i++)
		{
			g.drawString(lines[i], 2, y);
			y += g.getFontMetrics().getHeight();
		}
	}
}
