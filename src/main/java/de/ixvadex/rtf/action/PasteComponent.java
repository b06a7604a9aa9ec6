package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.DefaultComponent;

/**
 * Paste entry; its wrapped action is a PasteApplyAction bound to this component.
 */
public final class PasteComponent extends DefaultComponent
{

    public PasteComponent(final RtfEditor p)
    {
        setIconName("page_paste");
        setLabel("Einfügen");
        setToolTip("Text aus der Zwischenablage einfügen");
        setValue(new PasteApplyAction(p, this));
    }
}
