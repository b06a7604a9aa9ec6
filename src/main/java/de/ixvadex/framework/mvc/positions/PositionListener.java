/*
 * Callbacks that each receive a row and a column, for cell, row, column, span, start, end, focus
 * and selection positions.
 */
package de.ixvadex.framework.mvc.positions;

/**
 * Receives position updates as coordinate pairs.
 */
public interface PositionListener
{
    void setCell(int row, int column);
    void setRow(int row, int column);
    void setColumn(int row, int column);
    void setSpan(int row, int column);
    void setStart(int row, int column);
    void setEnd(int row, int column);
    void setFocus(int row, int column);
    void setSelection(int row, int column);
}
