/*
 * Mutable holder of the colors ButtonBase applies in its hover, pressed, selected and disabled
 * states.
 */
package de.ixvadex.basic.colorpicker;

import org.eclipse.swt.graphics.Color;

public final class ButtonColors 
{
	public Color hoverBackground;
	public Color pressedBackground;
	public Color hoverForeground;
	public Color pressedForeground;
	public Color disabledForeground;
	public Color[] hoverBackgrounds;
	public Color[] pressedBackgrounds;
}
