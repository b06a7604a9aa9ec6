/*
 * Shows a progress bar with a message and an optional cancel button, either in its own modal shell
 * or inside a given composite. The callback methods may be called from any thread; each posts a
 * Runnable to the display with asyncExec. Those tasks open the widgets on first use, whenever
 * isReady reports that they are missing. layoutContents builds the widgets, isReady checks that
 * they exist and are not disposed, and closeShell removes them. The display field starts as the
 * one passed in and is replaced by the progress bar's display once the widgets exist.
 */
package de.ixvadex.basic.ui;

import de.ixvadex.basic.listener.Callback;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public class ProgressDialog implements Callback {

	private final String	title;

	private String	message;

	private String	iconPath;

	/**
	 * Package-private so that SetMessageTask can update the text.
	 */
	Label			messageLabel;

	private int		style;

	ProgressBar		progressBar;

	private Display	display;

	/**
	 * Null means the dialog owns a shell; otherwise the widgets go into this composite and no
	 * shell is created or closed.
	 */
	Composite		parent;

	private boolean	showCancel	= true;

	private Button	cancelButton;

	/**
	 * The display must not be null, because callbacks post to it before any widget exists.
	 */
	public ProgressDialog(final String title, String message, Composite parent, String iconPath, Font font,
		Display display) {

		this(title, iconPath, display);
		this.message = message;
		this.parent = parent;
	}

	private ProgressDialog(final String title, String iconPath, Display display) {

		super();
		this.title = title;
		this.iconPath = iconPath;
		this.display = display;
	}

	/**
	 * Closes any visible widgets first so the next update reopens them with the new style; the
	 * style is read only when the bar is created.
	 */
	protected final void setStyle(int style) {

		if (isReady()) {
			closeShell();
		}
		this.style = style;
	}

	protected final void open() {

		Shell shell = null;

		// The extra 40 pixels hold the cancel button row.
		final int windowHeight = this.showCancel ? 120 : 80;
		if (this.parent == null) {
			shell = SwtUtil.createShell(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE);
			shell.setSize(500, windowHeight);
			shell.setText(this.title);
			shell.setImage(ImageCache.loadImage(this.iconPath));
			SwtUtil.center(shell);
			layoutContents(shell);
			shell.open();
		}
		else {
			layoutContents(this.parent);
		}
	}

	/**
	 * Disposes every existing child of the target first, so an embedding composite loses any other
	 * contents. It places the label at the top, the bar 10 pixels below the label, and the cancel
	 * button 10 pixels below the bar at the right edge.
	 */
	private void layoutContents(final Composite parent) {

		if (parent.isDisposed()) {
			return;
		}

		Control[] cs = parent.getChildren();
		if (cs != null) {
			for (Control c : cs) {
				c.dispose();
			}
		}
		FormLayout layout;

		layout = new FormLayout();
		parent.setLayout(layout);
		messageLabel = new Label(parent, SWT.WRAP);
		messageLabel.setFont(Fonts.labelFont);
		if (this.message != null) {
			messageLabel.setText(this.message);
		}
		messageLabel.pack();

		FormData data;

		data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		data.top = new FormAttachment(0, 5);
		messageLabel.setLayoutData(data);
		Composite progressBarParent = parent;

		if (this.progressBar != null) {
			this.progressBar.dispose();
		}
		this.progressBar = new ProgressBar(progressBarParent, this.style);
		// Determinate bars get a range of 0 to 100, matching the values onCountChanged lets
		// through.
		if ((this.style & SWT.INDETERMINATE) == 0) {
			this.progressBar.setMaximum(100);
			this.progressBar.setMinimum(0);
		}
		// Later callbacks post to the display that owns these widgets.
		display = this.progressBar.getDisplay();

		data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		data.top = new FormAttachment(this.messageLabel, 10);
		this.progressBar.setLayoutData(data);

		if (this.cancelButton != null) {
			this.cancelButton.dispose();
		}

		if (this.showCancel) {
			this.cancelButton = new Button(progressBarParent, SWT.PUSH);
			this.cancelButton.setText("Abbrechen");
			this.cancelButton.addMouseListener(new CancelMouseListener(this));
			data = new FormData();
			data.right = new FormAttachment(100, -5);
			data.top = new FormAttachment(this.progressBar, 10);
			this.cancelButton.setLayoutData(data);
		}

		parent.layout();
	}

	/**
	 * Ignores values outside 1 to 100, so 0 never resets the bar; 50, for example, posts a task
	 * that sets a determinate bar to half.
	 */
	public final void onCountChanged(final int v) {

		if ((v <= 0) || (v > 100)) {
			return;
		}

		this.display.asyncExec(new SetProgressTask(this, v));
	}

	/**
	 * Drops null messages; any other message replaces the label text on the UI thread.
	 */
	public final void onMessage(final String msg) {

		if (msg == null) {
			return;
		}

		this.display.asyncExec(new SetMessageTask(this, msg));
	}

	/**
	 * Any event code leads to closing, but CompleteProgressTask acts only in own-shell mode and
	 * only once the widgets exist.
	 */
	public final void onEvent(final de.ixvadex.ActionCodes code) {

		this.display.asyncExec(new CompleteProgressTask(this));
	}

	public final void onIndexChanged(final int v) {
	}

	/**
	 * True only when both the label and the bar exist and are not disposed; the cancel button is
	 * not checked.
	 */
	final boolean isReady() {

		if (this.progressBar == null) {
			return false;
		}
		if (this.messageLabel == null) {
			return false;
		}
		if (this.progressBar.isDisposed()) {
			return false;
		}
		if (this.messageLabel.isDisposed()) {
			return false;
		}
		return true;
	}

	/**
	 * Requires the bar to exist. In embedded mode it disposes only this dialog's widgets; in
	 * own-shell mode it closes and disposes the shell that holds the bar.
	 */
	final void closeShell() {

		if (this.parent != null) {
			this.messageLabel.dispose();
			this.progressBar.dispose();
			if (this.cancelButton != null) {
				this.cancelButton.dispose();
			}
			return;
		}
		Shell s = this.progressBar.getShell();
		s.close();
		s.dispose();
	}
}
