/*
 * Builds the SWT window of the spell check: a text field for the current word, a suggestion list
 * and a column of buttons whose 'action' tags ActionSelectionListener dispatches to the
 * SpellChecker. The checker calls showWord for each misspelling and askRestart or showFinished at
 * the end of the text, while the listeners read the package-private currentWord, suggestions and
 * checker fields.
 */
package de.ixvadex.CreativCenter.burn;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.basic.ui.Fonts;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.ui.MessageBoxes;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public final class SpellCheckDialog {
    private static PathSettings config = AppComponents.getInstance().getCoreComponent();
    private final Shell shell;
    /**
     * Set by showWord; the ignore and add actions pass it to the checker.
     */
    String currentWord;
    List suggestions;
    private Text wordText;
    private Button changeButton;
    private Button addButton;
    private Button ignoreButton;
    private Button ignoreAllButton;
    private Button closeButton;
    /**
     * Both are four pixels, used for the gap to the window edge and between controls.
     */
    private int margin;
    private int spacing;
    SpellChecker checker;
    private SelectionListener buttonListener;

    public SpellCheckDialog(SpellChecker checker) {
        margin = 4;
        spacing = 4;
        // Created before the buttons because each of them registers this one listener.
        buttonListener = new ActionSelectionListener(this);
        this.checker = checker;
        shell = new Shell(DisplayManager.getDisplay(), 66800);
        shell.setText("Rechtschreibprüfung");
        shell.setImage(ImageCache.loadImage(config.getIconShellFile()));
        shell.setSize(300, 200);
        // The shell is open before its controls exist, so the layout() call at the end is what
        // places them.
        shell.open();
        FormLayout layout = new FormLayout();
        this.shell.setLayout(layout);
        wordText = new Text(this.shell, 8391172);
        suggestions = new List(this.shell, 8391172);
        suggestions.addMouseListener(new DoubleClickListener(this));
        ignoreButton = new Button(this.shell, 8);
        ignoreButton.setFont(Fonts.labelFont);
        ignoreButton.setText("Ignorieren");
        ignoreButton.setData("action", "i");
        ignoreButton.addSelectionListener(buttonListener);
        ignoreAllButton = new Button(this.shell, 8);
        ignoreAllButton.setFont(Fonts.labelFont);
        ignoreAllButton.setText("Alle Ignorieren");
        ignoreAllButton.setData("action", "ia");
        ignoreAllButton.addSelectionListener(buttonListener);
        addButton = new Button(this.shell, 8);
        addButton.setFont(Fonts.labelFont);
        addButton.setText("Hinzufügen");
        addButton.setData("action", "a");
        addButton.addSelectionListener(buttonListener);
        changeButton = new Button(this.shell, 8);
        changeButton.setFont(Fonts.labelFont);
        changeButton.setText("Ändern");
        changeButton.setData("action", "c");
        changeButton.addSelectionListener(buttonListener);
        closeButton = new Button(this.shell, 8);
        closeButton.setFont(Fonts.labelFont);
        closeButton.setText("Schließen");
        closeButton.setData("action", "C");
        closeButton.addSelectionListener(buttonListener);
        // The buttons form an 80-pixel column margin pixels from the right edge, left at 100%
        // minus 84 and right at 100% minus 4; add is at the top and ignore, ignore all and change
        // stack below it, spacing pixels apart.
        FormData data = new FormData();
        data.top = new FormAttachment(0, margin);
        data.left = new FormAttachment(100, -margin - 80);
        data.right = new FormAttachment(100, -margin);
        addButton.setLayoutData(data);
        data = new FormData();
        data.top = new FormAttachment(addButton, spacing);
        data.left = new FormAttachment(100, -margin - 80);
        data.right = new FormAttachment(100, -margin);
        ignoreButton.setLayoutData(data);
        data = new FormData();
        data.top = new FormAttachment(ignoreButton, spacing);
        data.left = new FormAttachment(100, -margin - 80);
        data.right = new FormAttachment(100, -margin);
        ignoreAllButton.setLayoutData(data);
        data = new FormData();
        data.top = new FormAttachment(ignoreAllButton, spacing);
        data.left = new FormAttachment(100, -margin - 80);
        data.right = new FormAttachment(100, -margin);
        changeButton.setLayoutData(data);
        // Close is anchored to the bottom margin instead of the stack.
        data = new FormData();
        data.left = new FormAttachment(100, -margin - 80);
        data.bottom = new FormAttachment(100, -margin);
        data.right = new FormAttachment(100, -margin);
        closeButton.setLayoutData(data);
        // Text and list run from the left margin to spacing pixels short of the button column; the
        // list fills down to the bottom margin.
        data = new FormData();
        data.top = new FormAttachment(0, margin);
        data.left = new FormAttachment(0, margin);
        data.right = new FormAttachment(ignoreButton, -spacing);
        wordText.setLayoutData(data);
        data = new FormData();
        data.top = new FormAttachment(wordText, spacing);
        data.left = new FormAttachment(0, margin);
        data.bottom = new FormAttachment(100, -margin);
        data.right = new FormAttachment(ignoreButton, -spacing);
        suggestions.setLayoutData(data);
        this.shell.layout();
    }

    public final void showWord(String word, String mistakes[]) {
        currentWord = word;
        wordText.setText(word);
        // Null leaves an empty list; an empty array also disables change, since the change action
        // needs a selected suggestion.
        if (mistakes != null) {
            suggestions.setItems(mistakes);
            changeButton.setEnabled(mistakes.length > 0);
            suggestions.select(0);
        } else {
            suggestions.setItems(new String[0]);
            changeButton.setEnabled(false);
        }
    }

    public final void askRestart() {
        int result = MessageBoxes.showMessageBox("Das Ende des Dokuments wurde erreicht. Soll die Prüfung vom Anfang fortgesetzt werden?", "Hinweis", 196);
        // Only a result of 64 restarts the check; otherwise the dialog stays open and nothing more
        // is checked.
        if (result == 64)
            checker.restart();
    }

    final void close() {
        shell.close();
        // Disposing after closing frees the shell's widgets, so this dialog cannot be shown again.
        shell.dispose();
    }

    public final void showFinished() {
        MessageBoxes.showMessageBox("Rechtschreibprüfung beendet.", "Hinweis", 2);
        close();
    }

}
