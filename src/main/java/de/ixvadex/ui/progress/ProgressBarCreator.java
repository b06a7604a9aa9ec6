/*
 * Creates a progress bar with style 0 under the given composite for ProgressBarFactory and applies
 * the shared label font to it.
 */
package de.ixvadex.ui.progress;

import de.ixvadex.basic.ui.Fonts;
import de.ixvadex.event.dispatch.WidgetCreator;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;

public final class ProgressBarCreator implements WidgetCreator {
    public ProgressBarCreator(ProgressBarFactory factory) {
        super();
    }

    public final Object transform(Object input) {
        Composite parent = (Composite)input;
        ProgressBar bar = new ProgressBar(parent, 0);
        bar.setFont(Fonts.labelFont);
        return bar;
    }

}
