/*
 * Shows the terms and conditions from agb.rtf in the legal directory, with a checkbox the customer
 * must tick before the order is sent. TermsCheckListener mirrors the checkbox into agreed. onBack
 * either asks for agreement or fires the order command with a ResultListener. That listener later
 * hands the outcome to the UI thread, where ActionRunner moves the wizard back on success. The
 * page sits between CustomerDataPage and OrderInfoPage in the wizard's class links.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.ui.order.command.OrderFileMenu;
import de.ixvadex.CreativCenter.app.wizard.DialogBase;
import de.ixvadex.CreativCenter.app.wizard.WizardDialog;
import de.ixvadex.basic.colorpicker.SwingScrollComposite;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.rtf.swing.text.rtf.RtfEditor;
import de.ixvadex.ui.MessageBoxes;

import java.awt.Color;
import java.io.File;
import java.util.HashMap;

import javax.swing.JTextPane;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;

public class TermsPage extends DialogBase {
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();
	private final AppServices appContext;
	private final OrderExporter dataSource;
	private final DefaultComponent orderService;
	/**
	 * Starts false, so the order cannot be fired until the checkbox has been ticked.
	 */
	boolean agreed = false;
	/**
	 * Captured at construction; ResultListener posts the action result onto this display.
	 */
	Display display = DisplayManager.getDisplay();

	public TermsPage(Composite parent, WizardDialog holder, Boolean wizard) {
		super(parent, holder, wizard);
		appContext = MainApplication.notifyItems();
		dataSource = appContext.getOrderExporter();
		// Command wrapper over the order exporter; onBack fires its value to send the order.
		orderService = new OrderFileMenu(dataSource);
		name = "OrderTerms";
		resultClass = OrderInfoPage.class;
		contentClass = CustomerDataPage.class;
		title = "Bestellung - AGB";
	}

	@Override
	protected final void applyTitle() {
		super.applyTitle();
		TermsPage self = this;
		// Create the layout
		GridLayout layout;
		(layout = new GridLayout()).numColumns = 1;
		getComposite().setLayout(layout);
		// Create terms group
		Group terms = new Group(getComposite(), 0);
		GridData termsData;
		(termsData = new GridData()).horizontalSpan = 1;
		termsData.horizontalAlignment = 4;
		termsData.verticalAlignment = 4;
		termsData.grabExcessHorizontalSpace = true;
		// The group takes all extra space in both directions so the terms text gets the most room.
		termsData.grabExcessVerticalSpace = true;
		terms.setLayoutData(termsData);
		Composite composite = terms;
		composite.setLayout(new FormLayout());
		// Create RTF viewer
		RtfEditor rtfEditor;
		rtfEditor = new RtfEditor(new ThreadedActionHistory(0));
		rtfEditor.select(0,0,true);
		JTextPane pane = rtfEditor.getTextPane();
		pane.setSelectionColor(new Color(255, 130, 0));
		// Style 512 is SWT.V_SCROLL, giving the embedded Swing text pane a vertical scroll bar.
		SwingScrollComposite composite2 = new SwingScrollComposite(composite, 0 | 512, pane);
		rtfEditor.prepare();
		// The terms file is read from the legal directory each time the page content is built.
		rtfEditor.loadFile(new File( settings.getLegalDir() + "agb.rtf"));
		FormData formData;
		(formData = new FormData()).left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.top = new FormAttachment(0, 10);
		// The bottom inset of 40 pixels leaves room for the checkbox placed below the text.
		formData.bottom = new FormAttachment(100, -40);
		composite2.setLayoutData(formData);
		final Button acceptTerms;
		(acceptTerms = new Button(composite, 32)).setFont(Fonts.smallBoldFont);
		acceptTerms.setText("Ja, ich habe die AGB und Lieferbestimmungen zur Kenntnis genommen und bin damit einverstanden.");
		acceptTerms.addSelectionListener(new TermsCheckListener(self));
		FormData termsCheckData;
		(termsCheckData = new FormData()).top = new FormAttachment(composite2, 5);
		termsCheckData.left = new FormAttachment(0, 10);
		acceptTerms.setLayoutData(termsCheckData);
		composite.layout();
		getComposite().layout();
	}


	@Override
	protected final void buildContent() {

	}

	@Override
	public final boolean validate() {
		return true;
	}

	@Override
	public final void onBack() {
		// Without agreement only the reminder is shown, and nothing is fired.
		if (!agreed) {
			MessageBoxes.showMessageBox("Bitte stimmen Sie den AGB und Lieferbestimmungen zu.", "Hinweis", 2);
		} else {
			ResultListener listener = new ResultListener(this);
			HashMap map;
			(map = new HashMap()).put("cbo", listener);
			orderService.getValue().fire(map);
		}
	}

	@Override
	public final Class getStartClass() {
		// Moves forward to OrderInfoPage, with no checks of its own.
		return this.resultClass;
	}

	@Override
	public final Class getResultClass() {
		// Going back leads to CustomerDataPage.
		return this.contentClass;
	}

	@Override
	public final boolean isFirst() {
		return false;
	}

	@Override
	public final boolean isLast() {
		return true;
	}

	@Override
	public final boolean isSkippable() {
		return false;
	}

	@Override
	public final void release() {
	}
}
