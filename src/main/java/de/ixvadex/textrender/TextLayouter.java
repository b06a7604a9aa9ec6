/*
 * Splits a styled document into lines, wraps each one to the width of the bounds and stacks the
 * resulting layouts top to bottom. The total height is recorded after layout. draw later passes
 * that height to every box so vertical alignment can shift the whole block. Drawing stops at the
 * first line that runs below the bounds.
 */
package de.ixvadex.textrender;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.util.Vector;

import javax.swing.text.StyledDocument;

public final class TextLayouter
{
	/**
	 * Holds the AlignedTextLayoutBox instances in drawing order.
	 */
	private Vector lines;
	private LayoutSettings settings;
	private DocumentLines lineDocument;
	/**
	 * Accumulates the widest right edge and, after layout, the bottom of the last line.
	 */
	private Rectangle2D.Float bounds = new Rectangle2D.Float();

	public TextLayouter(StyledDocument document, LayoutSettings settings, Graphics2D g)
	{
		this.settings = settings;
		lines = layoutLines(document, g.getFontRenderContext());
	}

	private Vector layoutLines(StyledDocument document, FontRenderContext frc)
	{
		lineDocument = new DocumentLines(document, settings.scale);
		Vector lines = lineDocument.lines;
		Vector styledLines = lineDocument.styledLines;

		// Zero before the first line, so the first line starts at the very top.
		float spacing = 0.0f;
		Vector layoutList = new Vector();

		float pos = 0.0f;
		int size = styledLines.size();

		float width = (float) settings.bounds.getWidth();
		float minY = -1;
		TextLayoutBox lastTextlayoutBox = null;

		for (int i = 0; i < size; i++)
		{
			String uncasted = (String) lines.elementAt(i);

			// A trailing newline leaves a final placeholder space in DocumentLines, and this test
			// drops it.
			boolean isLast = (i + 1 == size);

			// Ist die letzte Zeile leer oder ein einzelnes Leerzeichen, so ignorieren wir sie
			if(isLast && (uncasted.length() == 0 || (uncasted.startsWith(" ") && uncasted.length() == 1)))
			{
				continue;
			}

			// Ich besorge mir die Attribute
			StyledLine line = (StyledLine) styledLines.elementAt(i);
			AttributedCharacterIterator iterator = line.getIterator();
			LineBreakMeasurer measurer = new LineBreakMeasurer(iterator, frc);

			// Ich fange am Anfang des Strings an zu messen
			measurer.setPosition(0);

			TextLayout layout;
			// Each layout is at most width wide, so one paragraph can yield several wrapped lines.
			while ((layout = measurer.nextLayout(width)) != null)
			{
				pos += spacing;

				// Example with ascent 10, descent 3, leading 2 and spacing 1: the first baseline
				// is 10, pos moves to 13, and the next baseline is 13+2+10=25.
				float baseline = pos + layout.getAscent();
				TextLayoutBox textLayoutBox = new AlignedTextLayoutBox(layout, settings.bounds, baseline);
				// No fixed height is set yet, so this outline uses the unshifted baseline.
				Rectangle2D bounds2D = textLayoutBox.getOutline().getBounds2D();

				bounds.width = Math.max(bounds.width, (float) bounds2D.getBounds2D().getMaxX());

				if(minY == -1) {
					minY = (float) bounds2D.getMinY();
				}

				textLayoutBox.setAlignment(line.getAlignment());
				((AlignedTextLayoutBox) textLayoutBox).setVerticalAlign(settings.alignment);

				layoutList.addElement(textLayoutBox);

				pos = baseline + layout.getDescent();
				spacing = layout.getLeading() * settings.lineSpacing;

				lastTextlayoutBox = textLayoutBox;
			}
		}

		// With no boxes, the height stays 0.
		if(layoutList.size() - 1 < 0) {
			return layoutList;
		}

		if((lastTextlayoutBox = (TextLayoutBox)layoutList.get(layoutList.size() - 1)) == null) {
			return layoutList;
		}

		// The unshifted bottom of the last line serves as the block height for vertical alignment.
		bounds.height = lastTextlayoutBox.getBottom();

		return layoutList;
	}

	public final boolean draw(Graphics2D g)
	{
		float textBottom = 0;

		for (int i = 0; i < lines.size(); i++)
		{
			TextLayoutBox box = (TextLayoutBox) lines.elementAt(i);
			((AlignedTextLayoutBox) box).setFixedHeight(bounds.height);
			box.layout.draw(g, box.getXOffset(), box.getBaseline());

			// The check runs after drawing, so the line that overflows is still painted before the
			// method stops and returns false.
			if (((textBottom = box.getBottom()) > settings.bounds.getHeight()))
			{
				textBottom = -1;
				break;
			}
		}

		return textBottom != -1;
	}

}
