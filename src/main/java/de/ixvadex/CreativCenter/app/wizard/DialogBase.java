package de.ixvadex.CreativCenter.app.wizard;

import java.util.HashMap;

import de.ixvadex.basic.ui.BaseComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * base class for every dialog
 */
public abstract class DialogBase
    extends BaseComposite
{
	/**
     * shell
     */
	protected Shell shell;
	
	/**
     * dialog context
     */
	public WizardDialog context;
	
	/**
     * page class
     */
	protected Class contentClass;
	
	/**
     * result class
     */
	protected Class resultClass;
	
	/**
     * title
     */
	protected String title = "Dialog";
	
	/**
     * data
     */
	protected HashMap data;
	
	/**
     * lock state: TRUE = dialog cannot be closed, FALSE = dialog can be closed
     */
	protected Boolean locked;
	
	/**
     * name of the dialog
     */
	protected String name;
	
	/**
     * Konstruktor
     */
	public DialogBase(Composite parent, WizardDialog context, Boolean locked)
    {
        // The context must not be null, because its shell and page data are read right away.
        super(parent);
        this.shell = context.shell;
        this.context = context;
        this.name = this.getClass().getSimpleName();
        // All dialogs of one wizard share a single map under the key "wdata". The first dialog
        // creates it, and later dialogs reuse it.
        this.data = context.getPageData( "wdata" );
        if (this.data == null)
        {
            this.data = new HashMap();
            context.putPageData( "wdata", data );
        }
        // Auto-unboxing means a null locked argument throws NullPointerException. The value is
        // boxed again into the Boolean field.
        this.locked = locked.booleanValue();
    }

	/**
     * sets the dialog title on the shell
     */
    protected void applyTitle()
    {
        // Sets the text of the wizard shell shared by all dialogs, so the last dialog to call this
        // decides the title.
        shell.setText( title );
    }

    /**
     * builds the dialog content
     */
    protected abstract void buildContent();

    /**
     * validate: if the user has input all mandantory values and validation is complete this function returns
     * 'true' otherwise 'false'
     * 
     * @return flag
     */
    public abstract boolean validate();
    
    /**
     * getter for locking state
     * 
     * @return boolean flag
     */
	public boolean canClose()
	{
		// The field is unboxed here, so it must not be null.
		if(this.locked)
			return false;
		return true;
	}
	
	/**
	 * 'cancel' event function
	 */
	public final void onCancel()
	{
		this.context.goNext();
	}
	
	/**
	 * 'back' event function
	 */
	public void onBack()
	{
		this.context.goBack();
	}
	
	/**
	 * 'finish' or 'next' event function
	 */
	public final void finish()
	{
		// Both "finish" and "next" lead to this same context call. The method is final, so
		// subclasses cannot change it.
		this.context.showAssistantIfEnabled();
	}

	/**
	 * gets the start dialog class
	 * 
	 * @return start dialog class
	 */
	public abstract Class getStartClass();
	
	/**
	 * gets the result class
	 * 
	 * @return result class
	 */
	public abstract Class getResultClass();
	
	/**
	 * flag if the dialog is the first in the sequence
	 * 
	 * @return Boolean flag
	 */
	public abstract boolean isFirst();
	
	/**
	 * flag if the dialog is the last in the sequence
	 * 
	 * @return Boolean flag
	 */
	public abstract boolean isLast();
	
	/**
	 * flag if the dialog is skippable
	 * 
	 * @return Boolean flag
	 */
	public abstract boolean isSkippable();

	/**
	 * releases the content-frame
	 */
	public abstract void release();

	/**
	 * gets the internal name of the dialog
	 * 
	 * @return name
	 */
	/** The page's composite (BookSelectionPage, SaveBookPage). */
	public final Composite getContent() { return getComposite(); }

	public final String getName()
	{
		return this.name;
	}

}
