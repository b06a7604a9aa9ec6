/*
 * Sets the German icon name, label, tooltip and help text for saving the attributes of the current
 * selection as a style, and stores a FontFamilyApplyAction on the given editor as its value.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

public final class SaveStyleComponent extends DefaultComponent
{


    public SaveStyleComponent(final RtfTextEditor p)
    {
        setIconName("style");
        setLabel("Stil speichern");
        setToolTip("Attribute der Auswahl als Stil speichern");
        setHelpText("Hier können Sie die Textattribute der aktuellen Auswahl als Stil speichern, um sie später gemeinsam anzuwenden.");
        // The action is built with this component, so it can refer back to the entry that holds
        // it.
        setValue(new FontFamilyApplyAction(p, this));
    }
}
