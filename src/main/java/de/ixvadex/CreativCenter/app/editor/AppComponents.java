package de.ixvadex.CreativCenter.app.editor;

import de.ixvadex.book.BookControl;

/**
 * The application's services as the book menus see them: the open book (opening, closing, its
 * title), for the menus that open recent books (gui/book/PageBookSource).
 */
public interface AppComponents extends BookControl {
}
