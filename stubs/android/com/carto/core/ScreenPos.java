// Stand-in for the Carto map engine's ScreenPos (used by the map SDK, not served by any registry here): a point on the screen.
package com.carto.core;

public class ScreenPos {
    private final float x;
    private final float y;

    public ScreenPos(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
