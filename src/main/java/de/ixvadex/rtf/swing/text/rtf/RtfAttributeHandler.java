/*
 * Declares a component that holds character formatting as a SimpleAttributeSet. It exposes setters
 * that take a pending flag, getters that query a position, access to text and position, and
 * registration of change listeners.
 */
package de.ixvadex.rtf.swing.text.rtf;

import java.awt.Color;

import javax.swing.text.SimpleAttributeSet;

import de.ixvadex.component.EngineComponent;

public interface RtfAttributeHandler extends EngineComponent
{
	public abstract SimpleAttributeSet getAttributes();

	public abstract void setFontName(String fontName, boolean pending);
	public abstract String getFontName(int pos);

	public abstract void setFontSize(int fontSize, boolean pending);
	public abstract int getFontSize(int pos);

	public abstract void setColor(Color color, boolean pending);
	public abstract Color getColor(int pos);

	public abstract void setBold(boolean b, boolean pending);	
	public abstract boolean isBold(int pos);

	public abstract void setItalic(boolean b, boolean pending);
	public abstract boolean isItalic(int pos);

	public abstract void setUnderline(boolean b, boolean pending);
	public abstract boolean isUnderline(int pos);

	/**
	 * Highlight is set as an int but read back as an Integer, so callers must allow for a null
	 * result.
	 */
	public abstract void setHighlight(int highlight, boolean pending);
	public abstract Integer getHighlight(int pos);

	public abstract void setFontFamily(String family, boolean pending);
	public abstract void setStyleName(String name);
	
	public abstract boolean hasPendingText();

	public abstract String getText();
	public abstract int getPosition();

	public abstract void addListener(ChangeListener changeListener);
	public abstract void removeListener(ChangeListener changeListener);
}
