/*
 * Holds a cell index and a sub-cell offset for each axis. setCells derives both from a count of
 * sub-cell steps. toString and parse use the same field order, so parse(p.toString()) gives back
 * all four values.
 */
package mobi.almebex.hud.base.grid;

import android.annotation.SuppressLint;

/**
 * Position in a grid of cells, each cell split into a 6x6 subgrid.
 * Serialized as "cellX,offsetX,cellY,offsetY".
 */
public class GridPosition {
    public int cellX;
    public int cellY;

    public int offsetX;
    public int offsetY;

    public GridPosition(int cellX, int cellY, int offsetX, int offsetY) {
        this.cellX = cellX;
        this.cellY = cellY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * The offsets keep Java's default of 0.
     */
    public GridPosition(int cellX, int cellY) {
        this.cellX = cellX;
        this.cellY = cellY;
    }

    public GridPosition() {
    }

    public void setCells(int minorOffsetX, int minorOffsetY) {
        // Uses Java integer division and remainder, so 14 gives cell 2 and offset 2. A negative
        // count such as -1 gives cell 0 and offset -1.
        cellX = minorOffsetX / 6;
        cellY = minorOffsetY / 6;
        offsetX = minorOffsetX % 6;
        offsetY = minorOffsetY % 6;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        return String.format("%d,%d,%d,%d", cellX, offsetX, cellY, offsetY);
    }

    public static GridPosition parse(String value) {
        // parse needs at least four comma-separated integers. Fewer throws
        // ArrayIndexOutOfBoundsException, a non-numeric part throws NumberFormatException, and
        // extra parts are ignored. "2,3,1,0" gives cellX 2, offsetX 3, cellY 1, offsetY 0.
        String[] parts = value.split(",");
        GridPosition result = new GridPosition();
        result.cellX = Integer.parseInt(parts[0]);
        result.offsetX = Integer.parseInt(parts[1]);
        result.cellY = Integer.parseInt(parts[2]);
        result.offsetY = Integer.parseInt(parts[3]);
        return result;
    }
}
