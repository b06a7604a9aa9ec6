/*
 * Access to the five parts a model holds: store, style, layout constraints, decoration and cell
 * options.
 */
package de.ixvadex.framework.mvc.views;

import de.ixvadex.style.model.BasicDecoration;
import de.ixvadex.style.model.CellOptions;
import de.ixvadex.style.model.LayoutConstraints;
import de.ixvadex.style.model.NamedStyle;
import de.ixvadex.style.model.ValueStore;

public abstract interface Context
{
    BasicDecoration getSettings();
    NamedStyle getNavigator();
    ValueStore getStore();
    LayoutConstraints getRenderer();
    CellOptions getRegistry();
}
