/*
 * Builds a German status text for a picture box. It gives the source path, the size in millimetres
 * and the resolution, then a print verdict based on DPI. Empty text is returned when the box has
 * no picture content or the content is not ready.
 */
package de.ixvadex.doc.pagecontent.image;

import de.ixvadex.doc.model.page.content.ContentInfo;
import de.ixvadex.doc.model.page.content.PageContent;

public final class ImageInfoPage extends ContentInfo
{
    public ImageInfoPage(PicturePage image)
    {
        super(image);
    }
    protected final PageContent getPicture()
    {
        return (PicturePage)super.getPicture();
    }
    public final String getDescription()
    {
        String desc;
        PictureContent img;
        String path;
        int dpi;
        // getPicture is read as a PicturePage, so this works only for the box passed to the
        // constructor.
        if((img = ((PicturePage)super.getPicture()).getContentHandler()) == null)
        {
            return "";
        }
        if(!img.isReady())
        {
            img = null;
        }
        if(img == null)
        {
            return "";
        }
        dpi = img.getDpi();
        desc = "";
        path = img.getSource();
        if(!img.isReady())
        {
            if(path != null)
            {
                desc += "Datei nicht gefunden\r\nBild bitte erneut einf\u00FCgen!\r\n" + path;
            } else
            {
                desc += "KEIN BILD VORHANDEN";
            }
            return desc;
        }
        desc += "Bild: " + path + "\r\n";
        // Width and height are divided by 10 and truncated, so a width of 2105 shows as 210mm.
        desc += "Größe: " + (int)(img.getWidth() / 10D) + "mm x " + (int)(img.getHeight() / 10D) + "mm\r\n";
        desc += "Auflösung: " + dpi + " DPI\r\n";
        // Below 150 DPI gives the warning, 150 up to 299 counts as sufficient, and 300 or more as
        // optimal; 200 DPI therefore reads as sufficient.
        if(dpi < 150)
        {
            desc += "ACHTUNG: Das Bild hat eine zu geringe Auflösung.\r\nBeim Druck ist mit Qualitätseinbußen zu rechnen.";
        } else
        if(dpi < 300)
        {
            desc += "Auflösung des Bildes für Druck ist ausreichend.";
        } else
        {
            desc += "Bildqualität für Druck optimal";
        }
        return desc;
    }
}
