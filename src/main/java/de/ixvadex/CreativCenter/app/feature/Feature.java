package de.ixvadex.CreativCenter.app.feature;

import de.ixvadex.ActionCodes;

import java.util.Hashtable;

/**
 * <p>
 * <code>Feature</code> dient dem Zugriff auf bindende Programmfunktionen.
 * Dabei handelt es sich um Funktionen, welche nur unter bestimmten
 * Einschränkungen zur Verfügung stehen und demnach bei Bedarf abgefragt
 * werden müssen.
 * </p>
 */
public interface Feature
{
  /**
   * Checked on demand, because a feature may depend on external files that can be missing.
   */
  public boolean isAvailable();

  /**
   * The attribute keys each implementation expects are specific to that feature.
   */
  public ActionCodes perform(Hashtable attrs);
}
