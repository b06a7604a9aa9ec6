/*
 * Fixed lookup of one shared instance of each shape type, where each array index equals that
 * shape's level.
 */
package de.ixvadex.shapes;

public final class ShapeRegistry {

	private static ShapeBase[] shapes = new ShapeBase[] {
		new RectangleShape(0),
		new EllipseShape(1),
		new TriangleShape(2),
		new RoundedRectangleShape(3),
		new StarShape(4)
	};

   public static int getCount() {
	   return shapes.length;	
   }   
    
   public static ShapeBase getShape(int level) {
   	   // Levels at or past the end give null instead of an exception.
   	   if(level >= shapes.length) {
   	   	return null;	
   	   }
   	   return shapes[level];	
   }

}
