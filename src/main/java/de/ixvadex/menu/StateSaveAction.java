/*
 * Handler that ActionEntry attaches to itself. When applied, it shows a message dialog with the
 * application's title and info text. It then resolves the given state through the inherited
 * resolve and fires ACTION_PERFORMED on the result.
 */
package de.ixvadex.menu;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.app.Application;
import de.ixvadex.app.ApplicationInfo;
import de.ixvadex.dialog.MessageDialog;

import java.util.HashMap;

final class StateSaveAction extends ActionContext implements ActionTag {

	StateSaveAction(ActionEntry host) {
	}

  public final void apply(HashMap state) {
    final ApplicationInfo info = Application.getInstance().getInfo();
		MessageDialog.getInstance().show(info.getTitle(), info.toString());
		resolve(state).onEvent(ActionCodes.ACTION_PERFORMED);
	}
}
