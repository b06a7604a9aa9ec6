/*
 * Base description of an operating system. Subclasses fill the protected family, name, shell,
 * shellFlag, appDataDir and documentsDir fields in their initialisers, and the final getters and
 * toString expose them.
 */
package de.ixvadex.basic.os;

import de.ixvadex.basic.FileUtils;

public abstract class OsInfo
{
  protected String family;
  protected String name;
  protected String shell;
  protected String shellFlag;
  protected String appDataDir;
  protected String documentsDir;
  
  /**
   * Read from the TEMP environment variable on each call, not from a field; System.getenv().get
   * returns null when TEMP is unset.
   */
  public final String getTempDir()
  {
    return FileUtils.toDirectoryPath(System.getenv().get("TEMP"));
  } 
  
  public final String getShell()
  {
    return shell;
  } 
  
  public final String getName()
  {
    return name;
  } 
  
  public final String getShellFlag()
  {
    return shellFlag;
  } 
  
  @Override
  public final String toString()
  {
    // Multi-line dump for logs; the user directory comes from the user.home system property rather
    // than a field.
    StringBuilder builder = new StringBuilder();
    {
      builder.append(super.toString());
      builder.append("\r\n");
      builder.append("osF ");
      builder.append(family);
      builder.append("\r\n");
      builder.append("osN ");
      builder.append(name);
      builder.append("\r\n");
      
      builder.append("tempdir ");
      builder.append(getTempDir());
      builder.append("\r\n");
      
      builder.append("userDir ");
      builder.append(FileUtils.toDirectoryPath(System.getProperty("user.home")));
      
      builder.append("\r\n");
      builder.append("appData ");
      builder.append(appDataDir);
      builder.append("\r\n");
      builder.append("userDocuments ");
      builder.append(documentsDir);
      builder.append("]");
    } 
    
    return builder.toString();
  } 
}
