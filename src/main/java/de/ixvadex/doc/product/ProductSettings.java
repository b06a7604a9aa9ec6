/*
 * Defines the current product choice: cover, paper and format, the page count and its validation,
 * sheet and total page counts, fold and spine flags, and the text, RTF and page styles that go
 * with them. Each setter returns a boolean result.
 */
package de.ixvadex.doc.product;

import de.ixvadex.doc.style.DefaultStyles;
import de.ixvadex.doc.style.StyleRegistry;
import de.ixvadex.rtf.swing.text.rtf.RtfAttributeHandler;

import javax.swing.text.SimpleAttributeSet;

public interface ProductSettings
{


	public SimpleAttributeSet getTextStyle();


	public RtfAttributeHandler getRtfStyle();


	public Cover getCover();


	public boolean setCover(Cover cover);


	public boolean setPaper(Paper paper);


	public Paper getPaper();


	public Format getFormat();


	public boolean setFormat(Format format);


	public int getPageCount();


	public boolean setPageCount(int pages);


	public StyleRegistry getLayout();


	public boolean isFolded();


	public int getSheetCount();


	public DefaultStyles getPageSetup();


	public int getTotalPages();


	public boolean isValidPageCount(int pages);


	public int getPageIndex(int pages);


	public boolean hasSpine();
}
