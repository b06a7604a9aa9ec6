package de.ixvadex.rtf.action;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

import javax.swing.text.JTextComponent;

/**
 * Command of the paste entry ("Einfügen"): enabled while the editor is editable; it inserts the
 * clipboard text at the caret, in place of the selection.
 */
public final class PasteApplyAction extends EditorContext
{
    public PasteApplyAction(RtfEditor rtfeditor, ModelComponent component)
    {
        super(rtfeditor, component);
    }

    /**
     * Unlike copy and cut, no selection is needed, so isEnabled is inherited unchanged; the map is
     * not read.
     */
    public final Action resolve(HashMap hashmap, ManagedContext context)
    {
        return new TextPaneAction(context, JTextComponent::paste);
    }
}
