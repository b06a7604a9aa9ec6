/*
 * Builds a folder navigation pane with three parts: shortcut buttons, a tree dropdown showing the
 * chain of folders down to the current path, and a scrolled list with one link per visible
 * subfolder. showPath rebuilds the dropdown chain and the link list for a path, and falls back to
 * the file system roots when the path cannot be listed. openPath passes a directory path to the
 * owning FileBrowser, and getPath2 reads the current path back from it. Each listener created here
 * is given this instance.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import com.swtplus.widgets.PCombo;
import com.swtplus.widgets.PLink;
import com.swtplus.widgets.combo.TreeComboStrategy;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.settings.PathSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.filechooser.FileSystemView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public final class FolderBrowser extends BaseComposite {
	private static PathSettings services = AppComponents.getInstance().getCoreComponent();
	/**
	 * The two paths below are made by plain concatenation, so they only form valid paths when this
	 * home directory string already ends with a separator.
	 */
	private static String userHome = PathSettings.getHomeDir();
	protected static final String desktopPath = userHome+"Desktop"+"/" ; //$NON-NLS-1$
	protected static final String documentsPath = userHome+"Eigene Dateien"+"/" ; //$NON-NLS-1$
	
	private static final ThemeColors colors = AppComponents.getInstance().getThemeColors();
	
	private PCombo searchCombo;
	
	private Composite shortcutBar;
	
	private Composite listArea;
	private Composite listContent;
	protected ScrolledComposite scrollArea;  
	/**
	 * Holds the links of the current listing; showPath replaces it with a new list on each call.
	 */
	private ArrayList linkList;

	/**
	 * Supplies the Tree shown in the dropdown of searchCombo; showPath clears and refills this
	 * tree on every call.
	 */
	private TreeComboStrategy treeStrategy = new TreeComboStrategy(SWT.NONE, 4);
    
	
    static final FileSystemView fileSystemView = FileSystemView.getFileSystemView();
    
    private final FileBrowser navigator;
    /**
     * Attached to the content composite made in the constructor.
     */
    private final MouseTrackListener hoverListener = new FocusOnEnterListener(this);
	
	
	/**
	 * Icons are loaded once, at class load, from the "small" and "big" subfolders of this
	 * directory.
	 */
	private static final String iconPath = services.getFsIconsDir();
	private static Image upIcon = ImageCache.loadImage(iconPath+"small/"+"go_up.gif"); //$NON-NLS-1$ //$NON-NLS-2$
	private static Image desktopIcon = ImageCache.loadImage(iconPath+"big/"+"desktop.png"); //$NON-NLS-1$ //$NON-NLS-2$
	private static Image documentsIcon = ImageCache.loadImage(iconPath+"big/"+"eigene_dateien.png"); //$NON-NLS-1$ //$NON-NLS-2$
	private static Image computerIcon = ImageCache.loadImage(iconPath+"big/"+"arbeitsplatz.png"); //$NON-NLS-1$ //$NON-NLS-2$
	private static Image computerSmallIcon = ImageCache.loadImage(iconPath+"small/"+"arbeitsplatz.png"); //$NON-NLS-1$ //$NON-NLS-2$
	
	/**
	 * These four are package-visible, so other classes of this package can use them.
	 */
	static Image folderIcon = ImageCache.loadImage(iconPath+"small/"+"folder.png"); //$NON-NLS-1$ //$NON-NLS-2$
	static Image cdromIcon = ImageCache.loadImage(iconPath+"small/"+"cdrom.png"); //$NON-NLS-1$ //$NON-NLS-2$
	static Image hddIcon = ImageCache.loadImage(iconPath+"small/"+"hdd.png"); //$NON-NLS-1$ //$NON-NLS-2$
	static Image floppyIcon = ImageCache.loadImage(iconPath+"small/"+"floppy.png"); //$NON-NLS-1$ //$NON-NLS-2$
	
	
	protected FolderBrowser(Composite parent, FileBrowser navigator) {
		super(parent);
		
		this.navigator = navigator;
		
		// The shortcut bar is created first, so the one-column grid below places it above the list
		// area.
		shortcutBar = new Composite(getComposite(), SWT.NONE);
		listArea = new Composite(getComposite(), SWT.NONE);


		GridLayout gl = new GridLayout();
		gl.marginHeight = 4; gl.marginWidth = 4;
		gl.numColumns = 1; gl.horizontalSpacing = 4; gl.verticalSpacing = 4;
		getComposite().setLayout(gl);

		
		GridData gd_shortcutbar = new GridData(GridData.FILL_HORIZONTAL);
		gd_shortcutbar.grabExcessHorizontalSpace = true;
		shortcutBar.setLayoutData(gd_shortcutbar);
		shortcutBar.setBackground(colors.getWidgetBG());


		// shortcut bar
		GridLayout bar = new GridLayout();
		bar.marginHeight = 0; bar.marginWidth = 0;
		bar.horizontalSpacing = 2; bar.verticalSpacing = 2;
		bar.numColumns = 1;
		shortcutBar.setLayout(bar);
		

		// shortcuts
		Composite quicklinks = new Composite(shortcutBar, SWT.FLAT);
		// This RowLayout instance is also used for the navigator row.
		RowLayout ql = new RowLayout();
		quicklinks.setLayout(ql);
		
		// linkt icon for computer
		ButtonBase pc = new ButtonBase(quicklinks, computerIcon, "Arbeitsplatz"); //$NON-NLS-1$
		pc.addMouseListener(new ClearPathListener(this));

		// linkt icon for user
		ButtonBase user = new ButtonBase(quicklinks, documentsIcon, "Eigene Dateien"); //$NON-NLS-1$
		user.addMouseListener(new HomeNavigateListener(this));
		
		ButtonBase desktop = new ButtonBase(quicklinks, desktopIcon, "Desktop"); //$NON-NLS-1$
		desktop.addMouseListener(new RootNavigateListener(this));

		// navigator icons
		Composite navicons = new Composite(shortcutBar, SWT.FLAT);
		navicons.setLayout(ql);
		
		ButtonBase Up = new ButtonBase(navicons, upIcon, "hoch");		 //$NON-NLS-1$
		Up.addMouseListener(new ParentNavigateListener(this));
		
		// Unlike the ButtonBase shortcuts, which react to mouse events, this button reacts to
		// selection.
		Button openexpl = new Button(navicons, SWT.NONE);
		openexpl.setFont(Fonts.smallFont);

		openexpl.setText("Explorer");
		openexpl.addSelectionListener(new ExplorerOpenListener(this));


		
		// file location tree
		int comboStyle;
        int setVisibleItemCount = 0;
		{	
			GridData css = new GridData(GridData.FILL_HORIZONTAL);
			css.grabExcessHorizontalSpace = true;
			int temp = 0x10 | SWT.FLAT;
			comboStyle = temp | SWT.DROP_DOWN;
			Composite fileselect = new Composite(shortcutBar, SWT.NONE);
			fileselect.setLayoutData(css);
			fileselect.setBackground(shortcutBar.getBackground());
			FormLayout frml = new FormLayout();
			fileselect.setLayout(frml);

			FormData fdl = new FormData();
			// A single-argument FormAttachment is a percentage, so the label's top sits at 6% of
			// the form's height.
			fdl.left = new FormAttachment(0); fdl.top = new FormAttachment(6);
			Label in = new Label(fileselect, SWT.NONE);
			in.setFont(Fonts.smallFont);
			
			in.setLayoutData(fdl);
			in.setText("Suche in");
			in.setBackground(fileselect.getBackground());
			
			
			int setVisibleItemCount2 = 8;
			
			FormData fd_search = new FormData();
			// The combo starts 5 pixels right of the label and stretches to the right edge of the
			// form.
			fd_search.top = new FormAttachment(0); fd_search.left = new FormAttachment(in, 5);
			fd_search.right = new FormAttachment(100);
			// The dropdown tree shows up to 8 rows at a time.
			treeStrategy.setVisibleItemCount(setVisibleItemCount2);
			searchCombo = new PCombo(fileselect, comboStyle, treeStrategy);
			searchCombo.setFont(Fonts.smallFont);
			searchCombo.setLayoutData(fd_search);
			ComboSelectionListener comboSelectionListener = new ComboSelectionListener(this); 
			searchCombo.addSelectionListener(comboSelectionListener);
		}
		
        
        
		GridData gd_listarea = new GridData(GridData.FILL_BOTH);
		gd_listarea.grabExcessHorizontalSpace = true;gd_listarea.grabExcessVerticalSpace = true;
		// With 1-pixel margins, this border-colored background shows as a 1-pixel frame around the
		// scroll area.
		listArea.setBackground(colors.getWidgetBorder());
		listArea.setLayoutData(gd_listarea);
		
		
		GridLayout gl_listarea = new GridLayout();
		gl_listarea.horizontalSpacing = 1; gl_listarea.verticalSpacing = 1;
		gl_listarea.numColumns = 1; gl_listarea.marginHeight = 1; gl_listarea.marginWidth = 1;
		listArea.setLayout(gl_listarea);

		// scrollarea
		scrollArea = new ScrolledComposite(listArea, SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		final ScrollBar vBar = scrollArea.getVerticalBar();
		// The vertical bar scrolls 20 pixels per line step and 80 pixels per page step.
		vBar.setPageIncrement(80);
		vBar.setIncrement(20);
		GridData scrollgd = new GridData(GridData.FILL_BOTH);
		scrollgd.grabExcessHorizontalSpace = true;scrollgd.grabExcessVerticalSpace = true;
		scrollArea.setLayoutData(scrollgd);
		// Expanding makes the content fill the viewport; scroll bars appear only when the viewport
		// is smaller than the minimum size, 150x200 here, which showPath later replaces with the
		// content's preferred size.
		scrollArea.setExpandHorizontal(true);
		scrollArea.setExpandVertical(true);
		scrollArea.setMinWidth(150);
		scrollArea.setMinHeight(200);
		scrollArea.setSize(150, 250);
		
		// This starts as an empty placeholder; the first call to showPath disposes it and builds a
		// new one.
		listContent = new Composite(scrollArea, SWT.NONE);
		scrollArea.setContent(listContent);
		listContent.addMouseTrackListener(hoverListener);
		listContent.setBackground(colors.getWhite());
		
		getComposite().layout();
	}
	

	
	/**
	 * shows the given path
	 * @param path
	 */
	public final void showPath(String path) {
		Tree tree = treeStrategy.getTree();

		//--- BEGIN FileChain ---
		tree.removeAll();
		tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		TreeItem tip = new TreeItem(tree, 0);
		tip.setImage(computerSmallIcon);
		tip.setFont(Fonts.smallFont);
		tip.setText("Arbeitsplatz");
        
        // remove last slash and split
        {
	    	String p = path.startsWith("/") ? "/" : ""; //$NON-NLS-1$
        	// Empty segments from leading, doubled or trailing slashes are skipped, so "C:/a//b/"
        	// gives "C:/", "C:/a/", "C:/a/b/"; a leading "/" is kept, so "/a/b/" gives "/a/", "/a/b/".
        	String[] path_tmp = path.split("/"); //$NON-NLS-1$
    	    for(int i = 0, n = path_tmp.length ; i < n ; i++ ) {
    	    	if(path_tmp[i].length() == 0) continue;
    	    	
    	    	// p grows by one segment per pass, so every tree item stores the full path up to
    	    	// its own segment.
    	    	p += path_tmp[i]+"/"; //$NON-NLS-1$
            	
            	// The root flag is true only for split index 0. "C:/a" flags "C:", but "/a/b/"
            	// splits to "", "a", "b", so "a" at index 1 is not flagged.
            	DriveEntry entry  = new DriveEntry(new File(p), i==0); 
            	// A hidden segment gets no item, but p still includes it, so deeper items keep the
            	// full path and attach to the last visible ancestor.
            	if(entry.hidden) continue;
            	
    	        // Node Icon
    	        TreeItem ti = new TreeItem(tip, SWT.NONE);
    	        ti.setFont(Fonts.smallFont);
    	        ti.setText(entry.name);
    	        ti.setData("path", p); //$NON-NLS-1$
    	        ti.setImage(entry.icon);
    	        // Each item nests under the one before, so the tree is a single chain, and tip
    	        // ends at its deepest visible item.
    	        tip = ti;
    	    }
        }
		treeStrategy.selectValue(tip);
		


		GridData tree_gd = new GridData(GridData.FILL_BOTH);
		tree_gd.grabExcessHorizontalSpace = true;tree_gd.grabExcessVerticalSpace = true;
		//--- END FileChain ---
		
		
		searchCombo.setValue(tip);
		
		
		// scrollarea
		GridData scrollgd = new GridData(GridData.FILL_BOTH);
		scrollgd.grabExcessHorizontalSpace = true;scrollgd.grabExcessVerticalSpace = true;
		scrollArea.setLayoutData(scrollgd);
		scrollArea.setExpandHorizontal(true);
		scrollArea.setExpandVertical(true);
		scrollArea.setMinWidth(150);
		scrollArea.setMinHeight(200);
		scrollArea.setSize(150, 250);
		
		// A new content composite is made on every call; the one set before is disposed first.
		if (listContent != null) listContent.dispose();
		listContent = new Composite(scrollArea, SWT.NONE);
		scrollArea.setContent(listContent);
		
		
		// grid layout for links
		GridLayout linklayout = new GridLayout();
		linklayout.marginHeight = 2; linklayout.marginWidth = 2;
		linklayout.horizontalSpacing = 5; linklayout.verticalSpacing = 5;
		linklayout.numColumns = 1;
		listContent.setLayout(linklayout);
		
		listContent.setBackground(colors.getWhite());
		
		
		
		// get files in the directory and create links for each one
		File[] files;
		boolean roots = false;
		// When FileUtils.listFiles returns null, the roots are listed instead, and every entry is
		// treated as a drive.
		if((files = FileUtils.listFiles(path)) == null) {
			files = File.listRoots();
			roots = true;
		}
		// The old links were children of the disposed content composite, so disposing it also
		// disposed them.
		linkList = new ArrayList();
		
		int length = 0;
		// The null check keeps length at 0 when File.listRoots returns null, so the loop adds
		// nothing.
		if(files != null) {
        	length = files.length;
        	// sort the files
        	Arrays.sort(files);
		}
		for (int f = 0; f < length; f++) {
			DriveEntry entry  = new DriveEntry(files[f], roots); 
			
			// When roots are listed, every root is kept; otherwise only directories are kept.
			// Hidden entries are dropped in both cases.
			if(!(roots || files[f].isDirectory()) || entry.hidden) continue;
			PLink link = new PLink(listContent, 68);
			link.setFont(Fonts.smallFont);
			linkList.add(link);
			// The link carries the directory form of the path, for the link listener to use.
			link.setData("path", FileUtils.toDirectoryPath(files[f].getPath())); //$NON-NLS-1$
			
			link.setBackground(colors.getWhite());
			link.setForeground(colors.getBlack());

			link.setText(entry.name);
			link.setImage(entry.icon);
			link.setSize(80, 50);
			link.addSelectionListener(new LinkSelectionListener(this));
		}

		// The minimum size is set to the content's preferred size. For example, if the list needs
		// 400 pixels of height and the viewport is 250 pixels, a vertical scroll bar appears.
		scrollArea.setMinSize(listContent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		scrollArea.pack();

		// layout all
		listContent.layout();
		scrollArea.layout();
		listArea.layout();
		shortcutBar.layout();
		
		getComposite().layout();
	}

	
	
	/**
	 * open the path
	 * @param path
	 */
	public final void openPath(String path) {
		// This only forwards the path to the navigator; this view changes only when showPath is
		// called.
		navigator.setPath(FileUtils.toDirectoryPath(path));
	}
	
	
	
	/**
	 * Reads the current path from the navigator rather than from any state kept here.
	 */
	public final String getPath2() {
		return navigator.getPath();
	}

}
