// Stand-in for the Carto map engine's Bitmap (used by the map SDK, not served by any registry here): wraps an Android bitmap.
package com.carto.graphics;

public class Bitmap {
    private final android.graphics.Bitmap androidBitmap;

    public Bitmap(android.graphics.Bitmap androidBitmap) {
        this.androidBitmap = androidBitmap;
    }
}
