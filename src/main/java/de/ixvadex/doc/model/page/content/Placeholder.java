package de.ixvadex.doc.model.page.content;

/**
 * A placeholder as the placeholder editors see it (implemented by PageContent).
 */
public interface Placeholder extends PageItem
{
}
