package de.ixvadex.framework.mvc.positions;

/**
 * A source of position events that forwards them to registered listeners.
 */
public interface PositionSource
{
    /**
     * Register a listener delegate.
     * 
     * @param listener PositionListener
     */
    void addMouseHandler(PositionListener listener);
}
