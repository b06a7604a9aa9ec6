/*
 * Rebuilds an RtfTextItem from an element written by RtfTextItem.writeXml, restoring id, revision,
 * fit state and preview depth, then builds its editor.
 */
package de.ixvadex.doc.layout.page.content.text;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class RtfTextItemLoader
{
  public static RtfTextItem load(final Node p_xml,
      final TextPlaceholder p_owner)
  {
    NamedNodeMap attributes = p_xml.getAttributes();
    // id and prea are required: if either is missing, getNamedItem returns null and the call
    // throws. v and st are optional and keep the item's defaults.
    int id = Integer.parseInt(attributes.getNamedItem("id").getNodeValue());

    RtfTextItem result = new RtfTextItem(p_owner, id);

    Node child = attributes.getNamedItem("v");
    if (child != null)
    {
      result.setRevision(Integer.parseInt(child.getNodeValue()));
    }

    child = attributes.getNamedItem("st");
    if (child != null)
    {
      result.setFitState(Integer.parseInt(child.getNodeValue()));
    }

    result.setPreviewDepth(Integer.parseInt(attributes.getNamedItem("prea")
        .getNodeValue()));

    // Runs last so the editor starts with the restored revision.
    result.initEditor();

    return result;
  }

}
