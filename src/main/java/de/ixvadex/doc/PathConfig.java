/*
 * Gives read-only access to path settings. Each getter returns the string stored under one fixed
 * Path key in the doc properties, or null when that key is absent. No value is checked, joined or
 * defaulted here, so callers get exactly the configured text and must add separators or extensions
 * themselves.
 */
package de.ixvadex.doc;

import de.ixvadex.settings.Theme;

import java.util.Properties;

public class PathConfig extends Config {
	public PathConfig(Properties p, Theme themeName) {
		super(p, themeName);
	}

	public final String getExtensionStyle() {
		return this.getProperty("Path.extensionStyle");
	}

	public final String getDirData() {
		return this.getProperty("Path.dirData");
	}

	public final String getFileSettingsXml() {
		return getProperty("Path.fileSettingsXML");
	}

	public final String getExtensionDocumentName() {
		return getProperty("Path.extensionDocumentName");
	}

	public final String getDirFrames() {
		return getProperty("Path.dirFrames");
	}

	public final String getDirGim() {
		return getProperty("Path.dirGim");
	}

	public final String getExtensionPng() {
		return getProperty("Path.extensionPNG");
	}

	/**
	 * FixedSizeWidget uses this value as the image for every widget it creates.
	 */
	public final String getFnImageEan() {
		return getProperty("Path.fnImageEAN");
	}

	public final String getExtensionsStyleIcon() {

		return getProperty("Path.extensionsStyleIcon");
	}

	/**
	 * Unlike the other getters, this one is not final, so a subclass can override it.
	 */
	public String getDirImages() {
		return getProperty("Path.dirImages");
	}

	public final String getDirMasks() {
		return getProperty("Path.dirMasks");
	}

	public final String getDirTextures() {
		return getProperty("Path.dirTextures");
	}

	public final String getExtensionOrderData() {
		return getProperty("Path.extensionOrderData");
	}

	public final String getExtensionOrderFile() {
		return getProperty("Path.extensionOrderFile");
	}

	/**
	 * Directory of the style files, relative to a style root; ends with "/".
	 */
	public final String getStylePath() {
		// The key read here is Path.dirStyles, not a key matching the method name; nothing here
		// enforces the trailing slash, which comes only from the configured value.
		return getProperty("Path.dirStyles");
	}

	public final String getFileOrderFileBookDefaultName() {
		return getProperty("Path.fileOrderFileBookDefaultName");
	}

}
