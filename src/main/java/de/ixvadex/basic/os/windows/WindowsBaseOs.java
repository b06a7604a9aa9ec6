/*
 * Shared Windows setup. Each instance sets family to windows and fills the application data and
 * documents folders by querying the user's shell-folder registry values and expanding %VAR%
 * references against the environment. This runs in an instance initialiser, so each construction
 * starts two reg processes.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.os.OsInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class WindowsBaseOs extends OsInfo
{
  {
    family = "windows";
      
    String value = null;
    value = WindowsRegistry.queryRegistry("HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\User Shell Folders","/v","AppData");
    value = expandVars(value);
    appDataDir = FileUtils.toDirectoryPath(value);
    
    value = WindowsRegistry.queryRegistry("HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\User Shell Folders","/v","Personal");
    value = expandVars(value);
    documentsDir = FileUtils.toDirectoryPath(value);
  }
  
  private static String getEnvVar(String name) {
    try {
        String value = System.getenv(name);
        // Empty values and a SecurityException both count as unset and give null.
        if (value != null && value.length() > 0)
            return value;
    } catch (SecurityException ex) {
    }
    return null;
  }

  // replaces %NAME% references with the values of the matching environment variables
  private String expandVars(String str)
  {
    if (str == null) return null;
    // The lookbehind matches the text after each %, e.g. in "%USERPROFILE%\Docs" the first match
    // is "USERPROFILE".
    final Pattern pat = Pattern.compile("(?<=%)([^%])+");
    Matcher mat = pat.matcher(str);
    while (mat.find()) {
        String varStr = str.substring(mat.start(), mat.end());
        String varVal = getEnvVar(varStr);
        if (varVal != null) {
            // After a replacement, the matcher is rebuilt on the new string, since the old one
            // still scans the previous text; unknown names are left as written.
            str = str.replace("%" + varStr + "%", varVal);
            mat = pat.matcher(str);
        }
    }
    return str;
  }  
}
