/*
 * Presenter that accepts a ControlStateView as its listener.
 */
package de.ixvadex.ui.control;

public interface ControlPanel extends ControlPresenter
{
    void addListener(ControlStateView panel);
}
