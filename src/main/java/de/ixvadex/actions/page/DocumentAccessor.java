/*
 * Joins DocumentEditor and PageEditor into one type and adds no members.
 */
package de.ixvadex.actions.page;

import de.ixvadex.undo.PageEditor;

public interface DocumentAccessor
	extends DocumentEditor,PageEditor {
	}
