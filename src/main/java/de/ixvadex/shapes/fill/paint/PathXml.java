package de.ixvadex.shapes.fill.paint;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class PathXml
{
	/**
	 * Only "p" children with numeric "x" and "y" attributes and "c" children are read, and others
	 * are skipped. A "p" without either attribute fails on null. Points pass through
	 * PathShape.lineTo, so they are rounded and repeated points are dropped; a "c" closes the
	 * outline drawn so far, as writePath saved it.
	 */
	public static PathShape parsePath(Node graphics2D)
	{
		PathShape path = new PathShape();
		
		NodeList drawablesNodes;
		int childCount;
		
		/* Let's do all subnodes... */
		drawablesNodes = graphics2D.getChildNodes();
		childCount = drawablesNodes.getLength();
		
		for(int n = 0;n < childCount;n++)
		{
			Node drawableItem;
			
			/* Get the subnode */
			drawableItem = drawablesNodes.item(n);
			if("p".equals(drawableItem.getNodeName()))
			{
				double mouseX, mouseY;
				NamedNodeMap attributes;
				Node valueNode;
				
				/* Load each value */
				attributes = drawableItem.getAttributes();
				valueNode = attributes.getNamedItem("x");
				mouseX = Double.parseDouble(valueNode.getNodeValue());
				valueNode = attributes.getNamedItem("y");
				mouseY = Double.parseDouble(valueNode.getNodeValue());
				
				/* Add the point to the path */
				path.lineTo(mouseX, mouseY);
			}
			else if("c".equals(drawableItem.getNodeName()))
			{
				/* Close the outline: PathShape.closePath marks the path closed, but closes it only once */
				path.closePath();
				path.getPath().closePath();
			}
		}
		
		return path;
	}

	/**
	 * Every segment is written as a "p" point using only its first coordinate pair; the close
	 * segment, which carries no point, is written as a "c".
	 */
	public final void writePath(PathShape pathData, Element graphics2D)
	{
		if(pathData == null)
			return;
		
		/* Create the node holding the points of the path */
		Element gWrap = graphics2D.getOwnerDocument().createElement("gp");
		
		graphics2D.appendChild(gWrap);
		
		/* Write each point of the path */
		GeneralPath path = pathData.getPath();
		PathIterator iterator = path.getPathIterator(null);
		double[] data = new double[2];
	
		while(!iterator.isDone())
		{
			/* Get the path item */
			int type = iterator.currentSegment(data);
			
			/* Create a new point, or the close of the outline */
			Element point = gWrap.getOwnerDocument().createElement(type == PathIterator.SEG_CLOSE ? "c" : "p");
			if(type != PathIterator.SEG_CLOSE)
			{
				point.setAttribute("x", Double.toString(data[0]));
				point.setAttribute("y", Double.toString(data[1]));
			}
	
			gWrap.appendChild(point);
			iterator.next();
		}
	}
}
