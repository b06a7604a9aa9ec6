/*
 * Spell-checks an RtfEditor's text word by word, running one ispell process per word and driving a
 * SpellCheckDialog: checkText walks a WordIterator from the caret and stops at the first
 * misspelling to show it. The dialog's listeners then call replaceWord, acceptForSession,
 * addToDictionary or ignoreAll, and continueCheck resumes at the iterator's position. Editor
 * changes run through ActionHistory.runOnPane.
 */
package de.ixvadex.CreativCenter.burn;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.StringUtil;
import de.ixvadex.basic.os.OsShell;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.rtf.swing.text.WordIterator;
import de.ixvadex.rtf.swing.text.rtf.RtfEditor;

import java.util.Hashtable;

import javax.swing.JTextPane;
import javax.swing.text.Document;

public final class SpellChecker {
  private static PathSettings config = AppComponents.getInstance().getCoreComponent();
  private RtfEditor editor;
  private WordIterator cursor;
  /**
   * Lower-cased words to skip, filled by acceptForSession and ignoreAll.
   */
  private Hashtable ignored;
  private SpellCheckDialog dialog;
  private JTextPane pane;
  private Document document;
  /**
   * True when the current pass began at position 0 and so covers the whole text.
   */
  private boolean done;

  public SpellChecker(RtfEditor editor) {
    done = false;
    this.editor = editor;
	document = this.editor.getDocument();
	ignored = new Hashtable();
    pane = this.editor.getTextPane();
    int start;
    if ((start = this.editor.getCaretPosition()) == 0)
      done = true;
    cursor = new WordIterator(document, start);

    // The dialog must exist before checkText, which shows the first misspelling in it at once.
    dialog = new SpellCheckDialog(this);
    checkText(77);
  }

  public final void restart() {
    ActionHistory.runOnPane(() -> pane.setCaretPosition(0));
    cursor = new WordIterator(document, 0);
    // A pass from position 0 covers everything, so its end reports completion instead of asking
    // again.
    done = true;
    checkText(77);
  }

  public final void continueCheck() {
    checkText(77);
  }

  private static String[] parseSuggestions(String currentLine, String mistake) {
    if (currentLine != null && mistake != null) {
      // E.g. mistake Hsus with line '& Hsus 2 0: Haus, Hals': skipping 4+3 characters leaves '2 0:
      // Haus, Hals', the count 2 ends at the first space, and four past that space leaves 'Haus,
      // Hals', split into two suggestions.
      String suggest = currentLine.substring(mistake.length() + 3);
      System.out.println((new StringBuilder(String.valueOf('['))).append(suggest).append(']').toString());
      int start = suggest.indexOf(" ");
      int number = Integer.parseInt(suggest.substring(0, start));
      System.out.println((new StringBuilder("found ")).append(number).append(" suggestions for ").append(mistake).toString());
      suggest = suggest.substring(start + 4);
      System.out.println((new StringBuilder(String.valueOf('['))).append(suggest).append(']').toString());
      String corrections[] = suggest.split(", ");
      return corrections;
    }
    return null;
  }

  public final void replaceWord(String word) {
    int start = cursor.getStart();
    int end = cursor.getEnd();
    // E.g. mistake Hsuss at 10 to 15 replaced by Haus gives 14, so the iterator continues from 14
    // rather than the stale end 15.
    int corrected = start + word.length();

    // The pane is changed on the AWT event thread (this is the dialog's SWT thread).
    ActionHistory.runOnPane(() -> {
      // Mark the position where the mistake was found
      editor.select(start, end, false);
      // ...and replace the mistake.
      editor.getTextPane().replaceSelection(word);
      // Mark the corrected word
      editor.select(start, corrected, false);
    });
    // Move the cursor to the end of the word
    cursor.setPosition(corrected);
  }

  public final void addToDictionary(String word) {
    try {
      // In ispell's pipe mode a leading '*' adds the word to the personal dictionary given by -p.
      String result = runIspell((new StringBuilder("echo \"*")).append(escapeDoubleQuoted(word)).append("\"| ./ispell -d ./German/german -p ./German/user -a -T latin1").toString());
      System.out.println(result);
    } catch (Exception e) {
      e.printStackTrace();
    }
    int end = cursor.getEnd();
    cursor.setPosition(end);
  }

