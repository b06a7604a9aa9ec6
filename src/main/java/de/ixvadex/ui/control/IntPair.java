/*
 * Abstract pair of ints with exact matching and a bitwise combination.
 */
package de.ixvadex.ui.control;

public abstract class IntPair
{
    protected int x;
    protected int y;

    public IntPair(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public final boolean matches(int otherX, int otherY)
    {
        return this.x == otherX && this.y == otherY;
    }

    public final int combined()
    {
        // Bitwise OR, not a sum: x=4, y=1 gives 5, while x=3, y=1 gives 3.
        return this.x | this.y;
    }

    public abstract String toString();
}
