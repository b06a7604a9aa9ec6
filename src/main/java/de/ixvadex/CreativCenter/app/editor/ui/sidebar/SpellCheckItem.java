package de.ixvadex.CreativCenter.app.editor.ui.sidebar;

import de.ixvadex.CreativCenter.app.feature.FeatureRegistry;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.rtf.action.RtfEditor;
import de.ixvadex.actions.text.EnabledAction;

import java.util.HashMap;

/**
 * guarded action
 */
public final class SpellCheckItem extends EnabledAction
{
    /**
     * enabled is never changed and always passes true to WritingOptions.
     */
    private boolean enabled = true;
    private boolean available = false;

    /**
     * create guarded action
     * @param editor edited text
     * @param controller calling item (toolbar or menu)
     */
    public SpellCheckItem(RtfEditor editor, ModelComponent controller)
    {
        super(editor, controller);

		// Read once at construction; if the checker is installed later, this item stays disabled.
		available = FeatureRegistry.isSupported(3);
    }

	public final Action resolve(HashMap parameters, ManagedContext context)
	{
		return new WritingOptions(context, this.enabled);
	}

    /**
     * enabled only if the base condition holds and the spell checker is installed
     */
    @Override
    public final boolean isEnabled()
    {
        // Both the base condition and checker availability are required.
        if (!super.isEnabled()) return false;

		return available;
    }
}
