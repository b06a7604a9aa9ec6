/*
 * Keeps a text item whose content lives in an rtf file and a rendered png file, both named from
 * the item's base path. initEditor builds an ImageRenderer that reports its fit status through a
 * TextStateListener into fitState. It also chains the renderer through an IdentityScaler into a
 * PhotoLoader for the png. TextPlaceholderView later attaches its own scaler to that same
 * IdentityScaler. Revision and fit state go out through writeXml and come back through
 * RtfTextItemLoader.
 */
package de.ixvadex.doc.layout.page.content.text;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.doc.DocumentSettings;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.model.page.content.ContentElement;
import de.ixvadex.cache.IdentityScaler;
import de.ixvadex.graphics.cache.ImageTarget;
import de.ixvadex.cache.PhotoLoader;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.textrender.ImageRenderer;

import java.io.File;

import javax.swing.text.SimpleAttributeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RtfTextItem extends ScalableItem
{

  /**
   * 1 means the text fits and -1 is the starting value; isFitted and getDetailLevel treat every
   * value other than 1 as not fitted. It is package-visible so TextStateListener can write it
   * directly.
   */
  int fitState = -1;

  private int revision;

  protected PhotoLoader textDocument;

  private ImageRenderer editor;

  /**
   * Package-visible so TextPlaceholderView can attach to it and flush it; it stays null until
   * initEditor runs.
   */
  IdentityScaler textHandler;

  public RtfTextItem(final TextPlaceholder p_placeholder,
      final int p_id)
  {
    super(p_placeholder, p_id);
  }


  /**
   * Copies the rtf file of the source item; the png file is rendered again.
   *
   * @param p_source
   */
  private RtfTextItem(final RtfTextItem p_source, final int p_id)
  {
    super((TextPlaceholder) p_source.getPlaceholder(), p_id);
    String source = p_source.getRtfPath();
    final File srcFile = new File(source);
    if (srcFile.exists())
    {
      boolean result = FileUtils.copyFile(source, this.getRtfPath());
      // A failed copy is only logged, and the item is still built. If the source rtf is missing,
      // nothing is copied.
      if (!result)
      {
        DebugLog.log("unable to duplicate", 2,
            this);
      }
    }
    FileUtils.deleteFile(this.getPngPath());

    // The editor is still null here, so setRevision only stores the value and triggers no refresh.
    this.setRevision(p_source.revision);
    this.fitState = p_source.fitState;
  }

  private RtfTextItem copyItem()
  {
    // Keeps the same id and, unlike the copy constructor, copies or deletes no files.
    RtfTextItem item = new RtfTextItem((TextPlaceholder) this.getPlaceholder(),
        this.getId());
    item.setRevision(this.revision);
    item.fitState = this.fitState;
    item.setSize(this.getWidth());
    item.setPosition(this.getHeight());
    item.initEditor();
    return item;
  }

  protected final void initEditor()
  {
    // Every creation path in these files calls this last, after revision and fit state are set, so
    // the editor starts with the restored revision. A second call would replace textHandler and
    // leave views attached to the old one.
    final TextStateListener listener = new TextStateListener(this);

    editor = new ImageRenderer(listener, this, getRtfPath(),
        this.background, 300,
        DocumentSettings.getDefault());
    editor.setStatus(revision);
    textDocument = new PhotoLoader(getPngPath());
    textHandler = new IdentityScaler();

    // The chain is renderer to IdentityScaler to PhotoLoader, so output the renderer emits passes
    // through textHandler before reaching textDocument.
    editor.addListener(textHandler);
    textHandler.addListener((ImageTarget) textDocument);
  }

  public final Element writeXml(final Node p_node, final Document p_dom)
  {
    Element content = p_dom.createElement(this.getTagName());
    // The attribute names prea, st, id and v must match what RtfTextItemLoader reads back.
    content.setAttribute("prea", String.valueOf(previewDepth));
    content.setAttribute("type", "txt");

    content.setAttribute("st", Integer.toString(fitState));
    content.setAttribute("id", Integer.toString(this.getId()));
    content.setAttribute("v", Integer.toString(this.revision));

    p_node.appendChild(content);
    return content;
  }


  public final String getRtfPath()
  {
    return this.getBasePath() + "." + "rtf";
  }

  public final String getPngPath()
  {
    return this.getBasePath() + "." + "png";
  }

  @Override
  public final String getCacheKey()
  {
    return this.getPreviewBase() + ".png";
  }


  public final void setFitState(final int p_fit)
  {
    this.fitState = p_fit;
  }

  public final int getFitState()
  {
    return fitState;
  }

  public final SimpleAttributeSet getDefaultAttributes()
  {
    return getOwner().getStyle().getAttributes();
  }


  public final int getRevision()
  {
    return revision;
  }


  @Override
  public final void release()
  {
  }

  @Override
  public final void deleteImages2()
  {
    DebugLog.log("delete rtf file", 10, this);
    FileUtils.deleteFile(this.getRtfPath());
    refresh(14);
  }

  @Override
  protected final int getDetailLevel()
  {
    // Any state other than 1, including the initial -1, gives level 3; a fitted item gives 1.
    if (fitState != 1)
    {
      return 3;
    }
    return 1;
  }

  @Override
  public final boolean isReady()
  {
    // The item counts as ready when either file exists; the rtf is checked first.
    File file = new File(getRtfPath());
    if (file.exists())
    {
      return true;
    }
    String kPath = getPngPath();
    file = new File(kPath);
    if (file.exists())
    {
      return true;
    }
    return false;
  }

  public final boolean isFitted()
  {
    if (fitState == 1)
    {
      return true;
    }
    return false;
  }


  @Override
  public final ContentElement createRenderer(Measurable p_context)
  {
    return new TextPlaceholderView(this, this, p_context);
  }

  @Override
  public final void refresh(final int p_id)
  {
    // A flush needs event 12 or 14, an item that is not suspended, a non-zero width and height, at
    // least one existing file, and a built editor. super.refresh runs in every case.
    if (((p_id == 12) || (p_id == 14))
        && !isSuspended())
    {
      if ((this.getWidth() != 0) && (this.getHeight() != 0))
      {
        if (isReady())
        {
          if (editor != null)
          {
            editor.flush();
          }
        }
      }
    }

    super.refresh(p_id);
  }


  @Override
  public final void setStatus(final int p_fit)
  {
    setFitState(p_fit);
  }

  public final void setRevision(final int p_v)
  {
    // With an editor present, the status is pushed and event 14 is refreshed before the field is
    // assigned, so getRevision still returns the old value during that refresh.
    if (editor != null)
    {
      editor.setStatus(p_v);
      refresh(14);
    }
    revision = p_v;
  }

  @Override
  public final de.ixvadex.geometry.Bounds copy()
  {
    return copyItem();
  }

  @Override
  public final ScalableItem duplicate()
  {
    return copyItem();
  }


  @Override
  public final ScalableItem cloneWithSize()
  {
    // Takes a new id from the page and uses the copy constructor, so the rtf is copied and the png
    // is rendered again.
    RtfTextItem item = new RtfTextItem(this,
        ((TextPlaceholder) this.getPlaceholder()).getPage().nextChildId());
    item.initEditor();
    return item;
  }

  @Override
  protected final PageContent getPlaceholder()
  {
    return (TextPlaceholder) super.getPlaceholder();
  }

}
