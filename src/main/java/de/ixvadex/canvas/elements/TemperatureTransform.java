package de.ixvadex.canvas.elements;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.ShapeBase;

import org.w3c.dom.Node;

/**
 * Reads the bounds of a page element from its XML node.
 */
public class TemperatureTransform
{
	public Bounds parse(Node node)
	{
		// A new bounds object is built from the node on every call.
		return new ShapeBase(node);
	}
}
