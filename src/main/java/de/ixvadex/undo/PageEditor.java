/*
 * Page manager that can also handle file imports, remove many contents with progress reporting,
 * and run attachDimension between two contents.
 */
package de.ixvadex.undo;

import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.spread.file.FileImportHandler;

import java.util.ArrayList;

public interface PageEditor extends PageManager, FileImportHandler
{

    public void removePages( ArrayList pages, ValueListener observer );

    public boolean attachDimension( PageContent from, PageContent to );
}
