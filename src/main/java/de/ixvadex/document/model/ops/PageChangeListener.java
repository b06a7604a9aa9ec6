package de.ixvadex.document.model.ops;

/**
 * The name under which the preview registers for changes of the current page; the method is
 * document.model.PageListener.onChanged(Page).
 */
public interface PageChangeListener extends de.ixvadex.document.model.PageListener
{
}
