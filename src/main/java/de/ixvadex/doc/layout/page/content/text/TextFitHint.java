/*
 * Produces hint text for a text placeholder from its item's fit state. It returns an empty string
 * when there is no item or when neither of the item's files exists.
 */
package de.ixvadex.doc.layout.page.content.text;

import de.ixvadex.doc.layout.page.content.Hint;
import de.ixvadex.doc.model.page.content.PageContent;

public final class TextFitHint extends Hint
{

	public TextFitHint(final TextPlaceholder p_text)
	{
		super(p_text);
	}

	@Override
	public final String getHintText()
	{
		RtfTextItem source = ((TextPlaceholder) super.getPlaceholder()).getTextItem();
		if (source == null)
		{
			return "";
		}
		if (!source.isReady())
		{
			return "";
		}
		String text = "";
		// State -1 passes both of the first two checks, so both sentences are appended in that
		// order. State 1 gives only the fits sentence, and any other value yields an empty string.
		final int fitState = source.getFitState();
		if (fitState == -1)
		{
			text += "Texteditor mit Doppelklick starten";
		}
		if (-1 == fitState)
		{
			text += "Text passt in Höhe oder Breite nicht vollständig in diesen Platzhalter.";
		}
		if (1 == fitState)
		{
			text += "Text passt vollständig in diesen Platzhalter.";
		}
		return text;
	}

	@Override
	protected final PageContent getPlaceholder()
	{
		return (TextPlaceholder) super.getPlaceholder();
	}

}
