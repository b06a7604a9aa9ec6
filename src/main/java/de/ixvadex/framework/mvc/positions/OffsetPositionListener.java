/*
 * Shifts each position call by a fixed row and column offset before forwarding it to the wrapped
 * listener. Until setOffset is called both offsets are 0, so calls pass through unchanged. Offsets
 * can be changed at any time and apply to later calls only.
 */
package de.ixvadex.framework.mvc.positions;

/**
 * Forwards every call to another listener with the configured offsets added.
 */
public final class OffsetPositionListener
        implements PositionListener
{
    private int rowOffset;
    private int columnOffset;
    private PositionListener listener;
    
    public OffsetPositionListener(final PositionListener listener)
    {
        super();
        this.listener = listener;
    }
    
    /**
     * Example: after setOffset(2, 3), setCell(1, 1) reaches the wrapped listener as setCell(3, 4).
     */
    public void setOffset(final int rowOffset, final int columnOffset)
    {
        this.rowOffset = rowOffset;
        this.columnOffset = columnOffset;
    }
    
    /**
     * The addition uses int arithmetic, so values near Integer.MAX_VALUE wrap around, and a null
     * wrapped listener throws NullPointerException here and in each method below.
     */
    public void setCell(int row, int col)
    {
        row += this.rowOffset;
        col += this.columnOffset;
        this.listener.setCell(row, col);
    }
    
    public void setRow(int row, int col)
    {
        row += this.rowOffset;
        col += this.columnOffset;
        this.listener.setRow(row, col);
    }
    
    public void setColumn(int row, int col)
    {
        row += this.rowOffset;
        col += this.columnOffset;
        this.listener.setColumn(row, col);
    }
    
    public void setSpan(int row, int col)
    {
        row += this.rowOffset;
        col += this.columnOffset;
        this.listener.setSpan(row, col);
    }
    
    public void setStart(int row, int col)
    {
        row += this.rowOffset;
        col += this.columnOffset;
        this.listener.setStart(row, col);
    }
    
    public void setEnd(int row, int col)
    {
        row += this.rowOffset;
        col += this.columnOffset;
        this.listener.setEnd(row, col);
    }
    
    public void setFocus(int row, int col)
    {
        row += this.rowOffset;
        col += this.columnOffset;
        this.listener.setFocus(row, col);
    }
    
    public void setSelection(int row, int col)
    {
        row += this.rowOffset;
        col += this.columnOffset;
        this.listener.setSelection(row, col);
    }
}
