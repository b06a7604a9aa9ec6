package de.ixvadex.app;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.action.history.HistoryListener;
import de.ixvadex.app.model.RtfNodeEditor;
import de.ixvadex.doc.product.Format;
import de.ixvadex.rtf.swing.text.rtf.RtfAttributeHandler;
import de.ixvadex.rtf.swing.text.rtf.RtfTextPane;

/**
 * Concrete editor context built on the RTF-aware node editor.
 */
public class DefaultEditorContext extends RtfNodeEditor implements EditorContext, HistoryListener{
	/**
	 * The pane over the text style of the current book; made again when the book changes.
	 */
	private RtfTextPane textPane;
public DefaultEditorContext(ActionHistory us) {
	super(us);
	us.addListener(this);
	}
	/**
	 * The history changed. Once it is idle again, the container listeners are told, so a page that
	 * saw the model busy during a change looks again.
	 */
	public final void reset() {
		if(!isBusy())
			fireContainerChanged();
		}
	/**
	 * The book's format, null without book.
	 */
	public Format getFormat() {
		return book == null ? null : book.getFormat();
		}
	/**
	 * True while actions handed to the model's history (format and cover changes) are still
	 * running.
	 */
	public final boolean isBusy() {
		return owner.isBusy();
		}
	/**
	 * The book's default text style as a text pane: font, size and colour set on it go into the
	 * style that the book file keeps. Null without book.
	 */
	public final RtfTextPane getTextPane() {
		RtfAttributeHandler style = getRtfDocument();
		if(style == null)
			return null;
		if(textPane == null || textPane.getStyle() != style)
			textPane = new RtfTextPane(style);
		return textPane;
		}
}
