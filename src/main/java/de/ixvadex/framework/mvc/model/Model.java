/*
 * Gives each instance its own store, style, layout constraints, decoration and cell options,
 * created once at construction. The getters are final and always return those same objects, so
 * changes made through one caller are seen by every other caller, as DefaultComponent does by
 * delegating its style and store setters here.
 */
package de.ixvadex.framework.mvc.model;

import de.ixvadex.framework.mvc.views.Context;
import de.ixvadex.style.model.BasicDecoration;
import de.ixvadex.style.model.CellOptions;
import de.ixvadex.style.model.DefaultStyle;
import de.ixvadex.style.model.LayoutConstraints;
import de.ixvadex.style.model.NamedStyle;
import de.ixvadex.style.model.StyleStore;
import de.ixvadex.style.model.ValueStore;

public class Model implements Context {

  private ValueStore store = new StyleStore();

  private NamedStyle navigator = new DefaultStyle();

  private LayoutConstraints renderer = new LayoutConstraints();

  private BasicDecoration settings = new BasicDecoration();

  private CellOptions registry = new CellOptions();

  public final CellOptions getRegistry() {
    return this.registry;
  }

  public final BasicDecoration getSettings() {
    return this.settings;
  }

  public final LayoutConstraints getRenderer() {
    return this.renderer;
  }

  public final NamedStyle getNavigator() {
    return this.navigator;
  }

  public final ValueStore getStore() {
    return this.store;
  }

}
