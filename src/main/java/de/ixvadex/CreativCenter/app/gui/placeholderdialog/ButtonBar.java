package de.ixvadex.CreativCenter.app.gui.placeholderdialog;

import de.ixvadex.action.core.Action;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.b.a.b.a.model.Component2;
import de.ixvadex.b.a.b.a.model.DefaultComponent;
import de.ixvadex.b.a.b.a.views.DefaultContainer;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.ui.widget.ButtonItem;

import java.util.HashMap;

/**
 * The buttons below the text of a placeholder editor: "Übernehmen" writes the edited text into
 * the placeholder (PlaceholderEditor.save).
 */
public final class ButtonBar extends RowLayoutFactory
{
	public ButtonBar(final PlaceholderEditor editor)
	{
		super(new DefaultContainer());

		final DefaultComponent apply = new DefaultComponent();
		apply.setTitle("Übernehmen");
		apply.setToolTip("Text in den Platzhalter übernehmen");
		apply.setErrorMessage("Der Text konnte nicht übernommen werden.");
		apply.setValue(new SaveCommand(editor, apply));
		addNode(new ButtonItem(apply));
	}

	/**
	 * Runs the save of the editor.
	 */
	private static final class SaveCommand extends EngineContext
	{
		private final PlaceholderEditor editor;

		SaveCommand(final PlaceholderEditor editor, final Component2 model)
		{
			super((de.ixvadex.component.Component2) editor, model);
			this.editor = editor;
		}

		public final Action resolve(final HashMap params, final ManagedContext context)
		{
			return new SaveAction(context, this.editor);
		}
	}

	private static final class SaveAction extends ActionBase implements ActionTag
	{
		private final PlaceholderEditor editor;

		SaveAction(final ManagedContext context, final PlaceholderEditor editor)
		{
			super(context);
			this.editor = editor;
		}

		public final void execute()
		{
			if (this.editor.save())
				complete();
			else
				moveForward(-1);
		}

		@Override
		public final void reset()
		{
		}
	}
}
