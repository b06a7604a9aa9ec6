/*
 * A single item type that is a value callback, a selection source and a control panel.
 */
package de.ixvadex.selection;

import de.ixvadex.framework.mvc.actions.ValueCallback;
import de.ixvadex.ui.control.ControlPanel;

public interface SelectionItem extends ValueCallback, SelectionSource,
		ControlPanel {
}
