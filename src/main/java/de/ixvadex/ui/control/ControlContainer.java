/*
 * Control node type that adds no methods to ControlNode.
 */
package de.ixvadex.ui.control;

public interface ControlContainer extends ControlNode {}
