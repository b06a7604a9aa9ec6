package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.action.history.ActionHistory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/**
 * The side bar of the text editor ("Textbausteine"): the predefined text blocks, one a line of the
 * file Path.fileTextBlocks; a double click inserts the chosen block at the editor's caret.
 */
final class SnippetBrowser
{
	private static final ThemeColors theme = AppComponents.getInstance().getThemeColors();

	private final SnippetView editor;
	private final Composite panel;
	private final List list;

	SnippetBrowser(final Composite parent, final SnippetView editor)
	{
		this.editor = editor;

		this.panel = new Composite(parent, SWT.NONE);
		this.panel.setBackground(theme.getWidgetBG());
		final GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 4;
		layout.marginWidth = 4;
		this.panel.setLayout(layout);

		final Label title = new Label(this.panel, SWT.NONE);
		title.setFont(Fonts.smallFont);
		title.setBackground(this.panel.getBackground());
		title.setText("Textbausteine");

		// SINGLE allows at most one selected entry, which is the one getPreviewText reads.
		this.list = new List(this.panel, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
		this.list.setLayoutData(new GridData(GridData.FILL_BOTH));

		try
		{
			// The file is read as UTF-8. Each line is trimmed, blank lines are dropped, and
			// duplicates are kept in file order.
			for (final String line : Files.readAllLines(Paths.get(
					AppComponents.getInstance().getCoreComponent().getTextBlocksFile()), StandardCharsets.UTF_8))
			{
				final String block = line.trim();
				if (block.length() > 0)
					this.list.add(block);
			}
		} catch (final IOException e)
		{
			// A missing or unreadable file, or bytes that are not valid UTF-8, leave the list
			// empty; the side bar is still built.
			System.out.println("no text blocks: " + e);
		}

		this.list.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(final MouseEvent e)
			{
				// The list is read here on the SWT thread and only the finished string is handed
				// on, since SWT widgets may not be touched from another thread.
				final String block = getPreviewText();
				// The pane is changed on the AWT event thread, which paints it.
				if (block != null)
					ActionHistory.runOnPane(() -> SnippetBrowser.this.editor.insertText(block, false));
			}
		});
	}

	/**
	 * @return the entry selected in the list, or null
	 */
	final String getPreviewText()
	{
		final int index = this.list.getSelectionIndex();
		// getSelectionIndex gives -1 when nothing is selected.
		return index < 0 ? null : this.list.getItem(index);
	}
}
