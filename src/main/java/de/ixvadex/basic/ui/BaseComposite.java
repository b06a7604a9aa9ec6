/*
 * Base for UI parts that wrap one SWT composite and keep it with its display; the display is read
 * in the constructor, so composite must not be null.
 */
package de.ixvadex.basic.ui;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public abstract class BaseComposite {

	private Display		display;
	private Composite	composite;

	protected BaseComposite(Composite composite) {

		super();
		this.composite = composite;
		this.display = composite.getDisplay();
	}

	public final Composite getComposite() {

		return this.composite;
	}

	public final Display getDisplay() {

		return this.display;
	}

}
