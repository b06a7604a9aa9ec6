/*
 * Exposes the current book's RTF style handler, or null while no book is set.
 */
package de.ixvadex.app.model;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.rtf.swing.text.rtf.RtfAttributeHandler;

public class RtfNodeEditor extends NodeEditor
	{
	public RtfNodeEditor(ActionHistory protocol) {super(protocol);}
	public final RtfAttributeHandler getRtfDocument() {
		if(book == null) return null;
		return book.getRtfStyle();
		}
	}
