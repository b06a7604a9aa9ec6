package de.ixvadex.book;

import de.ixvadex.undo.PageEditorView;
import de.ixvadex.undo.PageManager;

/**
 * @see ModelComposite
 */

public interface ComponentFinder extends PageEditorView
{
  /**
   * Find a component which confirms to the given interface.   
   */
  public PageManager findComponent(Class type);

}
