/*
 * A value holder that also acts as a value callback.
 */
package de.ixvadex.selection;

import de.ixvadex.framework.mvc.actions.ValueCallback;
import de.ixvadex.ui.control.ValueHolder;

public interface SelectionSource extends ValueHolder, ValueCallback {
}
