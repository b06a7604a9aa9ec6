/*
 * Builds a row of two buttons for a placeholder editor. Each button's value is a SaveCommand,
 * which resolves to a SaveAction that carries the editor and a flag for whether to save. "OK"
 * closes the editor only after save returns true. "Abbrechen" closes it without calling save.
 */
package de.ixvadex.CreativCenter.app.gui.placeholderdialog;

import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.ui.widget.ButtonItem;

import java.util.HashMap;

/**
 * The buttons below the text of a placeholder editor: "OK" writes the edited text into the
 * placeholder (PlaceholderEditor.save) and closes the editor, "Abbrechen" closes it without.
 */
public final class ButtonBar extends RowLayoutFactory
{
	public ButtonBar(final PlaceholderEditor editor)
	{
		super(new DefaultContainer());

		addButton(editor, "OK", "Text in den Platzhalter übernehmen", true);
		addButton(editor, "Abbrechen", "Editor schließen, ohne den Text zu übernehmen", false);
	}

	private void addButton(final PlaceholderEditor editor, final String title, final String toolTip,
		final boolean save)
	{
		final DefaultComponent button = new DefaultComponent();
		button.setTitle(title);
		button.setToolTip(toolTip);
		// Both buttons get the same error message, though only the saving path can fail.
		button.setErrorMessage("Der Text konnte nicht übernommen werden.");
		button.setValue(new SaveCommand(editor, button, save));
		addNode(new ButtonItem(button));
	}

	/**
	 * Runs the save of the editor (with save) and closes it.
	 */
	private static final class SaveCommand extends EngineContext
	{
		private final PlaceholderEditor editor;
		private final boolean save;

		SaveCommand(final PlaceholderEditor editor, final ModelComponent model, final boolean save)
		{
			// The editor must also be an EngineComponent; any other implementation throws a
			// ClassCastException here.
			super((de.ixvadex.component.EngineComponent) editor, model);
			this.editor = editor;
			this.save = save;
		}

		/**
		 * A new SaveAction is made for each resolve, so the action keeps no state between clicks.
		 */
		public final Action resolve(final HashMap params, final ManagedContext context)
		{
			return new SaveAction(context, this.editor, this.save);
		}
	}

	private static final class SaveAction extends ActionBase implements ActionTag
	{
		private final PlaceholderEditor editor;
		private final boolean save;

		SaveAction(final ManagedContext context, final PlaceholderEditor editor, final boolean save)
		{
			super(context);
			this.editor = editor;
			this.save = save;
		}

		public final void execute()
		{
			// With save set and a failed write, the action moves forward with -1 and returns
			// before closing, so the editor and its text stay open. Without save, the check is
			// skipped.
			if (this.save && !this.editor.save())
			{
				moveForward(-1);
				return;
			}
			// The editor is closed before complete, so a completed action always means the window
			// was asked to close.
			MainController.getInstance().closeEditor();
			complete();
		}

		@Override
		public final void reset()
		{
		}
	}
}
