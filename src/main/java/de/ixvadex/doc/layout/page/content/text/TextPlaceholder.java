/*
 * Page placeholder that holds a single RtfTextItem in the inherited image field. It is built
 * either from XML, loading the item from a content child, or from geometry. Every constructor ends
 * in initialize, which sets display defaults and adds a TextFitHint child. copyPicturePage gives
 * the copy a clone with a new id and copied files. copy and copyContent give it a duplicate with
 * the same id. createItem starts a fresh item with any old files removed.
 */
package de.ixvadex.doc.layout.page.content.text;

import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.geometry.Bounds;

import java.awt.Color;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TextPlaceholder extends PageContent
{

  public TextPlaceholder(final Node p_xml, final Page p_page)
  {
    this(p_xml);
    setPage(p_page);
    NodeList list = p_xml.getChildNodes();
    // With no child list or a null page, the placeholder keeps only the one-argument setup and no
    // item is loaded.
    if ((list == null) || (p_page == null))
    {
      DebugLog.log("page null", 0, this);
      return;
    }
    /*
     * load associated objects according to the child
     * node elements
     */
    int nmax = list.getLength();
    // Only the first content child is loaded; any later ones are ignored.
    for (int i = 0; i < nmax; i++)
    {
      Node child = list.item(i);
      if ("content".equals(child.getNodeName()))
      {
        image = RtfTextItemLoader.load(child, this);
        break;
      }
    }

    initialize();
  }

  public TextPlaceholder(final Node p_xml)
  {
    super(p_xml);
    initialize();
  }


  public final RtfTextItem getTextItem()
  {
    return (RtfTextItem) image;
  }


  @Override
  public final int getLayerFlags()
  {
    return 192;
  }

  @Override
  public final int getKind()
  {
    return 1278;
  }


  private void initialize()
  {
    imageClass = RtfTextItem.class;
    background = colors.getPhTextBackground();
    textColor = Color.black;
    setTitle("Text");
    typeName = "text";
    text = "Text mit Doppelklick bearbeiten";
    // The hint reads this placeholder's text item through getTextItem, so it reflects whatever
    // item is set later.
    addChild(new TextFitHint(this));
  }

  /**
   * Create a new TextPlaceholder.
   */
  public TextPlaceholder(final double p_x, final double p_y,
      final double p_width,
      final double p_height, final double p_rotation)
  {
    super(p_x, p_y, p_width, p_height, p_rotation);
    initialize();
  }


  @Override
  public final TextPlaceholder copyPicturePage()
  {
    TextPlaceholder item = new TextPlaceholder(getX3(), getY3(), getWidth(),
        getHeight(), getRotation());
    item.setPage(getPage());
    item.background = this.background;
    item.setFrameSetting(getFrameSetting());
    // With a null image the copy keeps null. Otherwise the shared item set first is replaced by a
    // clone that has a new id and copied rtf.
    item.setImage(this.image);
    if (image != null)
    {
      item.setImage(image.cloneWithSize());
    }
    return item;
  }

  private TextPlaceholder copyForLayout()
  {
    TextPlaceholder item = new TextPlaceholder(getX3(), getY3(), getWidth(),
        getHeight(), getRotation());
    item.setPage(getPage());
    item.background = this.background;
    item.setFrameSetting(getFrameSetting());
    item.setImage(this.image);
    if (image != null)
    {
      // duplicate keeps the source item's id and copies no files.
      item.setImage(image.duplicate());
    }
    return item;
  }

  @Override
  public final boolean setSource(final String p_text)
  {
    return false;
  }

  public final boolean isFilled()
  {
    // No item gives true, and an item with neither file gives true. Only an item with files
    // reports its actual fit, so state 1 gives true and anything else gives false.
    if (image == null)
    {
      return true;
    }
    if (!image.isReady())
    {
      return true;
    }
    final RtfTextItem item = (RtfTextItem) image;

    return item.isFitted();
  }

  @Override
  public final boolean supportsType(final Class p_class)
  {
    if (p_class == null)
    {
      return false;
    }
    // p_class must be RtfTextItem or one of its supertypes, and bit 0x2000 must also be set in
    // flags.
    if (!p_class.isAssignableFrom(RtfTextItem.class))
    {
      return false;
    }
    if ((flags & 0x2000) != 0)
    {
      return true;
    }
    return false;
  }


  @Override
  public final Bounds copy()
  {
    return copyForLayout();
  }

  @Override
  public final PageContent copyContent()
  {
    return copyForLayout();
  }

  @Override
  protected final ScalableItem createItem()
  {
    RtfTextItem item = new RtfTextItem(this,
        this.getPage().nextChildId());
    // Removes any files left at the new item's paths before initEditor, so the editor starts from
    // empty content.
    FileUtils.deleteFile(item.getRtfPath());
    FileUtils.deleteFile(item.getPngPath());
    item.initEditor();
    return item;
  }

  @Override
  public final ScalableItem getScalableItem()
  {
    return (RtfTextItem) image;
  }

}
