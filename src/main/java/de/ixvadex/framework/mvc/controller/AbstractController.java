package de.ixvadex.framework.mvc.controller;

import de.ixvadex.component.BaseComponent;
import de.ixvadex.component.Component2;

/**
 * Base of the application's controllers. A controller is an engine for commands; it runs their
 * actions on the history of the component it controls.
 */
public abstract class AbstractController extends BaseComponent {

	protected AbstractController(Component2 source) {
		super(source.getOwner());
	}

}
