package de.ixvadex.framework.mvc.actions;

import de.ixvadex.ui.control.ControlPresenter;

/**
 * A callable action model.
 */
public interface ActionCallback extends ValueCallback, ControlPresenter {
}
