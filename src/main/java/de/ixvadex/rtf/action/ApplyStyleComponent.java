/*
 * Sets the German icon name, label, tooltip and help text for applying the chosen style, and
 * stores a FontFamilyToggleAction on the given editor as its value.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

public final class ApplyStyleComponent extends DefaultComponent
{


    public ApplyStyleComponent(final RtfTextEditor rtfpanel, boolean flag)
    {
        setIconName("style_apply");
        setLabel("Stil anwenden");
        setToolTip("Stil auf Text anwenden");
        setHelpText("Hier können Sie den gewählten Stil anwenden.");
        // The constructor's flag is not used; the action always receives false.
        setValue(new FontFamilyToggleAction(rtfpanel, false, this));
    }
}
