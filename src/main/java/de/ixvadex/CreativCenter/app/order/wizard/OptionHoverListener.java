/*
 * Shows the alias and title of a hovered option in the OrderCompletePage status area and clears it
 * when the pointer leaves.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.style.model.ValueStore;
import de.ixvadex.framework.mvc.model.ModelComponent;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;

final class OptionHoverListener implements MouseTrackListener {
	private OrderCompletePage page;
	OptionHoverListener(OrderCompletePage page){
		this.page = page;
	}

	@Override
	public final void mouseEnter(MouseEvent paramAnonymousMouseEvent) {
		ModelComponent option;
		// Each widget given this listener must carry a ModelComponent under the "option" key;
		// otherwise the cast or the getStore call fails.
		ValueStore localStylePreset = (option = (ModelComponent)paramAnonymousMouseEvent.widget.getData("option")).getStore();
		page.setStatus(localStylePreset.getAlias(), localStylePreset.getTitle());
	}

	@Override
	public final void mouseHover(MouseEvent paramAnonymousMouseEvent) {}

	@Override
	public final void mouseExit(MouseEvent paramAnonymousMouseEvent) {
		page.setStatus("", "");
	}
}
