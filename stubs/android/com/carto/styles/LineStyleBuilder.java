// Stand-in for the Carto map engine's LineStyleBuilder (used by the map SDK, not served by any registry here).
package com.carto.styles;

public class LineStyleBuilder {
    private int color;
    private float width;

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public float getWidth() { return width; }

    public void setWidth(float width) { this.width = width; }

    public LineStyle buildStyle() { return new LineStyle(); }
}
