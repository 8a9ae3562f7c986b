// Stand-in for the map SDK's LatLngBounds (the SDK is not served by any registry here): the south-west and north-east corners.
package org.neshan.common.model;

public class LatLngBounds {
    private final LatLng southwest;
    private final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
