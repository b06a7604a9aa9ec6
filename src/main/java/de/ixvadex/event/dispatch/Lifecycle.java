package de.ixvadex.event.dispatch;

/**
 * Something that can be started and stopped, such as a built view or a controller of menus.
 */
public interface Lifecycle
{
    /**
     * Begins the work, such as listening to models; stop ends it.
     */
    void start();

    void stop();
}