  public final void acceptForSession(String word) {
    try {
      String result = runIspell((new StringBuilder("echo \"@")).append(escapeDoubleQuoted(word)).append("\"| ./ispell -d ./German/german -p ./German/user -a -T latin1").toString());
      System.out.println(result);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // '@' accepts the word only within that one ispell run, so this lower-cased entry is what
    // makes later checks skip it regardless of case.
    ignored.put(word.toLowerCase(), word);
    int end = cursor.getEnd();
    cursor.setPosition(end);
  }

  public final void ignoreAll() {
    // State 78 runs to the end of the text, adding every remaining misspelling to ignored instead
    // of stopping.
    checkText(78);
  }

  /**
   * Checks the words from the cursor on. State 77 stops at the next
   * misspelled word and shows it, state 78 ignores all remaining ones.
   */
  private void checkText(int state) {
    while (cursor.hasNext()) {
      String word = cursor.nextWord();
      if (word.length() > 1) {
        int start = cursor.getStart(), end = cursor.getEnd();
        // Each candidate is selected first, so a word shown in the dialog is highlighted in the
        // editor.
        ActionHistory.runOnPane(() -> editor.select(start, end, false));
		if (ignored.get(word.toLowerCase()) == null) {
          String result = null;
          try {
            result = runIspell((new StringBuilder("echo \"")).append(escapeDoubleQuoted(word)).append("\"| ./ispell -d ./German/german -p ./German/user -a -T latin1").toString());
          } catch (Exception e) {
            e.printStackTrace();
            // A failed ispell run ends the scan early and goes to the end-of-text handling below.
            break;
          }
          // Lines starting with '@' are skipped; '&' and '?' lines carry
          // suggestions, '+' and '*' lines mark the word as correct.
          String lines[] = StringUtil.split(result, "\r\n");
          String currentLine = null;
          String suggestions[] = null;
          boolean skip = false;
          String lines2[] = lines;
          int j = lines2.length;
          for (int i = 0; i < j; i++) {
            currentLine = lines2[i];
            Character first;
            if (currentLine != null && (first = Character.valueOf(currentLine.charAt(0))).compareTo(Character.valueOf('@')) != 0) {
              System.out.println((new StringBuilder("LINE:")).append(currentLine).toString());
              if (first.compareTo(Character.valueOf('&')) == 0) {
                suggestions = parseSuggestions(currentLine, word);
                break;
              }
              if (first.compareTo(Character.valueOf('?')) == 0) {
                suggestions = parseSuggestions(currentLine, word);
                break;
              }
              if (first.compareTo(Character.valueOf('+')) == 0 || first.compareTo(Character.valueOf('*')) == 0) {
                skip = true;
                System.out.println("SKIP");
                break;
              }
            }
          }

          // A line with any other first character, or none, leaves skip false and suggestions
          // null, so the word counts as misspelled with no suggestions.
          if (!skip) {
            if (state == 77) {
              dialog.showWord(word, suggestions);
              // The iterator stays after this word, so the next continueCheck resumes there.
              return;
            }
            if (state == 78)
              ignored.put(word.toLowerCase(), word);
          }
        }
      }
    }
    if (!done)
      dialog.askRestart();
    else
      dialog.showFinished();
  }

  /**
   * Escapes the given text for use inside double quotes of a shell command.
   */
  private static String escapeDoubleQuoted(String text) {
    if (text == null)
      return null;
    StringBuilder escaped = new StringBuilder();
    for (char ch : text.toCharArray()) {
      // These four characters keep a meaning inside shell double quotes, so each gets a backslash,
      // e.g. $x becomes \$x.
      if (ch == '"' || ch == '\\' || ch == '$' || ch == '`')
        escaped.append('\\');
      escaped.append(ch);
    }
    return escaped.toString();
  }

  private static String runIspell(String command) {
    // Every call overwrites the same script, whose first line changes into ./ispell before the
    // command runs.
    FileUtils.writeText((new StringBuilder("cd ./ispell\r\n")).append(command).toString(), "3rdParty/ispell/run.sh");
    return OsShell.runCommand("sh ./ispell/run.sh", config.get3rdPartyDir());
  }
}
