package de.ixvadex.textrender;

import de.ixvadex.basic.DebugLog;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Splits the document text into lines and builds one StyledLine per line. Each StyledLine carries
 * the font, underline and colour of every character, with fonts scaled by the given factor.
 */
public final class DocumentLines {
    private StyledDocument document;
    private String text;

    Vector lines = new Vector();
    Vector styledLines = new Vector();

    public DocumentLines(StyledDocument document, float scale) {
        this.document = document;
        try {
            // If reading the text fails, text stays null and the split below throws.
            text = document.getText(0, document.getLength());
        } catch (BadLocationException e) {
            DebugLog.log(e.getMessage(), 2, this);
        }
        splitAndScale(scale);
    }

    private void splitAndScale(float scale) {
        String lineSeparator = "\n";

        int lineSeparatorLength = 1;
        int pos = 0;
        int extraCharacters = 0;
        int p1;
        String line;
        boolean lineEmpty;
        boolean done = false;

        // If any CRLF occurs, CRLF alone separates lines, and a bare LF stays inside a line.
        if (text.indexOf("\r\n") != -1) {
            lineSeparator = "\r\n";

            lineSeparatorLength = 2;
        }

        while (!done) {
            lineEmpty = false;

            if ((p1 = text.indexOf(lineSeparator, pos)) == -1) {
                line = text.substring(pos);
                done = true;
            } else {
                line = text.substring(pos, p1);
            }

            // An empty line becomes a single space so it still gets a font and height; the space
            // stands for one separator character in the index into the document.
            if (line.length() == 0) {
                line = " ";
                lineEmpty = true;
            }

            lines.addElement(line);

            StyledLine styledLine = new StyledLine(line);

            StyledDocument doc = document;
            for (int i = 0; i < line.length(); i++) {
                // extraCharacters is the offset into the document, counting each line's characters
                // plus the characters of each separator.
                Element ce = doc.getCharacterElement(extraCharacters);
                AttributeSet as = ce.getAttributes();

                Font font = doc.getFont(as);
                float fsize = font.getSize2D();

                fsize *= scale;

                font = font.deriveFont(fsize);

                // läuft über alle Zeichen! Wird zum alignment gebraucht
                if (i == 0) {
                    Element pe = doc.getParagraphElement(extraCharacters);
                    AttributeSet pas = pe.getAttributes();

                    styledLine.setAlignment(StyleConstants.getAlignment(pas));
                }

                styledLine.addAttribute(TextAttribute.FONT, font, i, i + 1);

                if (StyleConstants.isUnderline(as)) {
                    styledLine.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, i, i + 1);
                }

                Color color = StyleConstants.getForeground(as);
                styledLine.addAttribute(TextAttribute.FOREGROUND, color, i, i + 1);

                extraCharacters++;
            }

            styledLines.addElement(styledLine);

            pos = p1 + lineSeparatorLength;

            // Every separator character is counted; for an empty line the placeholder space already counted one.
            if (!lineEmpty) 
                extraCharacters += lineSeparatorLength;
            else
                extraCharacters += lineSeparatorLength - 1;
        }
    }
}
