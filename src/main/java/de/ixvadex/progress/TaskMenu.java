/*
 * Builds the task menu model, showing task 0's title, with a preferred x-axis size of 2.
 */
package de.ixvadex.progress;

import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class TaskMenu extends DefaultComponent {

  public TaskMenu(TaskList parentModel, int taskIndex) {
    this.setValue(new TaskTitleItem(parentModel, this, 0));
    setText("Aufgabe");
    this.getRenderer().getAxisX().setPreferred(2);
  }
}
