/*
 * Builds a SetFontNameAction for the editor's current text placeholder, taking the font name from
 * the KeyedValue under "sel" in the context map.
 */
package de.ixvadex.actions.text;

import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.KeyedValue;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.FontFamilyChoice;

import java.util.HashMap;

public final class FontActionFactory extends FontFamilyChoice
{
	@Override
	public final Action resolve(HashMap map, ManagedContext context)
	{
		// The target placeholder comes from the engine, not from the context map.
		final TextPlaceholder pageState = ((DocumentEditorView)engine).getPage();
		final KeyedValue kvl = (KeyedValue)map.get("sel");
		final String fontName = (String)kvl.getValue();
		// No placeholder, or a null font name, yields no action.
		if (pageState == null || fontName == null)
			return null;
		
		return new SetFontNameAction(context, pageState, fontName);
	}

	public FontActionFactory(DocumentEditorView controller, ModelComponent component)
	{
		super(controller, true, component);
	}
}
