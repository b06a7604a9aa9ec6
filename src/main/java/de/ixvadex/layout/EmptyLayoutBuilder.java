/*
 * Layout builder on a single composite with a fresh DefaultHolder root; apply leaves whatever
 * layout the composite already has.
 */
package de.ixvadex.layout;

import org.eclipse.swt.widgets.Composite;

public class EmptyLayoutBuilder extends LayoutBuilder {

  public EmptyLayoutBuilder(final Composite target) {
    super(target, target, new DefaultHolder());
  }

  public void apply() {
  }

}
