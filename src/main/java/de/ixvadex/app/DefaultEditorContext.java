package de.ixvadex.app;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.app.model.RtfNodeEditor;

/**
 * Concrete editor context built on the RTF-aware node editor.
 */
public class DefaultEditorContext extends RtfNodeEditor implements EditorContext{
public DefaultEditorContext(ActionHistory us) {
	super(us);
	}
}
