/*
 * Editor context whose resolve returns a new ResetFontAction for the given context, whatever the
 * map holds. It is enabled only while the base editability check passes and the engine reports
 * unsaved changes.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

public final class CopyAction extends EditorContext
{
    public final Action resolve(HashMap hashmap, ManagedContext context)
    {
        return new ResetFontAction(context);
    }

    @Override
    public final synchronized boolean isEnabled()
    {
        // The base check runs first, so isModified is asked only while the editor is editable.
        if(!super.isEnabled())
            return false;
        else
            return ((RtfEditor) engine).isModified();
    }

    public CopyAction(RtfEditor rtfeditor, ModelComponent component)
    {
        super(rtfeditor, component);
    }
}
