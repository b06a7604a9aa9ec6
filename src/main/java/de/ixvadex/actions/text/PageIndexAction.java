/*
 * Action whose integer index serves twice: as the value put into a SetCharValueAction, and as the
 * revision that the action is measured against. resolve builds the action for the editor view's
 * current placeholder and that placeholder's text item. isCurrentPage reports true only while the
 * action is enabled, a text item is loaded and that item's revision equals the index.
 */
package de.ixvadex.actions.text;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.RtfTextItem;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;

import java.util.HashMap;

public class PageIndexAction extends EnabledAction implements
                                BooleanSource

{
    
    /**
     * Set once, in the constructor, from the argument named alignment.
     */
    protected final int actionIndex;

    @Override
    public Action resolve( HashMap k2v, ManagedContext actionHost )
    {
        TextPlaceholder page = ( ( DocumentEditorView ) engine )
                .getPage();

        if ( page == null )
            return null;

        RtfTextItem rtfTextItem = page.getTextItem();

        // The text item is passed on without a null check; only the placeholder is checked.
        return new SetCharValueAction( actionHost, rtfTextItem, page, actionIndex );
    }

    /**
     * Example: with index 2, a loaded item with revision 2 gives true, while revision 0, no
     * selection or no loaded item gives false. It calls getCurrentPage2, which in DocumentEditor
     * reopens the RTF file each time.
     */
    @Override
    public final Boolean isCurrentPage()
    {
        if ( !isEnabled() )
            return false;

        RtfTextItem currentPage = ( ( DocumentEditorView ) engine )
                .getCurrentPage2();

        if ( currentPage == null )
            return false;

        if ( actionIndex == currentPage.getRevision() )
            return true;
        else
            return false;
    }

    public PageIndexAction( DocumentEditorView mgr, int alignment,
                       ModelComponent engine )
    {
        super( mgr, engine );
        this.actionIndex = alignment;
    }
}
