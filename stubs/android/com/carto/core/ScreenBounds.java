// Stand-in for the Carto map engine's ScreenBounds (used by the map SDK, not served by any registry here): a screen rectangle.
package com.carto.core;

public class ScreenBounds {
    private final ScreenPos min;
    private final ScreenPos max;

    public ScreenBounds(ScreenPos min, ScreenPos max) {
        this.min = min;
        this.max = max;
    }
}
