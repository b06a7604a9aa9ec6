package de.ixvadex.basic.colorpicker;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;

public class ButtonImageLabel extends CLabel
{
	/**
	 * The button this label belongs to, so listeners on the label can reach it.
	 */
	private final ButtonBase owner;

	/**
	 * Constructs a new <code>ButtonImageLabel</code> given a parent composite, a SWT style and its button.
	 * 
	 * @param parent the parent composite
	 * @param swtStyle the SWT style
	 * @param aOwner the button owning this label
	 */
	public ButtonImageLabel(  Composite parent, int swtStyle, ButtonBase aOwner)
	{
		super( parent, swtStyle);

		owner = aOwner;
	}

	public final ButtonBase getOwner()
	{
		return owner;
	}
}
