/*
 * Opens a fresh InputStream on demand; a missing file surfaces as FileNotFoundException.
 */
package de.ixvadex.basic.stream;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface StreamSource
{
  public InputStream openStream() throws FileNotFoundException;

}
