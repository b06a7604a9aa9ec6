/*
 * Holds one shared archive driver, an ADD instance created once at class loading.
 */
package de.ixvadex.CreativCenter;

import de.schlichtherle.io.archive.spi.ArchiveDriver;
import de.ixvadex.doc.order.ADD;

public final class ArchiveDrivers {

  public static final ArchiveDriver archiveDriver;


  static {
    archiveDriver = new ADD();
  }
}
