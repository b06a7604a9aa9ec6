/*
 * Read side of style nodes: registration of StyleApplier listeners, and lookup of named property
 * spreads and their children.
 */
package de.ixvadex.app.model;

import de.ixvadex.doc.style.StyleApplier;
import de.ixvadex.doc.style.page.PageSpread;
import de.ixvadex.component.EngineComponent;

import java.util.ArrayList;

public interface NodeSource extends EngineComponent{
	void addNodeListener(StyleApplier aListener);
	void removeNodeListener(StyleApplier aListener);
	ArrayList getProperties(String id);
	PageSpread findProperty(String id);
	}
