/*
 * Handles a double-click on the spell-check dialog's suggestion list with the button listener's
 * dispatch and the action fixed to 'c', so the selected suggestion replaces the current word and
 * checking continues; presses and releases alone do nothing.
 */
package de.ixvadex.CreativCenter.burn;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;

final class DoubleClickListener implements MouseListener {
  private SpellCheckDialog owner;

  DoubleClickListener(SpellCheckDialog dialog) {
    owner = dialog;
  }

  public final void mouseDoubleClick(MouseEvent event) {
    // Fixed, so only the replace branch below is taken.
    String action = "c";
    SpellCheckDialog dialog = owner;
    if ("i".equals(action)) {
      dialog.checker.acceptForSession(dialog.currentWord);
      dialog.checker.continueCheck();
    } else if ("c".equals(action)) {
      dialog.checker.replaceWord((String) dialog.suggestions.getItem(dialog.suggestions.getSelectionIndex()));
      dialog.checker.continueCheck();
    } else if ("ia".equals(action)) {
      dialog.checker.ignoreAll();
    } else if ("a".equals(action)) {
      dialog.checker.addToDictionary(dialog.currentWord);
      dialog.checker.continueCheck();
    } else if ("C".equals(action)) {
      dialog.close();
    }
  }

  public final void mouseDown(MouseEvent event) {
  }

  public final void mouseUp(MouseEvent event) {
  }

}
