/*
 * A MenuNode built on a new pop-up menu whose parent is the display's active shell.
 */
package de.ixvadex.menu.model;

import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.menu.MenuNode;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;

public final class DefaultMenuNode extends MenuNode
{
	public DefaultMenuNode(final ModelComponent context)
	{
		super(new Menu(SwtUtil.getDisplay().getActiveShell(),SWT.POP_UP), context);
	}
}
