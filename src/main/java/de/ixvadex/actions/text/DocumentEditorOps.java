/*
 * Joins the RTF editing view and the page-editing operations into one type, with no members of its
 * own.
 */
package de.ixvadex.actions.text;

import de.ixvadex.undo.PageEditor;

public interface DocumentEditorOps extends DocumentEditorView, PageEditor
{}
