/*
 * Builds the quit menu model, with a description that names the application. Its value is an
 * ActionMenu, so resolving this item produces a CloseAction.
 */
package de.ixvadex.menu;

import de.ixvadex.app.Application;
import de.ixvadex.component.EngineComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public class QuitMenu extends DefaultComponent {

	public QuitMenu(EngineComponent parentModel) {
		setText("Beenden");
		setToolTip("Programm beenden");
		setDescription("Hiermit können Sie " + Application.getInstance().getInfo().getName()
				+ " beenden.");
		this.setValue(new ActionMenu(parentModel, this));

	}

}
