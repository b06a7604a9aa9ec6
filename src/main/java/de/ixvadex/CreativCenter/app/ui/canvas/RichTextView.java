package de.ixvadex.CreativCenter.app.ui.canvas;

import de.ixvadex.basic.ui.ColorConverter;
import de.ixvadex.basic.colorpicker.SwingScrollComposite;
import de.ixvadex.rtf.swing.text.rtf.RtfEditor;

import javax.swing.JTextPane;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

/**
 * Places the Swing text pane of an RtfEditor inside an SWT composite through SwingScrollComposite.
 * SWT colours are converted to AWT colours before they are applied to the pane.
 */
public final class RichTextView extends SwingScrollComposite
{
    private JTextPane textPane;


    public RichTextView(Composite parent, int style, RtfEditor rtf)
    {
        super(parent, 512, rtf.getTextPane());

        this.textPane = rtf.getTextPane();
        // Called after the superclass has taken over the editor's text pane.
        rtf.prepare();
    }


    public final void setBackgroundColor(Color color)
    {
        // The SWT colour is converted because the pane is a Swing component.
        this.textPane.setBackground(ColorConverter.toAwtColor(color));
    }


    public final void setSelectionColor(Color color)
    {
        this.textPane.setSelectionColor(ColorConverter.toAwtColor(color));
    }
}
