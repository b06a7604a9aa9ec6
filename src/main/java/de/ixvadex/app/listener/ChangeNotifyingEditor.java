/*
 * Selection page container that uses the book's page count as the current position. Book
 * replacement, index selection, cover selection and stepping each call fireChanged only after the
 * underlying change has succeeded, so a refused change notifies no one. getCount reads the cover's
 * maximum pages. Without a book, both position and count return 0.
 */
package de.ixvadex.app.listener;

import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.page.selection.SelectionPageContainer;

import java.util.ArrayList;
import java.util.Iterator;

public class ChangeNotifyingEditor 
		extends SelectionPageContainer
		implements ChangeNotifier {
	private ArrayList<ChangeListener> stateListeners = new ArrayList<ChangeListener>();
	public ChangeNotifyingEditor(ActionHistory a_client) {super(a_client);}
	@Override
	public void setBook(ProductSettings settings) {
		super.setBook(settings);
		fireChanged();
		}
	public int getPosition() {
		if(book == null)
			return 0;
		return book.getPageCount();
		}
	public boolean selectIndex(int anIndex) {
		if(book == null)
			return false;
		if(!book.setPageCount(anIndex))
			return false;
		fireChanged();
		return true;
		}
	@Override
	public boolean applySelection(Cover value) {
		if(!super.applySelection(value))
			return false;
		fireChanged();
		return true;
		}
	public final int getCount() {
		if(book == null)
			return 0;
		Cover first = book.getCover();
		if(first == null)
			return 0;
		return first.getMaxPages();
		}
	public final void fireChanged() {
		// Listeners run in the order they were registered. If a callback adds or removes a
		// listener during the loop, the ArrayList iterator throws ConcurrentModificationException.
		ArrayList<ChangeListener> broadcasted = stateListeners;
		Iterator<ChangeListener> values = broadcasted.iterator();
		ChangeListener current1;
		while(values.hasNext()) {
			current1 = (ChangeListener)values.next();
			current1.onStateChanged();
			}
		}
	public final void addListener(ChangeListener aListener) {
		// Duplicates are kept, so a listener added twice is called twice. Remove drops only the
		// first copy.
		stateListeners.add(aListener);
		}
	public final void removeListener(ChangeListener aListener) {
		stateListeners.remove(aListener);
		}
	public boolean moveForward(int increment1) {
		if(book == null)
			return false;
		Cover s1 = getSelection();
		if(s1 == null)
			return false;
		int index1 = s1.getPageInterval();
		int offset1 = book.getPageCount();
		// The selection's page interval scales the step. For example, interval 4, count 10 and
		// increment 2 give 18, which setPageCount may still refuse.
		offset1 += index1 * increment1;
		if(!book.setPageCount(offset1))
			return false;
		fireChanged();
		return true;
		}
	public boolean moveBackward(int decrement1,ArrayList list) {
		if(book == null)
			return false;
		Cover s1 = getSelection();
		if(s1 == null)
			return false;
		int index1 = s1.getPageInterval();
		int offset1 = book.getPageCount();
		// Mirror of moveForward. For example, interval 4, count 10 and decrement 1 give 6.
		offset1 -= index1 * decrement1;
		if(!book.setPageCount(offset1))
			return false;
		fireChanged();
		return true;
		}
	}
