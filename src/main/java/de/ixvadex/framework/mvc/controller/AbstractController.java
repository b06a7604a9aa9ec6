package de.ixvadex.framework.mvc.controller;

import de.ixvadex.component.BaseComponent;
import de.ixvadex.component.EngineComponent;

/**
 * Base of the application's controllers. A controller is an engine for commands; it runs their
 * actions on the history of the component it controls.
 */
public abstract class AbstractController extends BaseComponent {

	protected AbstractController(EngineComponent source) {
		// source must not be null; only its owner reaches BaseComponent, and source itself is not
		// kept.
		super(source.getOwner());
	}

}
