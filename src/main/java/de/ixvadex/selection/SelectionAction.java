/*
 * Control view that, on start, copies the definition's isCurrentPage value into its SelectionItem.
 * Each state map it creates also gets that item's value under the key "sel".
 */
package de.ixvadex.selection;

import de.ixvadex.context.fire.TypedContext;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlStateView;

import java.util.HashMap;

public class SelectionAction extends ControlStateView {
	public SelectionAction(SelectionItem t, TypedContext d) {
		super(t, d);
	}
	public SelectionItem getItem() {
		// Calls the superclass getResult directly, because this class's own getResult delegates to
		// getItem and would recurse.
		return (SelectionItem) super.getResult();
	}
	@Override
	public TypedContext getDefinition(){
		return (TypedContext) super.getDefinition();
	}
	@Override
	public void start(){
		super.start();
		this.getItem().setValue(this.getDefinition().isCurrentPage());
	}

	@Override
	final protected HashMap createState() {
		final HashMap state = super.createState();
		state.put("sel", getItem().getValue());
		return state;
	}

	@Override
	public ControlPresenter getResult() {
		return getItem();
	}
}
