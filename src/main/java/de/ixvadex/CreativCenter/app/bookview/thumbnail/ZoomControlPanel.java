/*
 * Builds the bar above the page view with three areas in a FormLayout: the zoom combo at the top
 * left, the page navigation controls in the centre, and a DpiLabel on the right. The combo is
 * created here and placed in a ZoomComboPanel. Its combo, layoutData and selection listener are
 * set before execute first runs, and register then hooks the panel to the MainController.
 * PageNavigationFactory produces the navigation area, whose root composite is centred in a
 * one-column grid. The controller and AppServices come from static accessors.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public final class ZoomControlPanel extends de.ixvadex.basic.ui.BaseComposite {

	private DpiLabel navigationPanel;
	private ZoomComboPanel zoomPanel;
	private de.ixvadex.CreativCenter.app.ui.controller.MainController zoomSettings;
	private de.ixvadex.event.dispatch.Pipeline pageStrip;
	private de.ixvadex.CreativCenter.app.core.AppServices documentModel;

	public ZoomControlPanel(final org.eclipse.swt.widgets.Composite par1Composite) {
		super(par1Composite);
		this.zoomSettings = de.ixvadex.CreativCenter.app.ui.controller.MainController.getInstance();
		this.documentModel = de.ixvadex.CreativCenter.app.core.MainApplication.getAppServices();

		final org.eclipse.swt.layout.FormLayout formLayout = new org.eclipse.swt.layout.FormLayout();
        this.getComposite().setLayout(formLayout);

		org.eclipse.swt.widgets.Composite composite = new Composite(this.getComposite(), SWT.NONE);

		org.eclipse.swt.layout.FormData formData;
		(formData=new org.eclipse.swt.layout.FormData()).left= new org.eclipse.swt.layout.FormAttachment(0, 5);
		formData.top = new org.eclipse.swt.layout.FormAttachment(0, 5);
        composite.setLayoutData(formData);
        composite.setBackground(this.getComposite().getBackground());

        de.ixvadex.layout.EmptyLayoutBuilder layoutBuilder = new de.ixvadex.layout.EmptyLayoutBuilder(composite);
		this.zoomPanel = new ZoomComboPanel(this.zoomSettings, layoutBuilder);

		final org.eclipse.swt.layout.FormLayout comboLayout = new org.eclipse.swt.layout.FormLayout();
		this.zoomPanel.getComposite().setLayout(comboLayout);
		this.zoomPanel.combo = new Combo(this.zoomPanel.getComposite(), SWT.READ_ONLY);
		this.zoomPanel.combo.setFont(de.ixvadex.basic.ui.Fonts.labelFont);
		// Item 0 must stay "Optimal". ZoomComboPanel.execute selects index 0 for mode 70, and
		// ComboZoomListener parses every other item as a number after removing its last character.
		this.zoomPanel.combo.setItems(new String[]{"Optimal", "125%", "100%", "75%", "50%"});
		this.zoomPanel.combo.addSelectionListener(new ComboZoomListener(this.zoomPanel));
		this.zoomPanel.layoutData = new org.eclipse.swt.layout.FormData();
		this.zoomPanel.layoutData.left = new org.eclipse.swt.layout.FormAttachment(0);
		this.zoomPanel.layoutData.top = new org.eclipse.swt.layout.FormAttachment(0);
		// layoutData is kept on the panel because execute sets it on the combo again on every
		// call.
		this.zoomPanel.combo.setLayoutData(this.zoomPanel.layoutData);
		// execute runs once now to set visibility and the first selection, before the panel is
		// registered with the controller.
		this.zoomPanel.execute();
		this.zoomPanel.getComposite().layout();
		this.zoomPanel.register();

		(composite=new Composite(this.getComposite(), SWT.NONE)).setBackground(this.getComposite().getBackground());

		(formData=new org.eclipse.swt.layout.FormData()).left = new org.eclipse.swt.layout.FormAttachment(50, -160);
        formData.right = new org.eclipse.swt.layout.FormAttachment(50, 160);
		composite.setLayoutData(formData);

		org.eclipse.swt.layout.GridLayout gridLayout;
		(gridLayout=new org.eclipse.swt.layout.GridLayout()).numColumns = 1;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		composite.setLayout(gridLayout);

        final de.ixvadex.layout.EmptyLayoutBuilder gridLayoutBuilder = new de.ixvadex.layout.EmptyLayoutBuilder(composite);
        this.pageStrip = new PageNavigationFactory(this.documentModel).build(gridLayoutBuilder);

		// The snapshot of the built result is cast to the navigation grid's root composite. Its
		// background is set to match the centre area.
		org.eclipse.swt.widgets.Composite dcomposite = (org.eclipse.swt.widgets.Composite)this.pageStrip.getResult().snapshot();
        dcomposite.setBackground(composite.getBackground());

		org.eclipse.swt.layout.GridData centerData = new org.eclipse.swt.layout.GridData();
		centerData.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		centerData.grabExcessHorizontalSpace = true;
        dcomposite.setLayoutData(centerData);

		composite=new org.eclipse.swt.widgets.Composite(this.getComposite(), SWT.NONE);
		composite.setBackground(this.getComposite().getBackground());

		org.eclipse.swt.layout.FormData formData1;
		(formData1=new org.eclipse.swt.layout.FormData()).right = new org.eclipse.swt.layout.FormAttachment(100);
		// The right area is 140 pixels wide, flush with the right edge and 5 pixels from the top.
		formData1.left = new org.eclipse.swt.layout.FormAttachment(100, -140);
		formData1.top = new org.eclipse.swt.layout.FormAttachment(0, 5);
        composite.setLayoutData(formData1);

        layoutBuilder = new de.ixvadex.layout.EmptyLayoutBuilder(composite);
        this.navigationPanel = new DpiLabel(this.documentModel, (layoutBuilder));
		this.navigationPanel.createControls();
        this.navigationPanel.registerListeners();
    }
}
