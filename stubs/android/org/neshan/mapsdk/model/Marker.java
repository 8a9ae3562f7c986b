// Stand-in for the map SDK's Marker (the SDK is not served by any registry here): a position with its style, title, metadata and info-window style.
package org.neshan.mapsdk.model;

import com.carto.styles.BalloonPopupStyle;
import com.carto.styles.MarkerStyle;

import org.neshan.common.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class Marker {
    private final LatLng latLng;
    private final MarkerStyle style;
    private final Map<String, String> metadata = new HashMap<>();
    private String title;
    private BalloonPopupStyle infoWindowStyle;
    private boolean infoWindowShown;

    public Marker(LatLng latLng, MarkerStyle style) {
        this.latLng = latLng;
        this.style = style;
    }

    public LatLng getLatLng() { return latLng; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public void putMetadata(String key, String value) { metadata.put(key, value); }

    public String getMetadata(String key) { return metadata.get(key); }

    public BalloonPopupStyle getInfoWindowStyle() { return infoWindowStyle; }

    public void setInfoWindowStyle(BalloonPopupStyle infoWindowStyle) { this.infoWindowStyle = infoWindowStyle; }

    public void showInfoWindow() { infoWindowShown = true; }
}
