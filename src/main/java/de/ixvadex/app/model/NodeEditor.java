/*
 * Adds style-node lookup and node-listener broadcast on top of the change-notifying editor. Book
 * replacement, page insertion and cover selection each first run the inherited step. Then they
 * tell node listeners with a null entry and flag 0, only if that step succeeded. For book and
 * cover changes, the change listeners have already been told by then. Lookups go through the
 * book's layout property map and its page setup, and each lookup returns null when no book is set.
 */
package de.ixvadex.app.model;

import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.doc.style.DefaultStyles;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.StyleApplier;
import de.ixvadex.doc.style.page.PageSpread;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.app.listener.ChangeNotifyingEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class NodeEditor extends ChangeNotifyingEditor
implements NodeModel{
	private ArrayList<StyleApplier> nodeListeners = new ArrayList<StyleApplier>();
	public NodeEditor(ActionHistory protocol) {super(protocol);}
	@Override
	public final void setBook(ProductSettings settings) {
		super.setBook(settings);
		notifyNodeChanged(null,0);
		}
	@Override
	public final boolean insertPage(Format anEntry) {
		if(!super.insertPage(anEntry))
			return false;
		notifyNodeChanged(null,0);
		return true;
		}
	@Override
	public boolean applySelection(Cover value) {
		if(!super.applySelection(value))
			return false;
		notifyNodeChanged(null,0);
		return true;
		}
	public final PageSpread findProperty(String name) {
		if(name == null)
			return null;
		// Names map to PageSpread entries. A missing name, book or map gives null.
		HashMap elements = (book == null)?null:book.getLayout().getPropertyMap();
		if(elements == null) return null;
		return (PageSpread)elements.get(name);
		}
	public final ArrayList getProperties(String name) {
		PageSpread holder = findProperty(name);
		if(holder == null)return null;
		return holder.getChildren();
		}
	public final PageStyle findNode(String listId,String id) {
		if(book == null) return null;
		DefaultStyles styles = book.getPageSetup();
		return styles.findStyle(listId,id);
		}
	public final PageStyle findNodeByName(String id) {
		// The id is passed as the list id, with null as the second key.
		return this.findNode(id,null);
		}
	public final boolean insertNode(PageStyle anEntry) {
		if(book == null) return false;
		DefaultStyles styles = book.getPageSetup();
		if(styles ==null) return false;
		// The result is whatever saveStyle reports. Node listeners are not told about the insert.
		return styles.saveStyle(anEntry);
		}
	public final void notifyNodeChanged(PageStyle anEntry,int actionFlag) {
		// Node listeners follow the same order rule, and the same concurrent-change rule, as
		// fireChanged.
		ArrayList<StyleApplier> broadcasted = this.nodeListeners;
		Iterator<StyleApplier> values = broadcasted.iterator();
		StyleApplier current1;
		while(values.hasNext()) {
			current1 = (StyleApplier)values.next();
			current1.apply(anEntry,actionFlag);
			}
		}
	public final void addNodeListener(StyleApplier aListener) {
		this.nodeListeners.add(aListener);
		}
	public final void removeNodeListener(StyleApplier aListener) {
		this.nodeListeners.remove(aListener);
		}
	}
