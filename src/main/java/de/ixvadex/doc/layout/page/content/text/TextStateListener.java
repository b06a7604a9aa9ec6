/*
 * Writes each status the renderer reports straight into the item's fitState field.
 */
package de.ixvadex.doc.layout.page.content.text;

import de.ixvadex.textrender.StatusListener;

final class TextStateListener implements StatusListener
{
	private RtfTextItem	item;

	TextStateListener(final RtfTextItem p_item)
	{
		item = p_item;
	}

	public final void setStatus(final int p_state)
	{
		item.fitState = p_state;
	}

}
