/*
 * Keeps a pane's selection across focus changes. On focus loss it saves the text pane's selection
 * bounds into the pane, and on focus gain it selects them again.
 */
package de.ixvadex.rtf.swing.text.rtf;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class SelectionRestorer implements FocusListener
{
    private SelectionAwarePane pane;

    SelectionRestorer(SelectionAwarePane selectionAwarePane)
    {
        this.pane = selectionAwarePane;
    }

    public final void focusGained(FocusEvent focusEvent)
    {
        // The selection is restored only when both saved bounds are non-negative.
        if (this.pane.selectionStart >= 0 && this.pane.selectionEnd >= 0)
        {
            // When the caret sits at the start, the selection is built end-first so the caret
            // stays there. For example, with bounds 4..9 and the caret at 4, the dot ends at 4,
            // while select would leave it at 9.
            if (this.pane.getCaretPosition() == this.pane.selectionStart)
            {
            	this.pane.textPane.setCaretPosition(this.pane.selectionEnd);
            	this.pane.textPane.moveCaretPosition(this.pane.selectionStart);
            }
            else
            {
            	this.pane.textPane.select(this.pane.selectionStart, this.pane.selectionEnd);
            }
        }
    }

    public final void focusLost(FocusEvent focusEvent)
    {
        this.pane.selectionStart = this.pane.textPane.getSelectionStart();
        this.pane.selectionEnd = this.pane.textPane.getSelectionEnd();
    }
}
