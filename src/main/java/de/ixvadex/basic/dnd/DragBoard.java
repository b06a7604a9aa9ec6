/*
 * Holds a single shared drag-and-drop payload: setData stores a TextTransferable in a volatile
 * field so other threads see the latest value, and getData returns its text.
 */
package de.ixvadex.basic.dnd;

public final class DragBoard 
{
  private volatile TextTransferable data;
  
  private static final DragBoard instance;
  static
  {
    instance = new DragBoard();
  }   
  
  private DragBoard()
  {
    
  }
  
  public final void setData(TextTransferable data)
  {
    this.data = data;
  } 
  public final String getData()
  {
    if(data == null)
    {
      System.out.println("no drag data");
      return null;
    } 
    return this.data.getContent();
  } 
  
  public static DragBoard getInstance()
  {
    return instance;
  } 
}
