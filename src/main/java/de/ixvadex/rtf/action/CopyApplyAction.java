package de.ixvadex.rtf.action;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

import javax.swing.text.JTextComponent;

/**
 * Command of the copy entry ("Kopieren"): enabled while the editor is editable and text is
 * selected; it copies the selected text to the clipboard.
 */
public final class CopyApplyAction extends EditorContext
{
    public CopyApplyAction(RtfEditor rtfeditor, ModelComponent component)
    {
        super(rtfeditor, component);
    }

    @Override
    public final synchronized boolean isEnabled()
    {
        // The engine must be an RtfEditor, else the cast throws ClassCastException.
        return super.isEnabled() && ((RtfEditor) engine).hasSelection();
    }

    /**
     * Builds a new action on every call; the map is not read, only the context is passed on.
     */
    public final Action resolve(HashMap hashmap, ManagedContext context)
    {
        return new TextPaneAction(context, JTextComponent::copy);
    }
}
