/*
 * Empty subclass that gives XmlStyleFactory the StyleFactory type.
 */
package de.ixvadex.app.model;

import de.ixvadex.doc.style.StyleFactory;
import de.ixvadex.doc.style.XmlStyleFactory;

public class DocumentView 
		extends XmlStyleFactory 
		implements StyleFactory{
	}
