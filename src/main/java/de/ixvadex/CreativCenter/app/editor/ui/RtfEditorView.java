package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.CreativCenter.app.gui.placeholderdialog.PlaceholderEditor;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.doc.layout.page.content.text.RtfTextItem;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.rtf.swing.text.rtf.ChangeListener;
import de.ixvadex.rtf.swing.text.rtf.UserStyleEditor;
import de.ixvadex.actions.text.DocumentEditor;

public final class RtfEditorView extends DocumentEditor implements SnippetView
{
    PlaceholderEditor pane;
    ChangeListener listener;
    
    @Override
    public final void setSource(TextPlaceholder placeholder)
    {
        // The pane gets the source before the base class, so it is set up when the base class
        // reacts to the new source.
        pane.setSource(placeholder);
        super.setPlaceholder(placeholder);
    }
    
    /**
     * Saves through the pane; only a successful save unhooks the change listener, so a failed save
     * keeps tracking edits.
     */
    public final boolean save()
    {
        if (pane.save())
        {
            MainApplication.notifyItems().getRtfStyles().store(getAttributes());
            editor.removeListener(listener);
            return true;
        }
        return false;
    }
    
    /**
     * Edits the placeholder itself (its text item, created when it has none); the save task gets it as
     * its target too.
     */
    public RtfEditorView(ActionHistory history, TextPlaceholder placeholder) {
        super(history);
       
       final TextPlaceholder template = placeholder;
       
       RtfTextItem rtfTextItem = template.getTextItem();
       if(rtfTextItem==null)
       {
           // fall back to a new item (created and set on the placeholder)
           rtfTextItem = (RtfTextItem) template.createImage();
       }
              
       // create style model
       apply(MainApplication.notifyItems().getRtfStyles().createModel());
       
       // Created after the style model is set and before setSource, which calls into this pane.
       pane = new SaveTextTask(this, history, placeholder, placeholder, rtfTextItem);
       setSource(template);
       
       // create save support
       listener = new TextChangeAdapter(this);
       
       // Registered last, so the setup done above raises no change events.
       editor.addListener(listener);
    }

    @Override
    public final UserStyleEditor getStyleModel()
    {
        return (editor.getStyleModel());
    }
}
