/*
 * Component contract for registering thumbnail browsers and looking up documents by a filter
 * string. NotifyingDocument has methods with these signatures.
 */
package de.ixvadex.editor;

import de.ixvadex.CreativCenter.app.filebrowser.ThumbnailBrowser;
import de.ixvadex.component.EngineComponent;

import java.util.HashMap;

public interface DocumentView extends EngineComponent
{
  public void addItem(ThumbnailBrowser item);

  public void removeItem(ThumbnailBrowser item);

  public HashMap findDocuments(String filter);
}
