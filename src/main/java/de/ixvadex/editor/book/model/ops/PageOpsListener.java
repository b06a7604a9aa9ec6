package de.ixvadex.editor.book.model.ops;

/**
 * Registered with a document model for its page operations (no callback is called on it yet).
 */
public interface PageOpsListener
{
}
