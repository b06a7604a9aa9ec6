/*
 * Base for actions that are enabled only while the engine reports a selection. The engine is cast
 * to RtfEditor, so it must implement that type.
 */
package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.rtf.action.RtfEditor;

public abstract class EnabledAction extends EngineContext
{
    public EnabledAction( RtfEditor mgr, ModelComponent engine )
    {
        super( mgr, engine );
    }

    @Override
    public synchronized boolean isEnabled()
    {
        return ( ( RtfEditor )engine ).hasSelection();
    }
}
