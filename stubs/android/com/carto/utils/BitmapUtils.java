// Stand-in for the Carto map engine's BitmapUtils (used by the map SDK, not served by any registry here).
package com.carto.utils;

import com.carto.graphics.Bitmap;

public class BitmapUtils {

    public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap bitmap) {
        return new Bitmap(bitmap);
    }
}
