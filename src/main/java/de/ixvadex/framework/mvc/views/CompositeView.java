package de.ixvadex.framework.mvc.views;

import de.ixvadex.ui.control.ControlGroup;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.event.dispatch.Pipeline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeView
  extends ControlGroup
  implements CompositeNode
{
  private ViewNode rootView;
  private ViewNode currentView;
  private List children = new ArrayList();
  private boolean autoUpdate = true;
  
  public CompositeView(ViewNode rootView, List list)
  {
    super(rootView);
    this.rootView = rootView;
    // When the list is null, the empty list created with the field is kept.
    if (list != null) {
      this.children = list;
    }
  }
  
  public final void setAutoUpdate(boolean update)
  {
    this.autoUpdate = update;
  }
  
  public final void setCurrentView(ViewNode view)
  {
    this.currentView = view;
    if (this.currentView != null)
    {
      // The root presenter is added as a child of the current view before it is refreshed.
      this.currentView.addPresenter(this.rootView);
      this.currentView.refresh();
    }
  }
  
  private void refreshChildren()
  {
    Iterator iter = this.children.iterator();
    while (iter.hasNext())
    {
      Pipeline pipeline = (Pipeline)iter.next();
      pipeline.start();
    }
  }
  
  @Override
  public final void start()
  {
    super.start();
    // Children start after the parent group, then the current view is refreshed.
    refreshChildren();
    if (this.currentView != null) {
      this.currentView.refresh();
    }
  }
  
  public final void update()
  {
    // With autoUpdate on, the old pipelines are disposed (their widgets, e.g. menu items, would
    // otherwise stay beside the new ones), then the root's presenters are cleared and its
    // children rebuilt from its provider.
    if (this.autoUpdate)
    {
      for (Iterator old = this.children.iterator(); old.hasNext();)
        ((Pipeline)old.next()).dispose();
      ViewNode root = this.rootView;
      root.getChildren().clear();
      this.children = root.getProvider().childrenOf(root);
    }
    // A failure in any child stops the loop and is logged; it is not passed on to the caller, and
    // rootView.update is skipped.
    try
    {
      Iterator iter = this.children.iterator();
      while (iter.hasNext())
      {
        Pipeline pipeline = (Pipeline)iter.next();
        // Rebuilt children are new: they are started, which also gives a check entry its state.
        if (this.autoUpdate) pipeline.start(); else pipeline.update();
      }
      this.rootView.apply();
    }
    catch (Exception e)
    {
      DebugLog.log("[exception on updateView] " + e.getMessage(), 2, this);
      e.printStackTrace();
    }
  }
  
  @Override
  public final void stop()
  {
    super.stop();
    Iterator iter = this.children.iterator();
    while (iter.hasNext())
    {
      Pipeline pipeline = (Pipeline)iter.next();
      pipeline.stop();
    }
  }
  
  @Override
  public final ControlPresenter getResult()
  {
    return this.rootView;
  }
}
