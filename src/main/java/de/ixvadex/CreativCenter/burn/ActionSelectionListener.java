/*
 * Dispatches clicks on the spell-check dialog's buttons by the 'action' tag each button carries,
 * calling the owning dialog's checker with its current word or selected suggestion. Ignore, change
 * and add are each followed by continueCheck so checking resumes past the handled word; an unknown
 * or missing tag does nothing.
 */
package de.ixvadex.CreativCenter.burn;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class ActionSelectionListener implements SelectionListener {
    private SpellCheckDialog owner;

    ActionSelectionListener(SpellCheckDialog dialog) {
        owner = dialog;
    }

    public final void widgetSelected(SelectionEvent event) {
        String action = (String) event.widget.getData("action");
        SpellCheckDialog dialog = owner;
        if ("i".equals(action)) {
            dialog.checker.acceptForSession(dialog.currentWord);
            dialog.checker.continueCheck();
        } else if ("c".equals(action)) {
            dialog.checker.replaceWord((String) dialog.suggestions.getItem(dialog.suggestions.getSelectionIndex()));
            dialog.checker.continueCheck();
        } else if ("ia".equals(action)) {
            // No continueCheck here: ignoreAll runs the rest of the check itself.
            dialog.checker.ignoreAll();
        } else if ("a".equals(action)) {
            dialog.checker.addToDictionary(dialog.currentWord);
            dialog.checker.continueCheck();
        } else if ("C".equals(action)) {
            dialog.close();
        }
    }

    public final void widgetDefaultSelected(SelectionEvent event) {
    }

}
