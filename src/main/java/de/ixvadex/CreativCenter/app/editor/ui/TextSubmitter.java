/*
 * Action that sets the editor's font family from the snippet browser: execute reads getPreviewText
 * from the source, passes it to setFontFamily on the target, then calls finishAction with
 * ACTION_PERFORMED, whose body is empty. The listener, reset and page-change methods are empty
 * too, and getTitle and getLabel return null.
 */
package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.action.core.Action;
import de.ixvadex.progress.Task;
import de.ixvadex.rtf.action.RtfEditor;

final class TextSubmitter implements Action
{
	private SnippetBrowser source;
	private RtfEditor target;

    public void setDoneListener(ColorListener colorlistener)
    {
    }
    
	public TextSubmitter(SnippetBrowser snippetbrowser, RtfEditor rtfeditor)
	{
		source = snippetbrowser;
		target = rtfeditor;
	}

    public void onPageChanged(Task task)
    {
    }

    public void reset()
    {
    }

	public void execute()
	{
		String s = source.getPreviewText();
		target.setFontFamily(s);
		finishAction(ActionCodes.ACTION_PERFORMED, 0);
	}
    
	public void finishAction(ActionCodes rc, int options)
	{
	}

    public String getTitle()
    {
        return null;
    }

    public String getLabel()
    {
        return null;
    }
}
