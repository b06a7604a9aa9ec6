/*
 * Reads stroke settings from an XML element, builds a BasicStroke scaled by a given factor, and
 * writes the settings back as XML. Width, cap and join are required integer attributes; offset and
 * limit are optional floats defaulting to 0 and 1. Dash lengths come from the i children of a dash
 * child. writeTo always writes offset and limit, so an element written by it reads back with the
 * same values.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.basic.xml.XmlNode;

import java.awt.BasicStroke;
import java.awt.Stroke;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class DashStroke implements XmlNode {
    public static final String typeName;
    /**
     * Element name taken from the parsed node and reused by writeTo, so a written stroke keeps the
     * name it was read under rather than typeName.
     */
    private String nodeName;
    private final int width;
    private final int cap;
    private final int join;
    private final float[] dashArray;
    private float dashOffset = 0.0F;
    private float miterLimit = 1.0F;

    static {
        typeName = new String("stroke");
    }

    public DashStroke(Node node) {
        this.nodeName = node.getNodeName();
        NamedNodeMap namedNodeMap = node.getAttributes();
        // A missing w, cap or join attribute makes getNamedItem return null and the read fails.
        // Values that are not numbers throw NumberFormatException.
        int width = Integer.parseInt(namedNodeMap.getNamedItem("w").getNodeValue());
        int cap = Integer.parseInt(namedNodeMap.getNamedItem("cap").getNodeValue());
        int join = Integer.parseInt(namedNodeMap.getNamedItem("join").getNodeValue());
        float dashOffset = 0;
        float miterLimit = 1;
        Node attributeNode = namedNodeMap.getNamedItem("offset");
        if (attributeNode != null) {
            dashOffset = Float.parseFloat(attributeNode.getNodeValue());
        }
        attributeNode = namedNodeMap.getNamedItem("limit");
        if (attributeNode != null) {
            miterLimit = Float.parseFloat(attributeNode.getNodeValue());
        }
        NodeList childNodes = node.getChildNodes();
        float[] dashArray = null;
        int count = childNodes.getLength();

        for (int i = 0; i < count; ++i) {
            Node dashNode = childNodes.item(i);
            // Each dash child with at least one i value replaces the array, so the last non-empty
            // one wins. An empty dash child leaves the array as it was.
            if (dashNode.getNodeName().equals("dash")) {
                NodeList dashArrayNodes = dashNode.getChildNodes();
                int arrayNodesCount = dashArrayNodes.getLength();
                ArrayList dashList = new ArrayList();

                for (int j = 0; j < arrayNodesCount; ++j) {
                    Node currentArrayNode = dashArrayNodes.item(j);
                    if (currentArrayNode.getNodeName().equals("i")) {
                        dashList.add(Float.valueOf(Float.parseFloat(currentArrayNode.getTextContent())));
                    }
                }

                int dashArraySize = dashList.size();
                // No values means no dashing, rather than an empty array.
                if (dashArraySize > 0) {
                    dashArray = new float[dashArraySize];
                    for (int j = 0; j < dashArraySize; ++j) {
                        dashArray[j] = ((Float) dashList.get(j)).floatValue();
                    }
                }
            }
        }

        this.width = width;
        this.cap = cap;
        this.join = join;
        this.miterLimit = miterLimit;
        this.dashArray = dashArray;
        this.dashOffset = dashOffset;
    }

    public final Stroke createStroke(double scale) {
        // The width is scaled and then truncated: width 3 at scale 1.5 gives 4.5 and then 4.
        int width = (int) (scale * this.width);
        float miterLimit = this.miterLimit;
        if (this.dashArray != null) {
            int arraySize = this.dashArray.length;
            float[] dashArray = new float[arraySize];

            for (int i = 0; i < arraySize; ++i) {
                // Dash lengths and the offset scale with the width, so [4, 2] at 1.5 becomes [6,
                // 3]. The miter limit is a ratio and stays unscaled.
                dashArray[i] = (float) scale * this.dashArray[i];
            }

            float dashOffset = (float) scale * this.dashOffset;
            // cap and join are passed straight to BasicStroke, which throws
            // IllegalArgumentException for values that are not its constants.
            return new BasicStroke(width, this.cap, this.join, miterLimit, dashArray, dashOffset);
        } else {
            // The three-argument BasicStroke constructor applies its own miter limit of 10, so the
            // stored limit only affects dashed strokes.
            return new BasicStroke(width, this.cap, this.join);
        }
    }

    public final String getTagName() {
        return typeName;
    }

    public final Element writeTo(Node parent, Document doc) {
        Element strokeElement = doc.createElement(this.nodeName);
        strokeElement.setAttribute("w", Integer.toString(this.width));
        strokeElement.setAttribute("cap", Integer.toString(this.cap));
        strokeElement.setAttribute("join", Integer.toString(this.join));
        // Float.toString output such as 0.0 parses back with Float.parseFloat in the constructor.
        strokeElement.setAttribute("offset", Float.toString(this.dashOffset));
        strokeElement.setAttribute("limit", Float.toString(this.miterLimit));
        if (this.dashArray != null) {
            int dashArrayLength = this.dashArray.length;
            Element dashArrayElement = doc.createElement("dash");

            for (int i = 0; i < dashArrayLength; ++i) {
                Element valueElement = doc.createElement("i");
                valueElement.setTextContent(String.valueOf(this.dashArray[i]));
                dashArrayElement.appendChild(valueElement);
            }

            strokeElement.appendChild(dashArrayElement);
        }

        parent.appendChild(strokeElement);
        return strokeElement;
    }
}
