package de.ixvadex.CreativCenter.app.tabs;

import de.ixvadex.progress.CancelMenu;
import de.ixvadex.progress.ProgressMenu;
import de.ixvadex.progress.TaskList;
import de.ixvadex.progress.TaskMenu;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.style.model.CellOptions;
import de.ixvadex.ui.widget.ButtonItem;
import de.ixvadex.ui.label.LabelControl;
import de.ixvadex.layout.GridLayoutFactory;
import de.ixvadex.ui.progress.ProgressBarFactory;

/**
 * Layout showing the progress of a task list together with a stop button.
 */
public final class ImageToolsPage extends GridLayoutFactory {

	public ImageToolsPage(TaskList taskList) {
		// One column, so the label, progress bar, stop button and entry are stacked vertically.
		super(1, new DefaultContainer());

		// Overview of the loading progess and Stop button
		getContext().getStore().setName("Bitte warten...");

		// Define how and where to display the ProgressBar
		final CellOptions pbOptions = getContext()
				.getRegistry();
		// These options set how and where the progress bar is shown.
		pbOptions.setHeight(300);
		pbOptions.setWidth(70);
		pbOptions.setResizable(true);
		pbOptions.setEnabled(true);
		pbOptions.setEditable(true);

		// Icon
		getContext().getNavigator()
				.setFontDef("data/images/icons/");
		getContext().getNavigator().setBackground(
				"iconnew7");
		getContext().getNavigator().setForeground("ico");

		// Add views for progress and stop button
		addNode(new LabelControl(new TaskMenu(taskList, 0)));
		addNode(new ProgressBarFactory(new ProgressMenu(
				taskList, 0)));
		addNode(new ButtonItem(new CancelMenu(taskList, 0)));
		// This entry refreshes itself on task events once it has been started.
		addObserver(new ToolbarEntry(taskList));
	}
}
