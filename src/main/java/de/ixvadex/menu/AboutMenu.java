/*
 * Builds the "about" menu model with id "about", labels that include the application name, and a
 * description. Its value is an ActionEntry bound to the given parent and to this model.
 */
package de.ixvadex.menu;

import de.ixvadex.app.Application;
import de.ixvadex.component.EngineComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class AboutMenu extends DefaultComponent {

  public AboutMenu(EngineComponent parent) {
    setId("about");
    setText("Über " + Application.getInstance().getInfo().getName());
    setToolTip("Info über " + Application.getInstance().getInfo().getName());
    setDescription("Hier finden Sie Informationen über das Programm.");
    this.setValue(new ActionEntry(parent, this));
  }
}
