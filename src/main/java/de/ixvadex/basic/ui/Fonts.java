/*
 * Holds one shared font that dialog labels and buttons read; it stays null until some code assigns
 * it.
 */
package de.ixvadex.basic.ui;

import org.eclipse.swt.graphics.Font;

public final class Fonts {

	public static Font	labelFont;
}
