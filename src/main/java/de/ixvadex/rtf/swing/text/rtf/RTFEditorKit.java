/*
 * Reads RTF into Swing styled documents and writes them back as bytes, under the text/rtf content
 * type. Styled documents are parsed by an RTFReader, whether the input is a stream or a reader,
 * and other documents fall back to the StyledEditorKit behaviour. Byte output is handed entirely
 * to RtfWriter, and character output is refused.
 */
package de.ixvadex.rtf.swing.text.rtf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.StyledDocument;
import javax.swing.text.StyledEditorKit;

public final class RTFEditorKit extends StyledEditorKit
{
    @Override
    public final String getContentType()
    {
        return "text/rtf";
    }

    @Override
    public final void read(InputStream inputStream, Document document, int n)
            throws IOException, BadLocationException
    {
        // Only a StyledDocument can take the parsed styles, and each call builds a fresh reader
        // that is closed as soon as reading returns.
        if (document instanceof StyledDocument)
        {
            RTFReader reader = new RTFReader((StyledDocument)document);
            reader.read(inputStream);
            reader.close();
            return;
        }

        super.read(inputStream, document, n);
    }

    @Override
    public final void write(OutputStream outputStream, Document document, int n, int n2) throws IOException
    {
    	// The offset and length arguments are ignored, so the whole document is always written.
    	RtfWriter.write(document, outputStream);
    }

    @Override
    public final void read(Reader reader, Document document, int n)
            throws IOException, BadLocationException
    {
        if (document instanceof StyledDocument)
        {
            RTFReader rTFParser = new RTFReader((StyledDocument)document);
            rTFParser.read(reader);
            rTFParser.close();
            return;
        }

        super.read(reader, document, n);
    }

    @Override
    public final void write(Writer w, Document doc, int pos, int len) throws IOException
    {
        // Every Writer-based save fails here, so callers must use the OutputStream overload.
        throw new IOException("RTF is an 8-bit format");
    }
}
