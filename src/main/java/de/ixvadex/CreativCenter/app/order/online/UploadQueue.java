package de.ixvadex.CreativCenter.app.order.online;

import de.ixvadex.CreativCenter.app.core.order.OrderFileEntry;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.pagecache.CachedPage;
import de.ixvadex.pagecache.PageStore;
import de.ixvadex.pagecache.PropertiesPageCache;

import java.util.Properties;

/**
 * This is the store of upload page names.<p/>
 *
 * If the upload was not completed successfully, these entries can be reused.
 */
public final class UploadQueue extends PropertiesPageCache implements PageStore {
  /**
   * α Convenient initialization.
   *
   * @param history  The history into which the page file names should be written.
   */
  public UploadQueue(ActionHistory history, Properties properties) {
    // Entries are kept under the key "upload"; the 6 is handed to the page cache as is.
    super(history, properties, 6, "upload");
    load();
  }

  /** {@inheritDoc} implementation. */
  public final CachedPage findPage(String serialized) {
    // The format is "source;name;bytes". Fewer than three fields throw an
    // ArrayIndexOutOfBoundsException, and a non-numeric third field throws a
    // NumberFormatException. For example, "a;b;2048" gives an entry with 2048.
    String[] tokens = serialized.split(";");
    return new OrderFileEntry(tokens[0],
        tokens[1],
        Long.parseLong(tokens[2]));
  }
}
