package de.ixvadex.event.dispatch;

/**
 * Creates the SWT widget of a view link inside the given parent widget.
 */
public interface WidgetCreator
{
    /**
     * @param parent the parent widget, usually a Composite or a Menu
     * @return the new widget
     */
    Object transform(Object parent);
}
