/*
 * StreamSource backed by a File: each openStream call opens a new FileInputStream, which the
 * caller must close.
 */
package de.ixvadex.basic.stream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class FileSource implements StreamSource 
{
  private File file;
  
  public FileSource(File file)
  { 
    this.file = file;
  }
  
  @Override
  public final InputStream openStream() throws FileNotFoundException
  {
    return new FileInputStream(file);
  }
  
  @Override
  public final String toString()
  {
    // Shows the file path after the fixed tag "fsc4".
    StringBuilder sb = new StringBuilder();
    {
      sb.append("fsc4 ");
      sb.append(file.toString());
    }
    return sb.toString();
  } 
}
