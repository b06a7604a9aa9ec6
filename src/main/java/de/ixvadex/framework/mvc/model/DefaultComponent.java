package de.ixvadex.framework.mvc.model;

import de.ixvadex.ui.control.IntPair;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.style.model.CompositeRule;
import de.ixvadex.style.model.NamedStyle;
import de.ixvadex.style.model.Rule;
import de.ixvadex.style.model.ValueStore;

/**
 * Delegates the style calls to getNavigator(), the store calls to getStore() and the rule calls to
 * the handler created in the constructor.
 */
public class DefaultComponent
  extends Model
  implements ValueStore, Rule, NamedStyle, ModelComponent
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

  /*
   * The setters below are the names under which menu entries set their texts, icon, shortcut and
   * command. The label is the store's title (menu items and buttons show it), tooltip and help
   * texts go to the alias, the id to the icon name, error messages to the store's codes (-1 is the
   * default that a failing action reports). The icon path is directory (setFontDef) + name
   * (setBackground) + extension (setForeground), as DefaultStyle's defaults show.
   */

  public final void setText(String text)
  {
    setTitle(text);
  }

  public final void setLabel(String text)
  {
    setTitle(text);
  }

  public final void setToolTip(String text)
  {
    setAlias(text);
  }

  public final void setTooltip(String text)
  {
    setAlias(text);
  }

  public final void setToolTipText(String text)
  {
    setAlias(text);
  }

  public final void setDescription(String text)
  {
    setAlias(text);
  }

  public final void setShortDescription(String text)
  {
    setAlias(text);
  }

  public final void setLongDescription(String text)
  {
    setAlias(text);
  }

  public final void setHelpText(String text)
  {
    setAlias(text);
  }

  public final void setId(String id)
  {
    // The id is the icon name of an entry that sets none (no entry sets both, and the icons are
    // named by the ids: text_bold, save_layout); the name stays the label that menus show.
    setBackground(id);
  }

  public final void setIconName(String iconName)
  {
    setBackground(iconName);
  }

  public final void setIconDir(String dir)
  {
    setFontDef(dir);
  }

  public final void setIconPath(String dir)
  {
    setFontDef(dir);
  }

  public final void setErrorMessage(String message)
  {
    setDefault(message);
  }

  public final void setErrorText(String message)
  {
    setDefault(message);
  }

  public final void setDefaultError(String message)
  {
    setDefault(message);
  }

  public final void addErrorMessage(int code, String message)
  {
    putValue(code, message);
  }

  public final void addMessage(int code, String message)
  {
    putValue(code, message);
  }

  public final void setMessage(int code, String message)
  {
    putValue(code, message);
  }

  public final void setLabel(IntPair shortcut)
  {
    addRule(shortcut);
  }

  public final void setShortcut(IntPair shortcut)
  {
    addRule(shortcut);
  }

  public final void addAccelerator(IntPair shortcut)
  {
    addRule(shortcut);
  }

  public final void setHandler(ManagedContext value)
  {
    setValue(value);
  }

  public final void setCommand(ManagedContext value)
  {
    setValue(value);
  }

  public final void setAction(ManagedContext value)
  {
    setValue(value);
  }

  public final void setFactory(ManagedContext value)
  {
    setValue(value);
  }

  public final void setContext(ManagedContext value)
  {
    setValue(value);
  }

  public final void addAction(ManagedContext value)
  {
    setValue(value);
  }
}
