package de.ixvadex.editor.book.model.ops.edit.manager;

/**
 * Registered with a document model for its page editor (no callback is called on it yet).
 */
public interface PageEditorListener
{
}
