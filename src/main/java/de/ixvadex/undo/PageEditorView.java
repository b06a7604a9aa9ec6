/*
 * Marker type: a PageEditor with no members added.
 */
package de.ixvadex.undo;

public interface PageEditorView extends PageEditor
{

}
