/*
 * Builds and opens the modal window that edits one page's rich text. A horizontal SashForm splits
 * a snippet sidebar from a content area, whose FormLayout stacks two cool bars of tool panels, the
 * text view and a button bar in the bottom-right corner. Each panel is a builder whose build call
 * returns a Pipeline; the four toolbar pipelines are kept in fields and disposed in onClose, and
 * ShellCloseListener is given this window. The editor passed in is handed to every panel and
 * supplies the page name, the current text item and the style model that the text view draws. The
 * constructor lays everything out and opens the shell as its last step.
 */
package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.gui.AbstractWindow;
import de.ixvadex.CreativCenter.app.gui.WindowHandle;
import de.ixvadex.CreativCenter.app.gui.placeholderdialog.ButtonBar;
import de.ixvadex.CreativCenter.app.ui.canvas.RichTextView;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.doc.layout.page.content.text.RtfTextItem;
import de.ixvadex.event.dispatch.Pipeline;
import de.ixvadex.rtf.swing.text.rtf.UserStyleEditor;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.layout.EmptyLayoutBuilder;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;
import org.eclipse.swt.widgets.Shell;

public final class EditorWindow extends AbstractWindow implements WindowHandle {
    /**
     * Both values are read once, when the class loads, so AppComponents must be initialized before
     * EditorWindow is first referenced.
     */
    private static final ThemeColors theme = AppComponents.getInstance().getThemeColors();
    private static final PathSettings strings =
            AppComponents.getInstance().getCoreComponent();

  
    private final RtfEditorView editor;
    private final RtfTextItem document;
    
    private SashForm splitter;
    Composite contentArea;
    private SnippetBrowser sidebarView;

    /**
     * Each is assigned inside the matching addToBar call in the constructor, so these fields stay
     * null until construction has reached that call.
     */
    private Pipeline styleBar;
    private Pipeline paragraphBar;
    private Pipeline formatBar;
    private Pipeline sidebarBar;
    private Pipeline editorPanel;

    /**
     * The editor panel pipeline is not disposed here, unlike the four toolbar pipelines; the shell
     * goes with them (closing the editor through its buttons).
     */
    @Override
    public final void onClose()
    {
        styleBar.dispose();
        paragraphBar.dispose();
        formatBar.dispose();
        
        sidebarBar.dispose();
        close();
    }

