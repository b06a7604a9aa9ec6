/*
 * Offers the document's selectable page counts as a list and turns a selection into a page edit.
 * getItems lists every count the cover provides, and isCurrentPage wraps the current position as
 * an item. resolve maps the current and the selected count to page indexes through the cover. A
 * larger index gives an AppendPagesEdit, a smaller one gives an InsertPagesEdit that removes
 * pages, and an equal index gives null. isEnabled2 additionally requires a cover.
 */
package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.CreativCenter.app.ui.controller.CloseBookCommand;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.book.ModelBase;
import de.ixvadex.app.EditorContext;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.KeyedValue;
import de.ixvadex.ui.control.item.KeyedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listenquelle der auswählbaren Seitenzahlen eines Dokuments, die die aktuelle
 * Seitenzahl liefert und bei einer Auswahl Seiten hinzufügt oder entfernt.
 */
public final class PageCountChangeAction extends ModelBase implements ListSource {

	public final Action resolve(HashMap args, ManagedContext context) {

		int start, end, delta;
		Integer position;
		Cover cover;

		cover = document.getCover();
		// Both the current position and the selected "sel" value are converted with
		// cover.getPageIndex, so delta is measured in index steps. Example: current index 3 and
		// selected index 5 give delta 2, which appends two pages. Selected index 1 gives delta -2,
		// which removes two pages.
		position = cover.getPageIndex(((Integer) currentPageItem().getValue()).intValue());
		start = position.intValue();

		// Neue Seitenanzahl
		position = cover.getPageIndex(((Integer)((KeyedValue) args.get("sel")).getValue()).intValue());
		end = position.intValue();
		
		// Anzahl der hinzuzufügenden (positiv) oder zu entfernenden (negativ) Seiten
		delta = end - start;
		
		if(delta > 0)
			return new AppendPagesEdit(context, delta);
		
		if(delta < 0)
			return new InsertPagesEdit(context, -delta);
		
		// The selection matches the current index, so there is nothing to change and no action is
		// returned.
		return null;
	}
	
	public PageCountChangeAction(EditorContext document, boolean closeOnFailure, ModelComponent context) {
		
		super(document, context);	
		if(closeOnFailure) attachHandler(new CloseBookCommand());
	}

	public final boolean hasItems() {
		
		return true;
	}

	/** 
	 * Erstelle Liste der auswählbaren Seitenzahlen.
	 */
	public final List getItems() {

		Integer[] pages;
		List list = new ArrayList();
		Cover cover;
		
		try
		{
			cover = document.getCover();
			// Without a cover the list is null rather than empty. Any exception also yields null,
			// after its stack trace is printed.
			if(cover == null) return null;

			pages = cover.getPageCounts();
						
			int count = pages.length;
			for(int pos = 0; pos < count; pos++)
			{
				list.add( 
						new KeyedItem(
								String.valueOf(pages[pos]), pages[pos]));
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
		
		return list;
	}

	/** 
	 * Erstelle einen Eintrag für den aktuellen Seitenwert.
	 */	
	private KeyedValue currentPageItem() {

		int integer;
		KeyedValue instance;
		
		integer = document.getPosition();
		instance = new KeyedItem(String.valueOf(integer), integer);
		
		return instance;
	}

	@Override
	public final boolean isEnabled2() {
		
		if(! super.isEnabled2()) return false;
		
		Cover cover = document.getCover();
		if(cover == null) 
		{
			DebugLog.log("kein Cover", 3, this);
			return false;
		}
		
		return true;
	}

	public final Object isCurrentPage() {

		return currentPageItem();
	}
}
