package de.ixvadex;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.internal.C;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;

/** Reads and answers the native GTK dialog of an open SWT MessageBox (SWT 3.132, GTK 3). Call on the display thread, e.g. from display.timerExec. */
public final class GtkBoxes {
  /** The texts of the open message box's labels (its message, then its button labels), or null if none is open. */
  public static List<String> texts() {
    long dialog = find();
    // 0 means no GtkMessageDialog is open.
    if (dialog == 0) return null;
    List<String> texts = new ArrayList<>();
    walk(dialog, texts, new ArrayList<>());
    return texts;
  }

  /** Presses the button with this label (e.g. SWT.getMessage("SWT_Yes")); false if there is none. */
  public static boolean press(String label) {
    long dialog = find();
    if (dialog == 0) return false;
    List<Long> buttons = new ArrayList<>();
    walk(dialog, new ArrayList<>(), buttons);
    for (long b : buttons) {
      List<String> t = new ArrayList<>();
      walk(b, t, new ArrayList<>());
      // A button's label lies inside the button, so each button is walked on its own. The first
      // button whose subtree holds the label is activated.
      if (t.contains(label)) return GTK.gtk_widget_activate(b);
    }
    return false;
  }

  private static long find() {
    // Only the list is freed, not the windows. If several message dialogs are open, the last one
    // in list order is used.
    long list = GTK.gtk_window_list_toplevels(), found = 0;
    for (long l = list; l != 0; l = OS.g_list_next(l)) {
      long w = OS.g_list_data(l);
      if ("GtkMessageDialog".equals(str(OS.G_OBJECT_TYPE_NAME(w)))) found = w;
    }
    OS.g_list_free(list);
    return found;
  }

  private static void walk(long w, List<String> texts, List<Long> buttons) {
    if (GTK.GTK_IS_LABEL(w)) texts.add(str(OS.pango_layout_get_text(GTK.gtk_label_get_layout(w))));
    if (GTK.GTK_IS_BUTTON(w)) buttons.add(w);
    if (GTK.GTK_IS_CONTAINER(w)) {
      // The children list is freed once all children have been walked.
      long list = GTK3.gtk_container_get_children(w);
      for (long l = list; l != 0; l = OS.g_list_next(l)) walk(OS.g_list_data(l), texts, buttons);
      OS.g_list_free(list);
    }
  }

  /**
   * Copies a NUL-terminated native string: strlen gives its byte count without the NUL, and the
   * bytes are decoded as UTF-8.
   */
  private static String str(long p) {
    int n = C.strlen(p);
    byte[] b = new byte[n];
    C.memmove(b, p, n);
    return new String(b, StandardCharsets.UTF_8);
  }
}
