package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

/**
 * Base of the text toolbar commands: bound to a styled text editor and its menu or toolbar entry.
 * Subclasses resolve the action that changes the selected text and report the state at the
 * selection start.
 */
public abstract class StyleToggleAction extends EngineContext
{
    /**
     * Adds no state of its own; editor and entry go unchanged to EngineContext.
     */
    public StyleToggleAction(StyledTextEditor editor, ModelComponent component)
    {
        super(editor, component);
    }
}
