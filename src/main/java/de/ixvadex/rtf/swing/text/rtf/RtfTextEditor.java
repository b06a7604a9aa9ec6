package de.ixvadex.rtf.swing.text.rtf;

/**
 * A styled text editor with a document: font name and size at a position, text insertion and the
 * setters that the editor's StyleAction subclasses call.
 */
public interface RtfTextEditor extends StyledTextEditor
{
	/**
	 * Font family of the character formatting at the given document position.
	 */
	String getFontFamilyAt(int pos);

	int getFontSizeAt(int pos);

	/**
	 * Saves the formatting at the selection start as the user style of that name.
	 */
	void setText(String styleName);

	void insertText(String text, boolean flag);

	/**
	 * True while a document is loaded and can be edited.
	 */
	boolean isEditable();

	/**
	 * Sets the font family on the selection, or on the whole text when wholeText is true.
	 */
	void setFontName(String fontName, boolean wholeText);

	/**
	 * Sets or removes bold.
	 */
	void setBold(boolean bold, boolean wholeText);

	/**
	 * Sets or removes italic.
	 */
	void setItalic(boolean italic, boolean wholeText);

	/**
	 * Sets the font size in points.
	 */
	void setColorIndex(int size, boolean wholeText);
}
