/*
 * Wizard dialog page for the online update. applyTitle arranges three areas with FormLayout: the
 * update area takes the left 75% of the width and top 75% of the height, the log area sits to its
 * right, and the info area fills the space below a horizontal separator. The update area holds a
 * title and the widgets that UpdateWizard builds for the application's catalog. The log area holds
 * a "Protokoll" heading, a bordered multi-line text field and an empty panel. release disposes the
 * three areas.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.wizard.DialogBase;
import de.ixvadex.CreativCenter.app.wizard.StartDialog;
import de.ixvadex.CreativCenter.app.wizard.WizardDialog;
import de.ixvadex.event.dispatch.Pipeline;
import de.ixvadex.layout.EmptyLayoutBuilder;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class UpdatePanel
	extends DialogBase
{
	/**
	 * All three areas are created as children of the page composite when the object is built,
	 * before applyTitle gives them layout data.
	 */
	private final Composite updateLayout = new Composite(getComposite(), SWT.NONE);
	
	private final Composite logLayout = new Composite(getComposite(), SWT.NONE);
	
	private final Composite infoLayout = new Composite(getComposite(), SWT.NONE);
	
	/**
	 * Multi-line field created in applyTitle; nothing in this class writes to it.
	 */
	private Text logText;
	
	/**
	 * Result of UpdateWizard.build, kept so its snapshot composite can be positioned under the
	 * title.
	 */
	private Pipeline wizard;

	private final AppServices appServices = MainApplication.notifyItems();
	
	/**
	 * Static, so it is resolved once when the class loads and cast to ThemeColors.
	 */
	private final static ThemeColors themeColors =
		(ThemeColors)AppComponents.getInstance().getThemeColors();
	
	/**
	 * Creates the online update page.
	 * @param parent the parent composite
	 * @param dialog the parent dialog
	 * @param back if false, the start dialog follows this page
	 */
	public UpdatePanel(final Composite parent,
						final WizardDialog dialog,
						final Boolean back) {
		super(parent, dialog, back);
		name = "Update"; //$NON-NLS-1$
		title = "Online-Update";
		// back is unboxed for this comparison, so it must not be null. With false, StartDialog
		// becomes the result class; otherwise contentClass is left unchanged here.
		if (back == false) {
			contentClass = StartDialog.class;
		}
	}
	
	@Override
	protected final void applyTitle() {
		// The base title setup runs first, then the page composite's layout is replaced with a
		// FormLayout.
		super.applyTitle();
		
		final FormLayout layout = new FormLayout();
		FormData data;
		
		getComposite().setLayout(layout);

		// Update area: spans from 0 to 75% of the width and from 0 to 75% of the height.
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(75);
		data.bottom = new FormAttachment(75);
		
		updateLayout.setLayoutData(data);

		// Vertical separator on the 75% width line, from 5 pixels below the top down to 75% of the
		// height. The log area attaches to its right edge.
		final Label lb = new Label(getComposite(), SWT.SEPARATOR);
		data = new FormData();
		data.top = new FormAttachment(0, 5);
		data.left = new FormAttachment(75);
		data.bottom = new FormAttachment(75);
		lb.setLayoutData(data);
		
		// Log area: fills from the separator to the right edge, with the same height as the update
		// area.
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lb);
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(75);
		
		logLayout.setLayoutData(data);

		// Horizontal separator directly below the update area, inset 5 pixels on each side. The
		// info area takes everything from it down to the bottom.
		final Label lb2 = new Label(getComposite(), SWT.SEPARATOR | SWT.HORIZONTAL);
		data = new FormData();
		data.top = new FormAttachment(updateLayout);
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		lb2.setLayoutData(data);
		
		data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(lb2);
		data.bottom = new FormAttachment(100);
		
		infoLayout.setLayoutData(data);
		
		final Composite ul = updateLayout;
		ul.setLayout(new FormLayout());
		
		final Label title = new Label(ul, SWT.NONE);
		title.setFont(Fonts.largeBoldFont);
		title.setText("Online-Update");
		
		final FormData fdata = new FormData();
		fdata.top = new FormAttachment(0, 5);
		fdata.left = new FormAttachment(0, 5);
		fdata.right = new FormAttachment(100, 0);
		title.setLayoutData(fdata);

		// UpdateWizard builds the check page's label and button into this builder. The resulting
		// widgets come back through the pipeline's result snapshot, cast to Composite.
		final EmptyLayoutBuilder onlineUpdatePage = new EmptyLayoutBuilder(ul);
		wizard = new UpdateWizard(appServices.getView()).build(onlineUpdatePage);
		
		final FormData data2 = new FormData();
		final Composite wc = (Composite)wizard.getResult().snapshot();
		
		// Placed 5 pixels under the title with no right or bottom attachment, so it keeps its
		// preferred size.
		data2.top = new FormAttachment(title, 5);
		data2.left = new FormAttachment(0, 5);
		wc.setLayoutData(data2);
		
		logLayout.setLayout(new FormLayout());
		// The log area stacks three children: the heading, then the text frame, then the panel,
		// each attached below the one before.
		final Composite titleLayout = new Composite(logLayout, SWT.NONE);
		final Composite textLayout = new Composite(logLayout, SWT.NONE);
		final Composite panelLayout = new Composite(logLayout, SWT.NONE);
		final FormData data3 = new FormData();
		data3.top = new FormAttachment(0, 5);
		data3.left = new FormAttachment(0, 5);
		data3.right = new FormAttachment(100, 5);
		
		titleLayout.setLayoutData(data3);

		GridLayout layout2 = new GridLayout();
		layout2.marginHeight = 4;
		layout2.marginWidth = 4;
		layout2.numColumns = 1;
		layout2.horizontalSpacing = 4;
		layout2.verticalSpacing = 4;
		
		titleLayout.setLayout(layout2);
		final Label title2 = new Label(titleLayout, SWT.NONE);
		title2.setFont(Fonts.largeBoldFont);
		title2.setText("Protokoll");
		
		final FormData data4 = new FormData();
		// The text frame runs from 5 pixels below the heading down to 5 pixels from the bottom and
		// right edges.
		data4.top = new FormAttachment(titleLayout, 5);
		data4.left = new FormAttachment(0, 5);
		data4.right = new FormAttachment(100, -5);
		data4.bottom = new FormAttachment(100, -5);
		
		textLayout.setLayoutData(data4);

		// The frame's background shows through the 1-pixel grid margins set next, and so draws a
		// border around the text.
		textLayout.setBackground(themeColors.getWidgetBorder());
		
		layout2 = new GridLayout();
		layout2.horizontalSpacing = 1;
		layout2.verticalSpacing = 1;
		layout2.numColumns = 1;
		layout2.marginHeight = 1;
		layout2.marginWidth = 1;
		textLayout.setLayout(layout2);
		
		// Wraps long lines and scrolls vertically; the grid data below makes it fill the whole
		// frame.
		logText = new Text(textLayout, SWT.MULTI |
				SWT.WRAP | SWT.V_SCROLL);
		
		GridData data5 = new GridData();
		data5.grabExcessHorizontalSpace = true;
		data5.grabExcessVerticalSpace = true;
		data5.horizontalAlignment = SWT.FILL;
		data5.verticalAlignment = SWT.FILL;
		logText.setLayoutData(data5);
		textLayout.layout();
		
		// The panel is attached below the text frame and shares its bottom edge.
		final FormData panelData = new FormData();
		panelData.top = new FormAttachment(textLayout, 5);
		panelData.left = new FormAttachment(0, 5);
		panelData.right = new FormAttachment(100, -5);
		panelData.bottom = new FormAttachment(100, -5);
		
		panelLayout.setLayoutData(panelData);
		panelLayout.setBackground(themeColors.getWidgetBG());
		
		panelLayout.setLayout(new FormLayout());
		panelLayout.layout();
		
		// A final layout pass on the page composite applies all form attachments set above.
		getComposite().layout();
	}
	
	@Override
	public final Class getStartClass() {
		return StartDialog.class;
	}
	
	@Override
	public final boolean isSkippable() {
		return false;	
	}
	
	@Override
	public final boolean isFirst() {
		return false;
	}
	
	@Override
	public final Class getResultClass() {
		// StartDialog when the page was created with back false; otherwise the value contentClass
		// had before.
		return contentClass;
	}
	
	@Override
	public final boolean isLast() {
		return true;
	}
	
	@Override
	public final void release() {
		// Disposing the three areas also disposes the widgets inside them. The two separators are
		// children of the page composite and are left to it.
		updateLayout.dispose();
		logLayout.dispose();
		infoLayout.dispose();
	}
	
	/**
	 * Empty, because every widget is created in applyTitle.
	 */
	@Override
	protected final void buildContent() {
		
	}
	
	@Override
	public final boolean validate() {
		// Always true, so this page never holds the wizard back.
		return true;
	}
}
