/*
 * Tracks the current dialog and the page class to show next, and leaves building the page to
 * subclasses. goNext, goBack and showPage each store a target class in pageClass and then call
 * buildLayout, which reads it; a null target means no new layout is built.
 */
package de.ixvadex.CreativCenter.app.wizard;

import java.util.Properties;

import org.eclipse.swt.widgets.Shell;

public abstract class DialogController
{
    /**
     * shell
     */
    protected Shell shell;
    /**
     * current dialog
     */
    protected DialogBase dialog;
    /**
     * class to show next
     */
    protected Class pageClass;
    /**
     * properties from dialogs
     */
    private Properties properties = null;

    /**
     * build up layout
     */
    protected abstract void buildLayout();

    /**
     * goNext
     */
    public final void goNext()
    {
        // Unlike goBack, this assigns pageClass before the null check, so a dialog whose
        // getResultClass returns null leaves pageClass null without rebuilding.
        this.pageClass = this.dialog.getResultClass();
        if (this.pageClass == null)
            return;
        this.buildLayout();
    }

    /**
     * goBack
     */
    public final void goBack()
    {
        // The start class is checked first, so a null start class keeps the previous pageClass as
        // it was.
        Class startClass = this.dialog.getStartClass();
        if (startClass == null)
            return;
        this.pageClass = startClass;
        this.buildLayout();
    }

    /**
     * shows the given page
     * 
     * @param page
     */
    public final void showPage(Class page)
    {
        if (page == null)
            return;
        this.pageClass = page;
        this.buildLayout();
    }

    // ----------------------------------------------------------
    // Getter & Setter
    // ----------------------------------------------------------
    /**
     * set properties
     * 
     * @param properties
     */
    public final void setProperties(Properties properties)
    {
        // Properties stay null until set; getProperties returns whatever object was last passed
        // in.
        this.properties = properties;
    }

    /**
     * get properties
     * 
     * @return Properties-object
     */
    public final Properties getProperties()
    {
        return this.properties;
    }
}
