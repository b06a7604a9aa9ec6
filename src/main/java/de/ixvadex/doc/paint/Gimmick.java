/*
 * One gimmick read from a gim element: an index, an optional displayed name and a VectorDocument
 * built from the first frame child. render calls copy() on that document and sets the page, source
 * path and offset on the copy it returns.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.dnd.TextTransferable;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.vector.VectorDocument;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Gimmick
    implements TextTransferable
{

    public Gimmick(Node node, int i)
    {
        index = i;
        NamedNodeMap mp = node.getAttributes();
        Node dispName = mp.getNamedItem(GimmickRegistry.DISPLAYED_NAME);
        if(dispName != null)
            displayedName = dispName.getNodeValue();
        NodeList nl = node.getChildNodes();
        int length = nl.getLength();
        for(int j = 0; j < length; j++)
        {
            Node n = nl.item(j);
            String name = n.getNodeName();
            // Only the first child named frame is parsed, and the break skips any later ones.
            if(!"frame".equals(name))
                continue;
            frame = new VectorDocument(n);
            break;
        }

    }

    public final int getIndex()
    {
        return index;
    }

    public final String getDisplayedName()
    {
        return displayedName;
    }

    public final VectorDocument render(Page page, double dx, double dy)
    {
        VectorDocument rv = frame.copy();
        rv.setPage(page);
        // With index 7 the source becomes the gimmick directory followed by 7.svg.
        rv.setSource((new StringBuilder()).append(GimmickRegistry.documents.getDirGim()).append(index.intValue()).append(".svg").toString());
        rv.setPosition(dx, dy);
        return rv;
    }

    public final String getContent()
    {
        // Drag-and-drop text is a fixed prefix followed by the index.
        return (new StringBuilder()).append("235622816263546>>").append(index.intValue()).toString();
    }

    private Integer index;
    private String displayedName;
    private VectorDocument frame;
}
