// Stand-in for the Carto map engine's MarkerStyleBuilder (used by the map SDK, not served by any registry here).
package com.carto.styles;

import com.carto.graphics.Bitmap;

public class MarkerStyleBuilder {
    private float size;
    private Bitmap bitmap;
    private AnimationStyle animationStyle;

    public float getSize() { return size; }

    public void setSize(float size) { this.size = size; }

    public Bitmap getBitmap() { return bitmap; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public AnimationStyle getAnimationStyle() { return animationStyle; }

    public void setAnimationStyle(AnimationStyle animationStyle) { this.animationStyle = animationStyle; }

    public MarkerStyle buildStyle() { return new MarkerStyle(); }
}
