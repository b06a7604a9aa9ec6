package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/**
 * The side bar of the text editor ("Textbausteine"): a list of entries; a double click hands the
 * chosen entry to the editor through TextSubmitter. The entries are the editor's font names, which
 * is what TextSubmitter applies (setFontFamily).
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

		this.list = new List(this.panel, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
		this.list.setLayoutData(new GridData(GridData.FILL_BOTH));

		final ArrayList names = new ArrayList();
		for (final Enumeration e = editor.getFontNames(); e != null && e.hasMoreElements();)
			names.add(String.valueOf(e.nextElement()));
		Collections.sort(names);
		for (int i = 0; i < names.size(); i++)
			this.list.add((String) names.get(i));

		this.list.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(final MouseEvent e)
			{
				if (getPreviewText() != null)
					new TextSubmitter(SnippetBrowser.this, SnippetBrowser.this.editor).execute();
			}
		});
	}

	/**
	 * @return the entry selected in the list, or null
	 */
	final String getPreviewText()
	{
		final int index = this.list.getSelectionIndex();
		return index < 0 ? null : this.list.getItem(index);
	}
}
