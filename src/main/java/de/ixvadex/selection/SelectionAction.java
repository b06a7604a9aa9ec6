package de.ixvadex.selection;

import de.ixvadex.context.fire.TypedContext;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlStateView;

import java.util.HashMap;

/**
 * A control view whose presenter is always a SelectionItem and whose definition is a TypedContext.
 */
public class SelectionAction extends ControlStateView {
	public SelectionAction(SelectionItem t, TypedContext d) {
		super(t, d);
	}
	public SelectionItem getItem() {
		return (SelectionItem) super.getResult();
	}
	@Override
	public TypedContext getDefinition(){
		return (TypedContext) super.getDefinition();
	}
	@Override
	public void update(){
		super.update();
		// Pushes the definition's current-page value to the item once the base update has run, on
		// start and on every later update (a check entry follows its model, as CommandImpl does).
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
