/*
 * Base for contexts bound to an editor: hands the editor and model component to EngineContext and
 * makes enablement follow whether the engine is editable.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

public abstract class EditorContext extends EngineContext
{

    public EditorContext(RtfTextEditor rtfeditor, ModelComponent component)
    {
        super(rtfeditor, component);
    }

    @Override
    public synchronized boolean isEnabled()
    {
        // The engine is cast to RtfTextEditor here, and CopyAction builds on this result through
        // super.isEnabled.
        return ((RtfTextEditor)engine).isEditable();
    }
}
