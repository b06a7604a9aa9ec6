/*
 * Lets an editable node take image files: one file into a given placeholder, a set of bounds onto
 * an item, or a batch of files spread over the placeholders of the following pages.
 */
package de.ixvadex.spread.file;

import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.geometry.Bounds;

import java.util.ArrayList;

public abstract interface FileImportHandler
extends EditableNode
{
  public abstract boolean importFile(String filePath,
      PictureItem page);

  public abstract boolean attachDimension(PictureItem page,
      Bounds dimension);

  public abstract void importFiles(String[] filePaths,
      ValueListener listener, ArrayList actions);
}
