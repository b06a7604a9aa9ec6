/*
 * A page box that holds a single picture in the inherited image field, always treated as a
 * PictureContent. Every constructor sets defaults through initDefaults. The XML constructor also
 * takes its image from the first "content" child and then adds a layer and an info child. Copies
 * are rebuilt from geometry, page, background and frame, with the picture either duplicated or
 * cloned with its size. The print checks compare the picture's DPI with 150 and 300, and count a
 * missing or unready picture as fine.
 */
package de.ixvadex.doc.pagecontent.image;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.cache.PhotoLoader;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.ScalableItem;

import java.awt.Color;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Page content box holding one picture, backed by a PictureContent as its scalable item.
 */
public class PicturePage extends PageContent implements de.ixvadex.doc.content.page.item.PictureItem
{
    public PicturePage(Node root, Page page)
    {
        // this(root) runs initDefaults before the page is set, so defaults cannot depend on the
        // page.
        this(root);
        setPage(page);
        NodeList childList;
        int count, i;
        Node current;
        // Without child nodes or a page the constructor stops here, skipping the layer and the
        // second info child below.
        if((childList = root.getChildNodes()) == null || page == null)
        {
            DebugLog.log("page null", 0, this);
            return;
        }
        count = childList.getLength();
        for(i = 0; i < count; i++)
        {
            current = childList.item(i);
            if("content".equals(current.getNodeName()))
            {
                image = ContentParser.parseContent(current, this);
                break;
            }
        }
        // These children come in addition to the ImageInfoPage that initDefaults already added.
        addChild(layer);
        addChild(new ImageInfoPage(this));
    }
    public PicturePage(Node root)
    {
        super(root);
        initDefaults();
    }
    public PicturePage(double x, double y, double width, double height, double rotation)
    {
        super(x, y, width, height, rotation);
        initDefaults();
    }
    public PicturePage(Bounds parent)
    {
        super(parent);
        initDefaults();
    }
    public final PictureContent getContentHandler()
    {
        return (PictureContent)super.getScalableItem();
    }
    public int getKind()
    {
        return 16382;
    }
    public final int getLayerFlags()
    {
        return 11200;
    }
    /**
     * Called from every constructor before setPage; BackgroundPage overrides it and calls this
     * version first, then replaces some of its values.
     */
    protected void initDefaults()
    {
        imageClass = PictureContent.class;
        background = colors.getPhPicBackground();
        textColor = Color.black;
        addChild(new ImageInfoPage(this));
        setTitle("Bild");
        typeName = "pic";
        text = "Bild mit Drag & Drop einfügen";
    }
    public PicturePage clonePage()
    {
        return copyPage(new PicturePage(getX3(), getY3(), getWidth(), getHeight(), getRotation()), true);
    }
    /**
     * img chooses duplicate (clonePage) or cloneWithSize (copyPicturePage); the copy starts from
     * its own constructor's defaults and also receives this box's layer.
     */
    private PicturePage copyPage(PicturePage res, boolean img)
    {
        res.setPage(getPage());
        res.background = background;
        res.setFrameSetting(getFrameSetting());
        if(image != null)
        {
            if(img)
            {
                res.setImage(image.duplicate());
            } else
            {
                res.setImage(image.cloneWithSize());
            }
        }
        res.addChild(layer);
        return res;
    }
    /**
     * Returns false for a null name or an extension PhotoLoader does not support; otherwise it
     * replaces the image with a new one before loading, and puts the old one back when the file
     * can't be loaded.
     */
    public final boolean setSource(String file)
    {
        String extension;
        if(file == null)
        {
            return false;
        }
        if(!PhotoLoader.isRegistered(extension = FileUtils.getFileExtension(file)))
        {
            System.out.println("extension not supported---!");
            return false;
        }
        // The current image is kept so it can be restored when loading the new file fails.
        ScalableItem old = image;
        image = createImage();
        // The fresh content from createImage is cast to PictureContent, so createImage must
        // produce that type for this call to work.
        if(((PictureContent)image).setSource(file))
        {
            return true;
        }
        setImage(old);
        return false;
    }
    public final int getImageDpi()
    {
        // A picture still loading on the worker thread has no source yet: no resolution.
        if(image == null || !image.isReady())
        {
            return -1;
        } else
        {
            return ((PictureContent)image).getDpi();
        }
    }
    /**
     * Returns false only for a ready picture under 150 DPI, so 149 gives false and 150 gives true;
     * a missing or unready picture counts as printable.
     */
    public final boolean isPrintable()
    {
        int res;
        PictureContent img;
        if((img = (PictureContent)image) == null)
        {
            return true;
        }
        if(!img.isReady())
        {
            return true;
        }
        if((res = img.getDpi()) < 150)
        {
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Uses the same rule as isPrintable with a limit of 300: 299 gives false, and a missing or
     * unready picture gives true.
     */
    public final boolean isPrintHighRes()
    {
        int res;
        PictureContent img;
        if((img = (PictureContent)image) == null)
        {
            return true;
        }
        if(!img.isReady())
        {
            return true;
        }
        if((res = img.getDpi()) < 300)
        {
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * True only for PictureContent or one of its supertypes, and only while flag bit 0x2000 is set.
     */
    public final boolean supportsType(Class type)
    {
        if(type == null)
        {
            return false;
        }
        // isAssignableFrom lets Object.class or PictureContent.class through but rejects a
        // subclass of PictureContent.
        if(!type.isAssignableFrom(PictureContent.class))
        {
            return false;
        }
        if((flags & 0x2000) != 0)
        {
            return true;
        } else
        {
            return false;
        }
    }
    public Bounds copy()
    {
        return clonePage();
    }
    public final PageContent copyContent()
    {
        return clonePage();
    }
    public final PageContent copyPicturePage()
    {
        return copyPage(new PicturePage(getX3(), getY3(), getWidth(), getHeight(), getRotation()), false);
    }
    /**
     * The new content's id comes from the page, so this needs setPage to have run first.
     */
    protected final ScalableItem createItem()
    {
        return new PictureContent(this, getPage().nextChildId());
    }
    public final ScalableItem getScalableItem()
    {
        return (PictureContent)super.getScalableItem();
    }

    /**
     * "Set as background": a background box over the whole page that takes this box's picture;
     * this box is left empty (ParagraphStyleAction puts the picture back on undo).
     */
    public final BackgroundPage getStyle(Page page)
    {
        // The background box covers the page's shape; attachItem hands over this box's picture
        // object itself, not a copy.
        BackgroundPage bg = new BackgroundPage(page.getShape());
        bg.setPage(page);
        bg.attachItem(image);
        setImage(null);
        return bg;
    }

}
