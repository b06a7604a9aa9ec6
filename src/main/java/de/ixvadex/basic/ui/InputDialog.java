/*
 * Shows a text prompt in the shell passed to the constructor and blocks until that shell is
 * disposed. showDialog builds a label, a text field and two buttons, attaches listeners that share
 * the result field, and then runs an event loop. TextInputListener copies each edit into result
 * and enables OK once validate accepts the text. OK disposes the shell and keeps that text, while
 * Cancel sets result to null first. The value returned is whatever result holds when the loop
 * ends.
 */
package de.ixvadex.basic.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class InputDialog extends Dialog {

	/**
	 * Package-private so the listeners can write it; it starts as the default passed to the
	 * constructor.
	 */
	String	result;

	private String	message;

	private String	title;

	public InputDialog(Shell shell, final String message, final String title, String def) {

		super(shell);
		this.title = title;
		this.message = message;
		this.result = def;
	}

	/**
	 * Uses the parent shell itself as the dialog window and sets its title, size and layout; that
	 * shell is disposed when OK or Cancel is pressed.
	 */
	public final String showDialog() {

		Shell parent = getParent();
		parent.setText(this.title);
		parent.setSize(300, 200);

		FormLayout layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		parent.setLayout(layout);

		Label label = new Label(parent, SWT.WRAP);
		label.setFont(Fonts.labelFont);
		label.setText(this.message);

		FormData data = new FormData();
		data.left = new FormAttachment(0);
		// Fixes the label at 300 pixels wide and 80 high so that wrapped messages have room.
		data.right = new FormAttachment(0, 300);
		data.top = new FormAttachment(0);
		data.bottom = new FormAttachment(0, 80);
		label.setLayoutData(data);

		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);

		data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(label, 5);
		text.setLayoutData(data);

		Button okButton = new Button(parent, SWT.PUSH);
		okButton.setFont(Fonts.labelFont);

		// Stays disabled until an accepted edit enables it.
		okButton.setEnabled(false);
		okButton.setText("OK");
		okButton.setSize(50, 25);

		// The FormData assigned below replaces this layout data.
		okButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		Button cancel = new Button(parent, SWT.PUSH);
		cancel.setFont(Fonts.labelFont);
		cancel.setText("Abbrechen");
		cancel.setSize(50, 25);

		data = new FormData();
		data.left = new FormAttachment(0, 10);
		data.right = new FormAttachment(50, -10);
		data.top = new FormAttachment(text, 5);
		okButton.setLayoutData(data);

		data = new FormData();
		data.left = new FormAttachment(50, 10);
		data.right = new FormAttachment(100, -10);
		data.top = new FormAttachment(text, 5);
		cancel.setLayoutData(data);

		text.addListener(SWT.Modify, new TextInputListener(this, text, okButton));
		okButton.addListener(SWT.Selection, new ShellDisposeListener(this, parent));
		cancel.addListener(SWT.Selection, new CloseDialogListener(this, parent));
		parent.addListener(SWT.Traverse, new NoopListener(this));

		text.setText("");

		// pack sizes the shell to the form layout's preferred size, which replaces the earlier
		// setSize values.
		parent.pack();
		parent.open();

		Display display = parent.getDisplay();
		// Dispatches events here until OK or Cancel disposes the shell, and that is what makes
		// this call block.
		while (!parent.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return this.result;
	}

	/**
	 * Hook for subclasses to reject input; returning false leaves OK in its previous state, while
	 * the base class accepts everything.
	 */
	protected boolean validate(final String result2) {

		return true;
	}

}
