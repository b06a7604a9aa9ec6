/*
 * Lazily loads the frame catalogue from frames.xml in the configured frames directory into a
 * static TreeMap keyed by frame id, and answers lookups from it. Every getter except getFrames
 * triggers the load on first use. getFrames returns the map as it stands, which is null until
 * another getter has run. Key 0 holds an EmptyFrame, and each frame element becomes a LayeredFrame
 * under its own id attribute.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;

import java.util.TreeMap;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FrameRegistry
{

    public FrameRegistry()
    {
    }

    private static void loadFrames()
    {
        String fileName = documents.getDirFrames() + "frames.xml";
        XPathQuery xpath = XPathQuery.getInstance();
        // The map is created before the query, so a failed query leaves an empty map rather than
        // null. Later calls then see a non-null map and do not retry the load.
        frames = new TreeMap();
        NodeList nl = xpath.selectNodes("/frames/frame", fileName);
        if(nl == null)
        {
            DebugLog.log("loadShapes cml failed", 0, de.ixvadex.doc.paint.FrameRegistry.class);
            return;
        }
        int length = nl.getLength();
        // key 0 is always the empty frame
        frames.put(Integer.valueOf(0), new EmptyFrame(0));
        for(int i = 1; i < length + 1; i++)
        {
            Node n = nl.item(i - 1);
            NamedNodeMap attrs = n.getAttributes();
            Node id = attrs.getNamedItem("id");
            // Every frame element needs an integer id attribute. An id of 0 in the file replaces
            // the EmptyFrame, and a repeated id keeps the later element.
            Integer index = Integer.valueOf(Integer.parseInt(id.getNodeValue()));
            LayeredFrame f2 = new LayeredFrame(n, index.intValue());
            frames.put(index, f2);
        }

    }

    public static FrameBase getDefaultFrame()
    {
        if(frames == null)
            loadFrames();
        if(frames == null)
            return null;
        else
            return (FrameBase)frames.get(Integer.valueOf(0));
    }

    public static int getFrameCount()
    {
        if(frames == null)
            loadFrames();
        if(frames == null)
            return 0;
        else
            return frames.size();
    }

    public static FrameBase getFrame(Integer index)
    {
        if(frames == null)
            loadFrames();
        if(frames == null)
            return null;
        else
            return (FrameBase)frames.get(index);
    }

    public static TreeMap getFrames()
    {
        return frames;
    }

    static 
    {
        documents = ConfigRegistry.getInstance().getPathConfig();
        frames = null;
    }

    private static PathConfig documents;
    private static TreeMap frames;
}
