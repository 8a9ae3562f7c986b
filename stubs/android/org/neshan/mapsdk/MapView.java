// Stand-in for the map SDK's MapView (the SDK is not served by any registry here): a plain view that keeps the
// markers, polylines, camera and listeners it is given and draws nothing of a real map.
package org.neshan.mapsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.carto.core.ScreenBounds;

import org.neshan.common.model.LatLng;
import org.neshan.common.model.LatLngBounds;
import org.neshan.mapsdk.model.Marker;
import org.neshan.mapsdk.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    public interface OnMarkerClickListener {
        void OnMarkerClicked(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void OnInfoWindowClick(Marker marker);
    }

    /** The map's display settings; only the logo margins are set by the app. */
    public static class Settings {
        private int logoMarginX;
        private int logoMarginY;

        public void setNeshanLogoMargins(int x, int y) {
            logoMarginX = x;
            logoMarginY = y;
        }
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Settings settings = new Settings();
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private LatLng cameraTarget;
    private LatLngBounds cameraBounds;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Settings getSettings() { return settings; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }

    public void addMarker(Marker marker) { markers.add(marker); }

    public void removeMarker(Marker marker) { markers.remove(marker); }

    public void clearMarkers() { markers.clear(); }

    public void addPolyline(Polyline polyline) { polylines.add(polyline); }

    public void removePolyline(Polyline polyline) { polylines.remove(polyline); }

    public void moveCamera(LatLng target, float durationSeconds) {
        cameraTarget = target;
        cameraBounds = null;
    }

    public void moveToCameraBounds(LatLngBounds bounds, ScreenBounds screenBounds, boolean integerZoom, float durationSeconds) {
        cameraBounds = bounds;
        cameraTarget = null;
    }
}
