/*
 * Shows a rich-text document from the legal directory in a scrollable Swing text pane, embedded in
 * a group that fills the page. All widgets are made in applyTitle. The constructor only sets the
 * page name, the title and the two classes that getStartClass and getResultClass hand back
 * unchanged.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.wizard.DialogBase;
import de.ixvadex.CreativCenter.app.wizard.WizardDialog;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.basic.colorpicker.SwingScrollComposite;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.rtf.swing.text.rtf.RtfEditor;

import java.awt.Color;
import java.io.File;

import javax.swing.JTextPane;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class OrderInfoPage extends DialogBase
{
    private static PathSettings paths = AppComponents.getInstance()
                                                     .getCoreComponent();

    public OrderInfoPage(Composite parent, final WizardDialog dialog,
                         Boolean next)
    {
        super(parent, dialog, next);


        name = "OrderInfo";
        // getStartClass returns this OrderCompletePage class and getResultClass returns TermsPage;
        // neither depends on user input.
        resultClass = OrderCompletePage.class;
        contentClass = TermsPage.class;

        title = "Bestellung - Information zum Ablauf";
    }


    @Override
    protected final void applyTitle()
    {
        super.applyTitle();

        GridLayout    rootLayout;
        Group         group;
        GridData      groupData;
        Composite     parent;
        RtfEditor     editor;
        JTextPane     rtfPane;
        SwingScrollComposite container;
        FormData      pageData;


        rootLayout = new GridLayout();
        rootLayout.numColumns = 1;
        // A single column so the group below can take the whole page.
        getComposite().setLayout(rootLayout);


        group = new Group(getComposite(), SWT.NONE);
        groupData = new GridData();
        groupData.horizontalSpan = 1;
        groupData.horizontalAlignment = GridData.FILL;
        groupData.verticalAlignment = GridData.FILL;
        // Filling and grabbing in both directions makes the group take all the space the page
        // composite has.
        groupData.grabExcessHorizontalSpace = true;
        groupData.grabExcessVerticalSpace = true;
        group.setLayoutData(groupData);


        parent = group;
        parent.setLayout(new FormLayout());

        // The text comes from an RtfEditor whose Swing JTextPane is shown inside the SWT page.
        editor = new RtfEditor(new ThreadedActionHistory(0));
        editor.select(0, 0, true);
        rtfPane = editor.getTextPane();
        // Selected text is highlighted in orange, RGB 255, 130, 0.
        rtfPane.setSelectionColor(new Color(255, 130, 0));

        // The scroll composite wraps the text pane with a vertical scrollbar inside the group.
        container =
        new SwingScrollComposite(parent, SWT.V_SCROLL, rtfPane);

        // The file is loaded after the pane is embedded, and prepare runs last; the path is the
        // legal directory string joined directly with order_info.rtf, so that string must end in a
        // separator.
        editor.loadFile(new File(paths.getLegalDir() + "order_info.rtf"));
        editor.prepare();


        pageData = new FormData();
        pageData.left = new FormAttachment(0, 10);
        pageData.right = new FormAttachment(100, -10);
        pageData.top = new FormAttachment(0, 10);
        pageData.bottom = new FormAttachment(100, -10);
        // 10 pixel margin on every side of the group.
        container.setLayoutData(pageData);


        parent.layout();

        getComposite().layout();
    }


    @Override
    protected final void buildContent()
    {
    }


    @Override
    public final boolean validate()
    {
        return true;
    }


    @Override
    public final Class getStartClass()
    {
        return resultClass;
    }


    @Override
    public final Class getResultClass()
    {
        return contentClass;
    }


    @Override
    public final void release()
    {
    }


    @Override
    public final boolean isSkippable()
    {
        return false;
    }


    @Override
    public final boolean isFirst()
    {
        return false;
    }


    @Override
    public final boolean isLast()
    {
        return true;
    }
}
