/*
 * A picture box that stands as a page background, built on PicturePage with its own defaults,
 * flags and kind. Its XML constructor takes the first "content" child as the image through
 * ContentParser. Unlike PicturePage's XML constructor, it adds no layer or info child afterwards.
 * copy and clonePage share one path that rebuilds the box from its geometry, page, background and
 * frame.
 */
package de.ixvadex.doc.pagecontent.image;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.doc.page.Page;

import java.awt.Color;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BackgroundPage extends PicturePage
{
    public BackgroundPage(Node root, Page page)
    {
        // this(root) reaches PicturePage's XML constructor, which runs the initDefaults below
        // before setPage is called.
        this(root);
        NodeList childList;
        int count, i;
        Node current;
        setPage(page);
        // Without child nodes or a page the box keeps no image, but it stays usable with its
        // defaults.
        if((childList = root.getChildNodes()) == null || page == null)
        {
            DebugLog.log("page null", 0, this);
            return;
        }
        count = childList.getLength();
        for(i = 0; i < count; i++)
        {
            current = childList.item(i);
            if("content".equals(current.getNodeName().toString()))
            {
                // Only the first "content" child is read; any later ones are ignored.
                image = ContentParser.parseContent(current, this);
                break;
            }
        }
    }
    private BackgroundPage(Node root)
    {
        super(root);
    }
    public BackgroundPage(double x, double y, double width, double height, double rotation)
    {
        super(x, y, width, height, rotation);
    }
    public BackgroundPage(Bounds parent)
    {
        super(parent);
    }
    /**
     * Runs from the superclass constructors after PicturePage's defaults, so the values here
     * replace the ones set there; the title and text are shown to users.
     */
    public final void initDefaults()
    {
        super.initDefaults();
        background = colors.getPhPicBackground();
        textColor = Color.black;
        setTitle("Hintergrundbild");
        typeName = "bg";
        text = "Bild mit Drag & Drop einfügen";
    }
    public final void applyFlags()
    {
        // The flags word and getKind both use 12228, so the two stay in step when either is
        // changed.
        flags = 12228;
    }
    public final int getKind()
    {
        return 12228;
    }
    /**
     * The copy keeps geometry, page, background and frame; the image is copied through
     * PictureContent.copy when one exists.
     */
    private BackgroundPage copyPage()
    {
        BackgroundPage res;
        (res = new BackgroundPage(getX3(), getY3(), getWidth(), getHeight(), getRotation())).setPage(getPage());
        res.background = background;
        res.setFrameSetting(getFrameSetting());
        if(image != null)
        {
            res.setImage(((PictureContent)image).copy());
        }
        return res;
    }
    public final Bounds copy()
    {
        return copyPage();
    }
    public final PicturePage clonePage()
    {
        return copyPage();
    }
}