    /**
     * create the editor window
     * 
     * @param editor
     *            editor helper to use
     */
    public EditorWindow(RtfEditorView editor)
    {
        // set data
        this.editor = editor;

        // get content
        final RtfTextItem content = editor.getCurrentPage2();
        // A missing text item is only logged; construction goes on and document stays null.
        if (content == null)
        {
           DebugLog.log("construct(): no content", 0, this);
        }
        this.document = content;

        editor.getStyleModel().select(0, 0, true);

        // create shell
        shell = new Shell(DisplayManager.getDisplay(), SWT.APPLICATION_MODAL | SWT.SHELL_TRIM);
        shell.setText(editor.getPage().getName()+"-Editor");
        shell.setImage(ImageCache.loadImage(strings.getIconShellFile()));
        shell.setSize(800, 600);
        shell.addListener(SWT.Close, new ShellCloseListener(this));

        SwtUtil.center(shell);

        // fill main window
        shell.setBackground(theme.getWidgetBG());

        FillLayout fillLayout2 = new FillLayout();
        fillLayout2.marginHeight = 0;
        fillLayout2.marginWidth = 0;
        shell.setLayout(fillLayout2);

        	// splitter
		splitter = new SashForm(shell, SWT.HORIZONTAL | SWT.MULTI);
		// SASH_WIDTH is a public SashForm field, so this puts a 4-pixel gap between the sidebar
		// and the content area.
		splitter.SASH_WIDTH = 4;

        // sidebar part
		sidebarView = new SnippetBrowser(splitter, editor);

        // content part
		contentArea = new Composite(splitter, SWT.NONE);
		contentArea.setBackground(theme.getWidgetBG());
		FormLayout fl = new FormLayout();
		fl.marginRight = 0;
		fl.marginBottom = 0;
		contentArea.setLayout(fl);

		// The bar is attached to the top, left and right of the content area; the second bar and
		// the text view hang below it through FormAttachment(control).
		final CoolBar topBar = new CoolBar(contentArea, SWT.NONE);
        topBar.setBackground(contentArea.getBackground());
        topBar.addListener(SWT.Resize, new FrameLayoutListener(this));
		FormData data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(0);
		topBar.setLayoutData(data);
		final CoolBar parentBar = topBar;

		// one layout builder shared by all panels of the top bar
		final EmptyLayoutBuilder topLayout = new EmptyLayoutBuilder(parentBar);

		// The assignment inside the call keeps the pipeline in its field for onClose, and the
		// result's snapshot is cast to Composite and becomes one CoolItem. Items appear in call
		// order: snippet, text actions, then format.
		addToBar((Composite) (sidebarBar = new SnippetPanel(
				editor, splitter, contentArea).build(
				topLayout)).getResult().snapshot(), parentBar);

		addToBar((Composite) (paragraphBar = new TextActionPanel(editor).build(
				topLayout)).getResult().snapshot(), parentBar);

		addToBar((Composite) (formatBar = new FormatToolbar(editor).build(
				topLayout)).getResult().snapshot(), parentBar);

		topBar.addListener(SWT.Resize, new ToolbarLayoutListener(this));

        final CoolBar secondBar = new CoolBar(contentArea, SWT.NONE);
		secondBar.setBackground(contentArea.getBackground());
		secondBar.addListener(SWT.Resize, new ViewLayoutListener(this));
		data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(topBar);
		secondBar.setLayoutData(data);

		// style
        final CoolBar styleToolbar = secondBar;
        
        // Unlike the three top-bar panels, which share topLayout, the style bar gets its own
        // layout builder on the second cool bar.
        addToBar((Composite) (styleBar = new RtfToolbar(editor).build(
                new EmptyLayoutBuilder(styleToolbar))).getResult().snapshot(), styleToolbar);
        
        styleToolbar.addListener(SWT.Resize, new ComponentLayoutListener(this)); 
		
		// rtf-content part
        final EmptyLayoutBuilder editorLayout = new EmptyLayoutBuilder(contentArea);
        UserStyleEditor styleModel = this.editor.getStyleModel();
        // The view is parented on editorLayout's widget, cast to Composite, and draws the same
        // style model that the editor holds.
        final RichTextView editorView = new RichTextView((Composite) editorLayout.getWidget(), SWT.V_SCROLL, styleModel);
        System.out.println("create rtfeditor gui "+styleModel.getText()+" "+styleModel);
        editorView.setBackground(theme.getEditorBG());
        editorView.setBackgroundColor(theme.getTextEditorBG());
        editorView.setSelectionColor(theme.getCIMiddle());

        // bottom part with buttons
        final Composite buttonPanel = (Composite) (editorPanel = new ButtonBar(this.editor).build(editorLayout)).getResult().snapshot();

        // The text view spans the full width from the bottom of the second bar to the top of the
        // button panel, so it takes all the remaining height; the button panel must already exist
        // for this attachment.
        data = new FormData();
        data.left = new FormAttachment(0);
        data.right = new FormAttachment(100);
        data.top = new FormAttachment(secondBar);
        data.bottom = new FormAttachment(buttonPanel);
        editorView.setLayoutData(data);
		
		// Only the right and bottom edges are attached, so the button panel keeps its packed size
		// in the bottom-right corner.
		data = new FormData();
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);
        buttonPanel.setLayoutData(data);

		contentArea.layout();
		
		 // Weights follow child order: the sidebar, created first, gets 30 and the content area
		 // 70, so of an 800-pixel shell the sidebar takes roughly 240 pixels, less trim and sash.
		 splitter.setWeights(new int[] {30,70}); // default size 30%
		
		buttonPanel.layout();
		
		shell.layout();

        shell.open();
    }
    
    /**
     * Packs a panel to its preferred size and appends it to the bar as a new CoolItem;
     * CoolItem.computeSize turns that control size into the item size by adding the item's own
     * trim.
     */
    private static void addToBar(Composite composite, final CoolBar parentBar) {
        // The composite keeps its builder's layout, which each update applies again, so the packed
        // size still fits its row.
        composite.layout();
        composite.pack();

		Point size = composite.getSize();

		// create item
		final CoolItem item = new CoolItem(parentBar, SWT.NONE);
		item.setControl(composite);
		item.setPreferredSize(item
				.computeSize(size.x, size.y));
	}

}
