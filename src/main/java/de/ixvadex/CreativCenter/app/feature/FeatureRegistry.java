package de.ixvadex.CreativCenter.app.feature;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.DebugLog;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * <p>
 * <code>FeatureRegistry</code> verwaltet alle Programmfunktionen, welche
 * zusätzliche Ressourcen benötigen. Dies sind Funktionen, die die
 * Nutzung der Kern-Komponenten des Programms erweitern, wie zum Beispiel
 * die Hilfe, die Rechtschreibprüfung oder die Nutzung der CD/DVD-Brenner-
 * Funktion (cdrecord und mkisofs).
 * </p>
 */
public class FeatureRegistry
{
  /**
   * Maps feature id to Feature. Ids in use: 1 help, 2 cdrecord, 3 spell check.
   */
  private static HashMap features = new HashMap();

  /**
   * Runs once when the class loads, so each feature is created once and shared by all callers.
   */
  static
  {
    register(new HelpFeature(), 1);
    register(new SpellCheckFeature(), 3);
    register(new CdrecordFeature(), 2);
  }

  /**
   * An id that is not registered is logged and reported as unsupported rather than failing.
   */
  public static boolean isSupported(int featureId)
  {
    Feature f;
    f = (Feature)features.get(featureId);
    if (f != null)
      return f.isAvailable();

    DebugLog.log(" unknown feature ", 1, FeatureRegistry.class);
    return false;
  }

  /**
   * An id that is not registered returns ACTION_NULL without logging. Callers should check
   * isSupported first, because perform is called even when the feature's files are missing.
   */
  public static ActionCodes execute(int featureId, Hashtable attrs)
  {
    Feature f;
    f = (Feature)features.get(featureId);
    if (f != null)
      return f.perform(attrs);

    return ActionCodes.ACTION_NULL;
  }

  /**
   * Registering the same id again replaces the earlier feature.
   */
  private static void register(Feature f, int id)
  {
    features.put(id, f);
  }
}
