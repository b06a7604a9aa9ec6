/*
 * Builds the palette side panel with two tab folders: one has Layout, Hintergrund and Extras tabs,
 * the other Umschläge and Extras tabs. Each style tab hosts a PaletteShelfPanel for the category
 * key "layout", "bg" or "cover". Both folders start inside contentHost, and on each page change
 * TabVisibilityUpdater moves one of them into the visible composite and lends it the single
 * extrasHost. Applied styles of kind 1 or 2 make TabSelectionUpdater select the matching tab.
 */
package de.ixvadex.CreativCenter.app.palette;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.document.model.PageListener;
import de.ixvadex.doc.style.StyleApplier;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public final class PaletteTabPanel
  extends BaseComposite
  implements PageListener, StyleApplier
{
  private static final ThemeColors theme =
    AppComponents.getInstance().getThemeColors();
  
  /**
   * Holds whichever folder is not shown; its form data puts both top and bottom at 100%, so it
   * gets no height at the panel's bottom edge.
   */
  final Composite contentHost;
  /**
   * Shared content of both Extras tabs; a control has one parent, so it is moved to whichever
   * folder is shown.
   */
  Composite extrasHost;
  CTabFolder layoutFolder;
  CTabFolder coverFolder;
  CTabItem extrasTab;
  CTabItem extrasCoverTab;
  CTabItem layoutTab;
  CTabItem backgroundTab;
  private final AppServices documentModel = MainApplication.notifyItems();
  private PaletteShelfPanel layoutPanel;
  private PaletteShelfPanel backgroundPanel;
  private PaletteShelfPanel coverPanel;
  
  public PaletteTabPanel(Composite paramComposite)
  {
    super(paramComposite);
    
    // Both handlers only post work to the display thread.
    this.documentModel.addPageListener(this);
    this.documentModel.addStyleApplier(this);
    
    this.contentHost = new Composite(getComposite(), 0);
    FormData localFormData;
    (
      
      localFormData = new FormData()).top = new FormAttachment(100);
    localFormData.bottom = new FormAttachment(100);
    localFormData.left = new FormAttachment(0);
    localFormData.right = new FormAttachment(100);
    this.contentHost.setLayoutData(localFormData);
    
    FormLayout localFormLayout;
    (
      
      localFormLayout = new FormLayout()).marginHeight = 4;
    localFormLayout.marginWidth = 4;
    getComposite().setLayout(localFormLayout);
    
    GridData localGridData;
    (
      
      localGridData = new GridData(4, 4, true, true)).verticalIndent = 0;
    localGridData.horizontalIndent = 0;
    getComposite().setLayoutData(localGridData);
    // Zero and 100% on all four sides make the folder fill its parent once it is moved out of
    // contentHost.
    FormData layoutFolderData;
    (layoutFolderData = new FormData()).top = new FormAttachment(0);
    layoutFolderData.bottom = new FormAttachment(100);
    layoutFolderData.left = new FormAttachment(0);
    layoutFolderData.right = new FormAttachment(100);
    this.layoutFolder = new CTabFolder(this.contentHost, 2050);
    this.layoutFolder.setTabHeight(20);
    
    this.layoutFolder.setBackground(getComposite().getBackground());
    this.layoutFolder.setForeground(theme.getBlack());
    // Four percentages for five colors, as the gradient needs one fewer; the colors sit at 0, 6,
    // 50, 100 and 100 percent, drawn vertically.
    this.layoutFolder.setSelectionBackground(
      
      new Color[] {theme.getWhite(), theme.getWhite(), theme.getCIMiddle(), 
      theme.getCIMiddle(), theme.getWhite() }, new int[] {6, 50, 100, 
      100 }, true);
    
    this.layoutFolder.setSelectionForeground(theme.getBlack());
    
    this.layoutFolder.setLayoutData(layoutFolderData);
    
    this.layoutTab = new CTabItem(this.layoutFolder, 0);
    this.layoutTab.setFont(Fonts.smallFont);
    this.layoutTab.setText("Layout");
    
    Composite layoutContent = new Composite(this.layoutFolder, 2);
    this.layoutTab.setControl(layoutContent);
    this.layoutPanel =
      
      new PaletteShelfPanel(this.documentModel, layoutContent, "layout");
    
    // execute comes before reset; the shelf itself is built later, on the panel's first update or
    // applied style.
    this.layoutPanel.execute();
    this.layoutPanel.reset();
    
    this.backgroundTab = new CTabItem(this.layoutFolder, 0);
    this.backgroundTab.setFont(Fonts.smallFont);
    this.backgroundTab.setText("Hintergrund");
    
    Composite backgroundContent = new Composite(this.layoutFolder, 2);
    this.backgroundTab.setControl(backgroundContent);
    this.backgroundPanel =
      
      new PaletteShelfPanel(this.documentModel, backgroundContent, "bg");
    
    this.backgroundPanel.execute();
    this.backgroundPanel.reset();
    
    this.layoutFolder.setSelection(this.layoutTab);
    
    FormData coverFolderData;
    (coverFolderData = new FormData()).top = new FormAttachment(0);
    coverFolderData.bottom = new FormAttachment(100);
    coverFolderData.left = new FormAttachment(0);
    coverFolderData.right = new FormAttachment(100);
    this.coverFolder = new CTabFolder(this.contentHost, 2050);
    this.coverFolder.setTabHeight(20);
    this.coverFolder.setBackground(getComposite().getBackground());
    this.coverFolder.setForeground(theme.getBlack());
    // Unlike the layout folder, this selection gradient uses the theme's shared colors and stops.
    this.coverFolder.setSelectionBackground(theme.gradientColors, theme.gradientStops, true);
    this.coverFolder.setSelectionForeground(theme.getBlack());
    this.coverFolder.setLayoutData(coverFolderData);
    
    CTabItem localCTabItem;
    
    (localCTabItem = new CTabItem(this.coverFolder, 0)).setFont(Fonts.smallFont);
    localCTabItem.setText("Umschläge");
    
    Composite coverContent = new Composite(this.coverFolder, 0);
    localCTabItem.setControl(coverContent);
    this.coverPanel =
      
      new PaletteShelfPanel(this.documentModel, coverContent, "cover");
    
    this.coverPanel.execute();
    this.coverPanel.reset();
    
    this.coverFolder.setSelection(localCTabItem);
    // The two Extras tabs get no control here; TabVisibilityUpdater assigns extrasHost to the one
    // in the folder being shown.
    this.extrasTab = new CTabItem(this.layoutFolder, 0);
    this.extrasTab.setFont(Fonts.smallFont);
    this.extrasTab.setText("Extras");
    
    this.extrasCoverTab = new CTabItem(this.coverFolder, 0);
    
    this.extrasCoverTab.setFont(Fonts.smallFont);
    this.extrasCoverTab.setText("Extras");
    
    this.extrasHost = new Composite(this.contentHost, 2);
    this.extrasHost.setParent(this.contentHost);
    this.extrasHost.setBackground(theme.getWhite());
    
    // extrasHost is filled once, and the same content then moves between the two Extras tabs.
    new PaletteComposite(this.extrasHost);
  }
  
  /**
   * Folders are moved later on the display thread through asyncExec.
   */
  public final void onChanged(Page paramPage)
  {
    getDisplay().asyncExec(
      new TabVisibilityUpdater(this, paramPage));
  }
  
  public final void apply(PageStyle paramPageStyle, int paramInt)
  {
    // Only kinds 1 and 2 switch tabs; every other value is ignored here.
    if ((paramInt != 1) && (paramInt != 2)) {
      return;
    }
    getDisplay().asyncExec(
      new TabSelectionUpdater(this, paramPageStyle));
  }
}
