package de.ixvadex.b.a.b.a.model;

import de.ixvadex.ui.control.IntPair;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.style.model.CompositeRule;
import de.ixvadex.style.model.NamedStyle;
import de.ixvadex.gui.framework.core.style.Rule;
import de.ixvadex.style.model.ValueStore;

/**
 * Delegates the style calls to getNavigator(), the store calls to getStore() and the rule calls to
 * the handler created in the constructor.
 */
public class DefaultComponent
  extends Model
  implements ValueStore, Rule, NamedStyle, Component2
{
  private Rule handler;
  private ManagedContext value;
  private boolean dirty = false;
  
  public DefaultComponent()
  {
    // Each component gets its own rule handler, so added rules are never shared between
    // components.
    this.handler = new CompositeRule();
  }
  
  public void setValue(ManagedContext value)
  {
    this.value = value;
  }
  
  public ManagedContext getValue()
  {
    return this.value;
  }
  
  public final Rule getHandler()
  {
    return this.handler;
  }
  
  public final void setBackground(String rgb)
  {
    getNavigator().setBackground(rgb);
  }
  
  public final void setForeground(String rgb)
  {
    getNavigator().setForeground(rgb);
  }
  
  public final void setFontDef(String fontDef)
  {
    getNavigator().setFontDef(fontDef);
  }
  
  public final String getStyleName()
  {
    return getNavigator().getStyleName();
  }
  
  public final String getFontDef()
  {
    return getNavigator().getFontDef();
  }
  
  public final String getName()
  {
    return getStore().getName();
  }
  
  /**
   * Returns whatever the store returns for the key; no check is made here.
   */
  public final int putValue(int key, String value)
  {
    return getStore().putValue(key, value);
  }
  
  public final String getValue(int index)
  {
    return getStore().getValue(index);
  }
  
  public final void setDefault(String defaults)
  {
    getStore().setDefault(defaults);
  }
  
  public final void setName(String name)
  {
    getStore().setName(name);
  }
  
  public final String getAlias()
  {
    return getStore().getAlias();
  }
  
  public final void setAlias(String alias)
  {
    getStore().setAlias(alias);
  }
  
  public final String getTitle()
  {
    return getStore().getTitle();
  }
  
  public final void setTitle(String title)
  {
    getStore().setTitle(title);
  }
  
  public final void setIndex(int index)
  {
    getStore().setIndex(index);
  }
  
  public final void addRule(IntPair pair)
  {
    this.handler.addRule(pair);
  }
  
  public final boolean matches(int x, int y)
  {
    return this.handler.matches(x, y);
  }
  
  public final int getPriority()
  {
    return this.handler.getPriority();
  }
  
  public final String describe()
  {
    return this.handler.describe();
  }
  
  public final int getIndex()
  {
    return getStore().getIndex();
  }
  
  /**
   * Without a value there is nothing that could block, so the component counts as runnable.
   */
  public final boolean isRunnable()
  {
    ManagedContext context;
    // getValue() may be overridden, so it is read once and then reused.
    if ((context = getValue()) != null) {
      return context.canRun();
    }
    return true;
  }
  
  public final boolean isFinal()
  {
    return false;
  }
}
