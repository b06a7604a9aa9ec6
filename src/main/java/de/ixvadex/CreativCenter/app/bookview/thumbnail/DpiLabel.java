/*
 * Shows the image resolution of the selected page item as a right-aligned caption and a coloured
 * value. createControls builds the two labels, and registerListeners then hooks the widget into
 * the page editor; each page or node change queues a ResolutionUpdateTask or
 * ResolutionRefreshTask, which write straight into the labels and take their colours from the
 * shared palette.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.undo.PageEditor;
import de.ixvadex.undo.PageListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Anzeige der Bildaufloesung des gewaehlten Elements.
 * 
 * DPI Values ....Classification
 * >= 300			Excellent
 * >= 150			Good
 * <  150			Poor
 */
@SuppressWarnings("all")
public final class DpiLabel extends BaseComposite implements PageListener, NodeChangeListener
{
  /**
   * Package-private so the two resolution tasks can set text and colour directly; both stay null
   * until createControls runs, so that call must come before any change notification is handled.
   */
  Label valueLabel, captionLabel;
  /**
   * Read once when the class loads and shared by both resolution tasks for the poor, medium and
   * excellent colours.
   */
  static final ThemeColors palette = AppComponents.getInstance().getThemeColors();
  private final PageEditor registry;
  
  
  public DpiLabel(PageEditor applicationContext, ViewNode parentNode)
  {
    // The parent node's widget must be a Composite, otherwise this cast throws.
    super((Composite) parentNode.getWidget());
    registry = applicationContext;
  }
  
  
  public final void createControls()
  {
    final Composite parent = getComposite();
    final FormLayout layout = new FormLayout();
    parent.setLayout(layout);
    parent.setBackground(parent.getParent().getBackground());
    
    captionLabel = new Label(getComposite(), SWT.NONE);
    captionLabel.setFont(Fonts.smallFont);
    captionLabel.setBackground(parent.getBackground());
    captionLabel.setAlignment(SWT.RIGHT);
    
    valueLabel = new Label(getComposite(), SWT.NONE);
    valueLabel.setFont(Fonts.smallFont);
    valueLabel.setEnabled(true);
    valueLabel.setBackground(parent.getBackground());
    valueLabel.setText("");
    valueLabel.setToolTipText("Mindestauflösung 150 DPI, optimale Qualität ab 300 DPI");
    
    FormData data;
    
    // value
    data = new FormData();
    // The value label is 40 px wide and ends 4 px before the right edge; on a 300 px composite it
    // spans x 256 to 296.
    data.left = new FormAttachment(100, -44);
    data.right = new FormAttachment(100, -4);
    this.valueLabel.setLayoutData(data);
    
    // caption
    data = new FormData();
    // The caption is 100 px wide and ends 4 px left of the value: on a 300 px composite it spans
    // 152 to 252.
    data.right = new FormAttachment(100, -48);
    data.left = new FormAttachment(100, -148);
    this.captionLabel.setLayoutData(data);
  }

  
  @Override
  public final void onNodeChanged(PageItem document2)
  {
    getDisplay().asyncExec(new ResolutionRefreshTask(this, document2));
  }


  @Override
  public final void onPageChanged(PageContent document)
  {
    getDisplay().asyncExec(new ResolutionUpdateTask(this, document));
  }
  
  public final void registerListeners()
  {
    this.registry.addAction(this);
    this.registry.addListener(this);
  }
}
