package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.DefaultComponent;

/**
 * Copy entry; enabled only while the editor is editable and text is selected.
 */
public final class CopyComponent extends DefaultComponent
{
    public CopyComponent(final RtfEditor p)
    {
        setIconName("page_copy");
        setLabel("Kopieren");
        setToolTip("Gewählten Text kopieren");
        setValue(new CopyApplyAction(p, this));
    }
}
