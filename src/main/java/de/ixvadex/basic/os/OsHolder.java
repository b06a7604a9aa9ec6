/*
 * Lazy holder: the detected OsInfo is resolved once, on first access to instance.
 */
package de.ixvadex.basic.os;

final class OsHolder
{
  static final OsInfo instance;
  static
  {
    instance = (OsInfo) OsDetector.registry.resolve(OsDetector.detectName());
  } 

  private OsHolder()
  {

  }
}
