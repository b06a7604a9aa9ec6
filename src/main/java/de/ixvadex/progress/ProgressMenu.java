/*
 * Builds the progress menu model. Its value is a TaskIndexItem that reads task 0's progress, and
 * the renderer's x axis is set to expand.
 */
package de.ixvadex.progress;

import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class ProgressMenu extends DefaultComponent {

  public ProgressMenu(TaskList parentModel, int taskIndex) {
    this.setValue(new TaskIndexItem(0, parentModel, this));
    setText("Fortschritt");
    this.getRenderer().getAxisX().setExpanding(true);
  }

}
