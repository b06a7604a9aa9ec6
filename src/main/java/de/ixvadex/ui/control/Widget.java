package de.ixvadex.ui.control;

// UI object that knows how to enable/disable itself and tear down its peer.
public interface Widget
{
    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    void dispose();

    void refresh();
}
