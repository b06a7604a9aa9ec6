/*
 * Holds grid colour, stroke and spacing, rounds coordinates to the nearest grid multiple while
 * snapping is on, and creates GridItem renderers that use the model both as their style and as
 * their wrapped bounds.
 */
package de.ixvadex.canvas.items;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.SizedElement;

import java.awt.Color;
import java.awt.Stroke;

public final class GridModel extends SizedElement 
{
	Stroke stroke;	
	Color color;
	double spacing;
	boolean snap = true;

	public GridModel( Color color , Stroke stroke){
		this.stroke= stroke;
		this.color= color;
		}	
	
	public final void setSnap( boolean s ) { snap = s; }
		
	public final double snapToGrid(double d) {
		if( !snap ) return d;
		// With spacing 10, 23 becomes round(2.3) * 10 = 20 and 26 becomes 30.
		return Math.round( d/spacing) * spacing;
	}

	public final ScaledElement createRenderer(Measurable t) {
		return new GridItem( this, this, t);
	}

	public final void setSpacing(double d) {
		spacing = d;
		markDirty(14);
	}

	public final boolean isSnap() { return snap; }

	/**
	 * The grid covers the given page area.
	 */
	public final void setPageSize(Bounds page) {
		// The position passed is the page centre, with rotation 0.
		setGeometry(page.getCenterX(), page.getCenterY(), page.getWidth(), page.getHeight(), 0);
	}

	public final String getLabel() { return null; }

}
