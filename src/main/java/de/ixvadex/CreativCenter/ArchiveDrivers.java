package de.ixvadex.CreativCenter;

import de.schlichtherle.io.archive.spi.j;
import de.ixvadex.doc.order.ADD;

public final class ArchiveDrivers {

  public static final j archiveDriver;


  static {
    // Created once when the class is first loaded and shared through the static field.
    archiveDriver = new ADD();
  }
}
