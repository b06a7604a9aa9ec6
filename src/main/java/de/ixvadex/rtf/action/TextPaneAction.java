package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;

import java.util.function.Consumer;

import javax.swing.text.JTextComponent;

/**
 * A clipboard command (copy, cut, paste) run through the editor's text pane, so that a change of
 * the text is recorded for undo like typing.
 */
final class TextPaneAction extends StyleAction
{
    private final Consumer<JTextComponent> command;

    TextPaneAction(ManagedContext context, Consumer<JTextComponent> command)
    {
        // False for the whole-text flag: copy, cut and paste work on the pane's own caret and
        // selection.
        super(context, false);
        this.command = command;
    }

    public final void execute()
    {
        // The pane is fetched on each run, not kept.
        command.accept(((RtfEditor) document).getStyleModel().getTextPane());
        complete();
    }
}
