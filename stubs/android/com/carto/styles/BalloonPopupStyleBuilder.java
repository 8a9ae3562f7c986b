// Stand-in for the Carto map engine's BalloonPopupStyleBuilder (used by the map SDK, not served by any registry here).
package com.carto.styles;

import com.carto.graphics.Bitmap;

public class BalloonPopupStyleBuilder {
    private Bitmap leftImage;
    private int leftColor;
    private int cornerRadius;
    private int titleFontSize;
    private BalloonPopupMargins titleMargins;

    public Bitmap getLeftImage() { return leftImage; }

    public void setLeftImage(Bitmap leftImage) { this.leftImage = leftImage; }

    public int getLeftColor() { return leftColor; }

    public void setLeftColor(int leftColor) { this.leftColor = leftColor; }

    public int getCornerRadius() { return cornerRadius; }

    public void setCornerRadius(int cornerRadius) { this.cornerRadius = cornerRadius; }

    public int getTitleFontSize() { return titleFontSize; }

    public void setTitleFontSize(int titleFontSize) { this.titleFontSize = titleFontSize; }

    public BalloonPopupMargins getTitleMargins() { return titleMargins; }

    public void setTitleMargins(BalloonPopupMargins titleMargins) { this.titleMargins = titleMargins; }

    /**
     * Returns an empty style that ignores every setting above, whereas Carto's builder applies
     * them.
     */
    public BalloonPopupStyle buildStyle() { return new BalloonPopupStyle(); }
}
