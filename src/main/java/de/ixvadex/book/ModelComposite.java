/*
 * Page manager that builds its own sub-components, a DocumentDelegate and a BookWrapper, each
 * wrapped around itself. findComponent hands out the first one that accepts a type. Page changes
 * go to every sub-component before the inherited handling runs.
 */
package de.ixvadex.book;

import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.undo.DefaultPageManager;
import de.ixvadex.undo.PageEditor;
import de.ixvadex.undo.PageManager;
import de.ixvadex.action.history.ActionHistory;

import java.util.ArrayList;
import java.util.Iterator;

/** 
 * Page manager that holds sub-components and forwards page changes
 * to each of them.
 *
 * @see DocumentDelegate
 * @see BookWrapper
 */

public class ModelComposite extends DefaultPageManager implements ComponentFinder
{
  private ArrayList components = new ArrayList();


  /**
    * Create new ModelComposite object
    */
  public ModelComposite(ActionHistory history)
  {
    super(history);

    ArrayList a_document;

    a_document = new ArrayList();

    // The order of adding matters, because findComponent returns the first match. If both
    // components accept a type, the DocumentDelegate wins.
    a_document.add(new DocumentDelegate(this));

    a_document.add(new BookWrapper(this));

    for (int i = 0; i < a_document.size(); i++)
    {
      addComponent((PageEditor)a_document.get(i));
    }
  }


  private void addComponent(PageEditor g)
  {
    components.add(g);
  }


  public final PageManager findComponent(Class type)
  {
    PageManager component;

    for (Iterator il = components.iterator(); il.hasNext();)
    {
      component = (PageManager)il.next();

      // Scans in insertion order and returns null when no component accepts the type.
      if (component.accepts(type))
        return component;
    }

    return null;
  }

  //forward request to all components
  public final void onPageChanged(PageItem pc)
  {
    PageEditor comp;

    for (Iterator il = components.iterator(); il.hasNext();)
    {
      comp = (PageEditor)il.next();
      comp.onPageChanged(pc);
    }
    
    // The superclass handles the change only after every sub-component has seen it.
    super.onPageChanged(pc);
  }

}
