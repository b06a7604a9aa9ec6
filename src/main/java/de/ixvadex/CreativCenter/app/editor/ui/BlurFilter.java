package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.rtf.action.ResetStyleToggleAction;
import de.ixvadex.rtf.action.RtfEditor;
import de.ixvadex.ui.widget.CompositeItem;

/**
 * Last button of the style tool bar, after the gap: removes the character formatting of the
 * selection (ResetStyleToggleAction → RtfEditor.clearStyle), so the text falls back to the base
 * style.
 */
final class BlurFilter extends CompositeItem
{
	BlurFilter(final RtfEditor editor)
	{
		// The component is made in a static helper because nothing may run before the super call.
		super(createComponent(editor));
	}

	private static DefaultComponent createComponent(final RtfEditor editor)
	{
		final DefaultComponent component = new DefaultComponent();
		component.setId("text_clear");
		component.setLabel("Formatierung entfernen");
		component.setToolTip("Formatierung der Auswahl entfernen");
		// The action is given the same component it becomes the value of.
		component.setValue(new ResetStyleToggleAction(editor, component));
		return component;
	}
}
