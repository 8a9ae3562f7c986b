// Stand-in for the map SDK's Polyline (the SDK is not served by any registry here): the points of a line and its style.
package org.neshan.mapsdk.model;

import com.carto.styles.LineStyle;

import org.neshan.common.model.LatLng;

import java.util.ArrayList;

public class Polyline {
    private final ArrayList<LatLng> points;
    private final LineStyle style;

    public Polyline(ArrayList<LatLng> points, LineStyle style) {
        this.points = points;
        this.style = style;
    }
}
