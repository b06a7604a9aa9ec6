/*
 * Lazily loads gimmicks from gim.xml in the configured gimmick directory into a static TreeMap
 * keyed by each gim element's id attribute, and serves them by index or as the whole map. Both
 * getters load on first use. Gimmick.render reads the path config through the protected documents
 * field. DISPLAYED_NAME names the attribute that Gimmick takes its label from.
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

public class GimmickRegistry
{

    public GimmickRegistry()
    {
    }

    private static void loadGimmicks()
    {
        String fileName = (new StringBuilder()).append(documents.getDirGim()).append("gim.xml").toString();
        XPathQuery xpath = XPathQuery.getInstance();
        // The map is created before the query, so a failed query leaves an empty map, and no later
        // call reloads.
        gimmicks = new TreeMap();
        NodeList nl = xpath.selectNodes("/gims/gim", fileName);
        if(nl == null)
        {
            DebugLog.log("loadgimmicks cml failed", 0, de.ixvadex.doc.paint.GimmickRegistry.class);
            return;
        }
        int length = nl.getLength();
        for(int i = 0; i < length; i++)
        {
            Node n = nl.item(i);
            NamedNodeMap attrs = n.getAttributes();
            Node id = attrs.getNamedItem("id");
            // Each gim element needs an integer id, and a repeated id keeps the later gimmick.
            Integer index = Integer.valueOf(Integer.parseInt(id.getNodeValue()));
            Gimmick f2 = new Gimmick(n, index.intValue());
            gimmicks.put(index, f2);
        }

    }

    public static Gimmick getGimmick(int index)
    {
        if(gimmicks == null)
            loadGimmicks();
        if(gimmicks == null)
            return null;
        return (Gimmick)gimmicks.get(Integer.valueOf(index));
    }

    public static TreeMap getGimmicks()
    {
        if(gimmicks == null)
            loadGimmicks();
        return gimmicks;
    }

    static 
    {
        documents = ConfigRegistry.getInstance().getPathConfig();
        DISPLAYED_NAME = new String("displayed_name");
        gimmicks = null;
    }

    private static TreeMap gimmicks;
    protected static final PathConfig documents;
    public static final String DISPLAYED_NAME;
}
