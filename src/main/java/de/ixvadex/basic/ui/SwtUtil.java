/*
 * Static SWT helpers that center a shell, turn key codes into German display names, find a display
 * and create shells. A shell can be marked temporary through a data entry, and getTopShell skips
 * marked shells. The two name maps are filled once in the static block and only read afterwards.
 */
package de.ixvadex.basic.ui;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

public final class SwtUtil {

	/**
	 * Mixes Character keys for control characters with Integer keys for SWT key codes, and
	 * describeKey compares the two kinds differently.
	 */
	private static HashMap	keyNames;

	/**
	 * Keyed by SWT modifier bit masks, which describeKey tests with a bitwise and.
	 */
	private static HashMap	modifierNames;

	static {
		keyNames = new HashMap();
		modifierNames = new HashMap();
		modifierNames.put(new Integer(SWT.CTRL), "Strg");
		modifierNames.put(new Integer(SWT.ALT), "Alt");
		modifierNames.put(new Integer(SWT.SHIFT), "Shift");

		keyNames.put(new Character('\033'), "Esc");
		keyNames.put(new Character('\177'), "Entf");
		keyNames.put(new Character('\t'), "Tab");
		keyNames.put(new Integer(SWT.PAGE_DOWN), "Bild runter");
		keyNames.put(new Integer(SWT.PAGE_UP), "Bild hoch");
		keyNames.put(new Integer(SWT.ARROW_DOWN), "runter");
		keyNames.put(new Integer(SWT.ARROW_UP), "hoch");
		keyNames.put(new Integer(SWT.ARROW_RIGHT), "rechts");
		keyNames.put(new Integer(SWT.ARROW_LEFT), "links");
		keyNames.put(new Integer(SWT.HOME), "Pos1");
		keyNames.put(new Integer(SWT.END), "Ende");

		keyNames.put(new Integer(SWT.F1), "F1");
		keyNames.put(new Integer(SWT.F2), "F2");
		keyNames.put(new Integer(SWT.F3), "F3");
		keyNames.put(new Integer(SWT.F4), "F4");
		keyNames.put(new Integer(SWT.F5), "F5");
		keyNames.put(new Integer(SWT.F6), "F6");
		keyNames.put(new Integer(SWT.F7), "F7");
		keyNames.put(new Integer(SWT.F8), "F8");
		keyNames.put(new Integer(SWT.F9), "F9");
		keyNames.put(new Integer(SWT.F10), "F10");
		keyNames.put(new Integer(SWT.F11), "F11");
		keyNames.put(new Integer(SWT.F12), "F12");
		keyNames.put(new Integer(SWT.F13), "F13");
		keyNames.put(new Integer(SWT.F14), "F14");
		keyNames.put(new Integer(SWT.F15), "F15");

		keyNames.put(new Integer(SWT.PRINT_SCREEN), "Druck");
		keyNames.put(new Integer(SWT.SCROLL_LOCK), "Rollen");
		keyNames.put(new Integer(SWT.BREAK), "Pause");
		keyNames.put(new Integer(SWT.INSERT), "Einfg");
		keyNames.put(new Integer(SWT.CAPS_LOCK), "Gro\u00df-Sperrtaste");

		keyNames.put(new Integer(SWT.KEYPAD_ADD), "+");
		keyNames.put(new Integer(SWT.KEYPAD_SUBTRACT), "-");
		keyNames.put(new Integer(SWT.KEYPAD_CR), "Enter");
		keyNames.put(new Character('\b'), "L\u00f6schen");

	}

	/**
	 * Centers on the primary monitor using only its width and height: a 500 by 120 shell on a 1920
	 * by 1080 monitor goes to 710, 480.
	 */
	public static void center(final Shell shell) {

		Monitor primary = shell.getDisplay().getPrimaryMonitor();
		Rectangle bounds = primary.getBounds();
		Rectangle rect = shell.getBounds();

		int x = (bounds.width - rect.width) / 2;
		int y = (bounds.height - rect.height) / 2;

		shell.setBounds(x, y, rect.width, rect.height);
	}

	/**
	 * Returns null for key 0. In modifier mode every modifier bit found in key is named, so
	 * SWT.CTRL | SWT.SHIFT gives both names in the map's iteration order. Otherwise a named key
	 * gives its name, so 27 gives <Esc>. When nothing matches, the key is shown as its uppercased
	 * character, so 'a' gives A.
	 */
	public static String describeKey(final int key, final boolean modifier) {

		if (key == 0) {
			return null;
		}

		HashMap h = modifier ? modifierNames : keyNames;
		String desc = "";
		boolean top = false;

		for (Object o : h.keySet()) {

			if (modifier && Integer.class.isInstance(o)) {
				Integer k = (Integer) o;
				if ((key & k.intValue()) != 0) {
					top = true;
					desc += " <" + h.get(o) + ">";
				}
			}
			else if (Character.class.isInstance(o)) {
				// Only a key that fits in a char is compared with Character entries.
				Character ch = (char) key;
				if ((ch.charValue() == key) && ch.equals(o)) {
					top = true;
					desc += " <" + h.get(o) + ">";
				}
			}
			else if (o.equals(key)) {
				// Integer entries of keyNames land here and must equal the boxed key exactly.
				top = true;
				desc += " <" + h.get(o) + ">";
			}
		}

		// Also reached in modifier mode when key has none of the modifier bits.
		if (!top) {
			desc += String.valueOf((char) key).toUpperCase();
		}

		return desc.trim();
	}

	/**
	 * Prefers the calling thread's display and falls back to the default display.
	 */
	public static Display getDisplay() {

		Display display = Display.getCurrent();
		if (display == null) {
			display = Display.getDefault();
		}

		if (display == null) {
			display = new Display();
		}

		return display;
	}

	/**
	 * Creates a top-level shell with no parent and makes it active.
	 */
	public static Shell createShell(int shellStyle) {

		Shell shell = new Shell(shellStyle);
		shell.setActive();
		return shell;
	}

	/**
	 * Only a Boolean true stored under tempshell counts; a missing value or any other value means
	 * not temporary.
	 */
	private static boolean isTempShell(final Shell shell) {

		Object d = shell.getData("tempshell");
		if (d == null) {
			return false;
		}

		if (!Boolean.class.isInstance(d)) {
			return false;
		}
		return (Boolean) d;
	}

	public static void markTempShell(final Shell shell) {

		shell.setData("tempshell", true);
	}

	/**
	 * Returns the active shell unless it is marked temporary; otherwise returns the unmarked shell
	 * nearest the end of getShells, or prints to standard error and returns null.
	 */
	public static Shell getTopShell() {

		Shell shell = getDisplay().getActiveShell();
		if ((shell != null)
		&& !isTempShell(shell)) {
			return shell;
		}

		Shell[] shells = getDisplay().getShells();
		if (shells != null) {
			for (int i = shells.length - 1; i > -1; i--) {
				if (!isTempShell(shells[i])) {
					return shells[i];
				}
			}
		}

		System.err.println("topshell null!");
		return null;
	}
}
