/*
 * Sets the German error text, icon, label, tooltip and help text for right alignment, and stores
 * an AlignmentToggleAction with the value 2 on the given editor.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.BaseComponent;

public final class RightAlignAction extends BaseComponent
{
    public RightAlignAction(final RtfEditor rtfpanel, boolean flag)
    {
        setErrorText("Ausrichtung konnte nicht übernommen werden.");
        setIconName("text_align_right");
        setLabel("Rechtsbündig");
        setToolTip("Text rechtsbündig ausrichten");
        setHelpText("Hier können Sie den Text rechts ausrichten.");
        // The constructor's flag is not forwarded; the action always receives false, along with
        // the alignment value 2.
        setValue(new AlignmentToggleAction(rtfpanel, false, 2, this));
    }
}
