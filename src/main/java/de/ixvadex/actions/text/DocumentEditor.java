/*
 * Couples the page-content model to an RTF editor. It remembers the selected text placeholder,
 * loads that placeholder's RTF file into an inner editor whenever the selection changes, and
 * forwards the formatting, query, file and listener calls of the RtfEditor side to that inner
 * editor. A selection enters through setPageContent or setPlaceholder, and both go through
 * setTextItem; getCurrentPage2 runs that loading again on every call. Page listeners and removal
 * notices come from AbstractPageManager via ListenerRegistry, while ChangeListeners go to the
 * inner editor.
 */
package de.ixvadex.actions.text;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.doc.layout.page.content.text.RtfTextItem;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.rtf.swing.text.rtf.ChangeListener;
import de.ixvadex.rtf.swing.text.rtf.UserStyleEditor;
import de.ixvadex.undo.ListenerRegistry;

import java.awt.Color;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.text.SimpleAttributeSet;

public class DocumentEditor extends ListenerRegistry implements
                                                    DocumentEditorView

{
    /**
     * The placeholder chosen last. It is null when nothing is selected, or when the selected
     * content is not a TextPlaceholder.
     */
    private TextPlaceholder page;
    /**
     * The text item handed to the inner editor, kept in step by setTextItem.
     */
    private RtfTextItem currentPage;
    /**
     * Inner editor from the rtf.action package, which has the same simple name as this class, so
     * it is written fully qualified.
     */
    public de.ixvadex.rtf.action.DocumentEditor editor;

    public DocumentEditor( ActionHistory actions )
    {
        super( actions );
        // Shares the ActionHistory given to the page-manager superclass.
        editor = new de.ixvadex.rtf.action.DocumentEditor( actions );
    }

    @Override
    public final boolean isEditable()
    {
        return editor.isEditable();
    }

    /**
     * Each call reads the text item from the placeholder afresh and passes it through setTextItem.
     * So the RTF file is opened in the inner editor again, or the editor is reset when no
     * placeholder is set, before the item is returned.
     */
    @Override
    public final RtfTextItem getCurrentPage2()
    {
        if ( page == null )
        {
            setTextItem( null );
            return currentPage;
        }
        else
        {
            setTextItem( page.getTextItem() );
            return this.currentPage;
        }
        
    }

    @Override
    public UserStyleEditor getStyleModel()
    {
        return editor.getStyleModel();
    }
    
    @Override
    public final void apply( final HashMap attributes )
    {
        editor.apply( attributes );
    }

    /**
     * Both branches end in setTextItem. Choosing a placeholder loads its file, and clearing the
     * selection resets the inner editor.
     */
    @Override
    public void setPlaceholder( TextPlaceholder pc )
    {
        if ( pc == null )
        {
            page = null;
            setTextItem( null );
        }
        else
        {
            page = pc;
            setTextItem( pc.getTextItem() );
        }
    }
    
    @Override
    public final HashMap getAttributes()
    {
        return editor.getAttributes();
    }

    /**
     * Loads an item into the inner editor. Null resets the editor. Otherwise the item's RTF path
     * is opened, and a file whose item is not ready is touched first, before the open is
     * attempted.
     */
    private final void setTextItem( RtfTextItem item )
    {
        // Stored before loading, so getCurrentPage2 returns the item even when opening its file
        // fails.
        this.currentPage = item;
        
        if ( item == null )
        {
            editor.resetDocument();
            return;
        }
        
        String pathname = item.getRtfPath();

        File f2 = new File( pathname );

        if ( !item.isReady() )
            FileUtils.touchFile( pathname, false );

        // When the open fails (an empty file too), a new document in the default attributes is
        // written out so the next open succeeds. A failed save is ignored.
        if ( !editor.openFile( f2 ) )
        {
            editor.setAttributes( item.getDefaultAttributes() );
            editor.getStyleModel().prepare();
            if ( !editor.saveFile( f2 ) )
                return;
        }
    }

    @Override
    public final TextPlaceholder getPage()
    {
        return page;
    }

    /**
     * Works on any placeholder, not only the selected one, and pc must not be null. It returns
     * false when the placeholder has no text item. After the revision is stored, pageRemoved (the
     * AbstractPageManager version) calls fireChanged for the placeholder, so page listeners hear
     * of the change.
     */
    @Override
    public final boolean setTextRevision( TextPlaceholder pc, int revision )
    {
        RtfTextItem item;
        
        if ( ( item = pc.getTextItem() ) == null )
            return false;

        item.setRevision( revision );
        pageRemoved( pc );
        return true;

    }
    
    @Override
    public final void insertText( String style, boolean bool )
    {
        editor.insertText( style, bool );
    }

    @Override
    public final void resetStyle()
    {
        editor.resetStyle();
    }

    @Override
    public final void clearStyle()
    {
        editor.clearStyle();
    }

    @Override
    public final Integer getAlignment( int position )
    {
        return editor.getAlignment( position );
    }

    @Override
    public final Enumeration getFontNames()
    {
        return editor.getFontNames();
    }

    @Override
    public final Color getColor( int position )
    {
        return editor.getColor( position );
    }

    @Override
    public final String getFontFamily()
    {
        return editor.getFontFamily();
    }

    @Override
    public final int getSelectionStart()
    {
        return editor.getSelectionStart();
    }

    @Override
    public final SimpleAttributeSet getCharacterAttributes()
    {
        return editor.getCharacterAttributes();
    }
    
    @Override
    public final String getFontFamilyAt( int position )
    {
        return editor.getFontFamilyAt( position );
    }

    @Override
    public final int getFontSizeAt( int position )
    {
        return editor.getFontSizeAt( position );
    }

    @Override
    public final void setFontFamily( String list )
    {
        editor.setFontFamily( list );
    }

    @Override
    public final boolean isBold( int position )
    {
        return editor.isBold( position );
    }

    @Override
    public final boolean hasSelection()
    {
        return editor.hasSelection();
    }

    @Override
    public final boolean isItalic( int flag )
    {
        return editor.isItalic( flag );
    }

    /**
     * Opens the file only in the inner editor; page and currentPage stay as they are. A later
     * getCurrentPage2 call therefore reloads the placeholder's own file.
     */
    @Override
    public final boolean openFile( File file )
    {
        return editor.openFile( file );
    }

    @Override
    public final boolean isModified()
    {
        return editor.isModified();
    }

    @Override
    public final boolean isUnderline( int attribute )
    {
        return editor.isUnderline( attribute );
    }
    
    @Override
    public final boolean saveFile( File file )
    {
        return editor.saveFile( file );
    }
    
    /**
     * ChangeListeners go to the inner editor. PageListeners use the inherited addListener overload
     * and stay in AbstractPageManager's list.
     */
    @Override
    public final void addListener( ChangeListener listener )
    {
        editor.addListener( listener );
    }

    @Override
    public final void removeListener( ChangeListener listener )
    {
        editor.removeListener( listener );
    }

    @Override
    public final boolean hasStyleFlag()
    {
        return editor.hasStyleFlag();
    }

    @Override
    public final void setText( String name )
    {
        editor.setText( name );
    }

    @Override
    public final void setAlignment( int index, boolean value )
    {
        editor.setAlignment( index, value );
    }

    @Override
    public final void setBold( boolean newCase, boolean lockedCase )
    {
        editor.setBold( newCase, lockedCase );
    }

    @Override
    public final void setFontSize( int size, boolean setStyle )
    {
        editor.setFontSize( size, setStyle );
    }

    @Override
    public final void setColor( Color color, boolean setStyle )
    {
        editor.setColor( color, setStyle );
    }

    @Override
    public final void setFontAttribute( String key, boolean value )
    {
        editor.setFontAttribute( key, value );
    }

    @Override
    public final void setFontName( String fontStyle, boolean bool )
    {
        editor.setFontName( fontStyle, bool );
    }

    @Override
    public final void setColorIndex( int style, boolean state )
    {
        editor.setColorIndex( style, state );
    }

    @Override
    public final void setItalic( boolean pos, boolean lower )
    {
        editor.setItalic( pos, lower );
    }

    @Override
    public final void applyStyle( int style, int value, boolean setStyle )
    {
        editor.applyStyle( style, value, setStyle );
    }

    @Override
    public final void setUnderline( boolean flag, boolean neutralize )
    {
        editor.setUnderline( flag, neutralize );
    }

    /**
     * True for TextPlaceholder and any of its subclasses. type must not be null.
     */
    @Override
    public final boolean accepts( Class type )
    {

        if ( TextPlaceholder.class.isAssignableFrom( type ) )
            return true;
        else
            return false;
    }

    /**
     * Content that is null or is not a TextPlaceholder clears the selection, so the cast in the
     * else branch cannot fail.
     */
    @Override
    public final void setPageContent( PageContent pc )
    {
        if ( pc == null || !accepts( pc.getClass() ) )
            setPlaceholder( ( TextPlaceholder ) null );
        else
            setPlaceholder( ( TextPlaceholder ) pc );
    }

}
