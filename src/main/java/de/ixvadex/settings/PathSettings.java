package de.ixvadex.settings;

import de.ixvadex.doc.PathConfig;
import de.ixvadex.runtime.Environment;

import java.io.File;
import java.util.Properties;

/**
 * Typed access to the "Path." entries of the ui properties: directories end with "/", extensions
 * have no dot. Relative paths are relative to the installation directory, which is the working
 * directory. Each getter returns null when its key is absent.
 */
public final class PathSettings extends PathConfig {

	public PathSettings(Properties properties, Environment environment) {
		super(properties, environment);
	}

	/**
	 * The user's home directory, ending with "/".
	 */
	public static String getHomeDir() {
		// Backslashes become "/" and a "/" is appended when missing, so C:\Users\me gives
		// C:/Users/me/.
		String home = System.getProperty("user.home").replace('\\', '/');
		if (!home.endsWith("/")) {
			home += "/";
		}
		return home;
	}

	/**
	 * A directory below the home directory, or null when the key is absent.
	 */
	private String getHomePath(String key) {
		String path = getProperty(key);
		if (path == null) {
			return null;
		}
		// The property is appended as it stands, so it must be relative to the home directory;
		// "Books/" under "/home/u/" gives "/home/u/Books/".
		return getHomeDir() + path;
	}

	// ------------------------------------------------------------ properties files

	public final String getSystemPropertiesFile() {
		return getProperty("Path.fileSystemProperties");
	}

	public final String getUserPropertiesFile() {
		return getProperty("Path.fileUserProperties");
	}

	public final String getExtensionPropertiesFile() {
		return getProperty("Path.extensionProperties");
	}

	// ------------------------------------------------------------ per-user directories

	/**
	 * The default directory of the user's books.
	 */
	public final String getMyFilesDir() {
		return getHomePath("Path.dirMyFiles");
	}

	/**
	 * The per-user directory of the program (order data, user layouts, working copies).
	 */
	public final String getAppDir() {
		return getHomePath("Path.dirApp");
	}

	public final String getTempDir() {
		// The temp dir is relative to the per-user directory; the result is null when either key
		// is absent.
		String dir = getProperty("Path.dirTemp");
		String appDir = getAppDir();
		if (dir == null || appDir == null) {
			return null;
		}
		// For example, "tmp/" under the app dir "/home/u/.app/" gives "/home/u/.app/tmp/".
		return appDir + dir;
	}

	/**
	 * Base name of the file holding the user's own layouts.
	 */
	public final String getUserStyleNameFile() {
		return getProperty("Path.fileUserStyleName");
	}

	/**
	 * The directory the second level of style files lies in: the user's own styles are kept in the
	 * per-user directory.
	 */
	public final String getSpreadDir() {
		// Same value as getAppDir, including null when Path.dirApp is absent.
		return getAppDir();
	}

	// ------------------------------------------------------------ installation directories

	public final String get3rdPartyDir() {
		return getProperty("Path.dir3rdParty");
	}

	public final String getLegalDir() {
		return getProperty("Path.dirLegal");
	}

	/**
	 * The predefined text blocks of the text editor's side bar, one a line.
	 */
	public final String getTextBlocksFile() {
		return getProperty("Path.fileTextBlocks");
	}

	public final String getHelpsetFile() {
		return getProperty("Path.fileHelpset");
	}

	/**
	 * The helpset file as a "file:" URL.
	 */
	public final String getHelpsetUrl() {
		// Null when Path.fileHelpset is absent.
		String file = getHelpsetFile();
		if (file == null) {
			return null;
		}
		// A relative path is resolved against the working directory, which is the installation
		// directory; "help/main.hs" becomes a "file:" URL of its absolute path.
		return new File(file).getAbsoluteFile().toURI().toString();
	}

	// ------------------------------------------------------------ icons and pictures

	public final String getIconsDir() {
		return getProperty("Path.dirIcons");
	}

	/**
	 * File extension of the icons.
	 */
	public final String getTwipsBorder() {
		return getProperty("Path.extensionIcon");
	}

	/**
	 * Suffix of the disabled variant of an icon, put before the extension.
	 */
	public final String getInactiveSuffix() {
		return getProperty("Path.suffixIconDisabled");
	}

	public final String getTextEditorIconsDir() {
		return getProperty("Path.dirTextEditorIcons");
	}

	public final String getWizardIconsDir() {
		return getProperty("Path.dirWizardIcons");
	}

	public final String getCiDir() {
		return getProperty("Path.dirCi");
	}

	public final String getCoverImagesDir() {
		return getProperty("Path.dirCoverImages");
	}

	public final String getFsIconsDir() {
		return getProperty("Path.dirFsIcons");
	}

	public final String getHotspotIconsDir() {
		return getProperty("Path.dirHotspotIcons");
	}

	/**
	 * File extension of the hotspot icons.
	 */
	public final String getIconFile() {
		return getProperty("Path.extensionHotspotIcon");
	}

	public final String getIconShellFile() {
		return getProperty("Path.fileIconShell");
	}

	public final String getGroupIconFile() {
		return getProperty("Path.fileIconGroup");
	}

	public final String getIconPicUsedFile() {
		return getProperty("Path.fileIconPicUsed");
	}

	/**
	 * Extension of the palette previews of frames and clip art.
	 */
	public final String getFileExtension() {
		return getProperty("Path.extensionPreview");
	}

	// ------------------------------------------------------------ documents

	public final String getProductName() {
		return getProperty("Path.productName");
	}

	public final String getBookExtension() {
		return getProperty("Path.extensionBook");
	}

	/**
	 * Extension shown in the book file dialogs.
	 */
	public final String getExtension() {
		// Reads the same key as getBookExtension.
		return getProperty("Path.extensionBook");
	}

	public final String getFileFilterName() {
		return getProperty("Path.fileFilterName");
	}

	public final String getOrderExtension() {
		return getProperty("Path.extensionOrder");
	}

	// ------------------------------------------------------------ order check

	/**
	 * Prefix of the URL that checks an order file.
	 */
	public final String getCheckPort80Url() {
		return getProperty("Path.urlCheckOrder");
	}

	/**
	 * Text the order check's reply must contain.
	 */
	public final String getCheckPassTokenUrl() {
		return getProperty("Path.tokenCheckOrder");
	}
}
