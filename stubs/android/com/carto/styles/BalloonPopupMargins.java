// Stand-in for the Carto map engine's BalloonPopupMargins (used by the map SDK, not served by any registry here).
package com.carto.styles;

public class BalloonPopupMargins {
    private final int left, top, right, bottom;

    public BalloonPopupMargins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
