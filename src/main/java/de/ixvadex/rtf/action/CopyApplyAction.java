package de.ixvadex.rtf.action;

import de.ixvadex.action.core.Action;
import de.ixvadex.b.a.b.a.model.Component2;
import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

/**
 * Command of the copy entry ("Kopieren"): enabled while the editor is editable and text is
 * selected; it copies the selected text to the clipboard.
 */
public final class CopyApplyAction extends EditorContext
{
    public CopyApplyAction(RtfEditor rtfeditor, Component2 component)
    {
        super(rtfeditor, component);
    }

    @Override
    public final synchronized boolean isEnabled()
    {
        return super.isEnabled() && ((RtfEditor) engine).hasSelection();
    }

    public final Action resolve(HashMap hashmap, ManagedContext context)
    {
        return new Copy(context);
    }

    /**
     * Copies through the editor's text pane; the text itself does not change.
     */
    private static final class Copy extends StyleAction
    {
        Copy(ManagedContext context)
        {
            super(context, false);
        }

        public final void execute()
        {
            ((RtfEditor) document).getStyleModel().getTextPane().copy();
            complete();
        }
    }
}
