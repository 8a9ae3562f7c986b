// Stand-in for the map SDK's PolylineEncoding (the SDK is not served by any registry here): decodes Google's encoded polyline format.
package org.neshan.common.utils;

import org.neshan.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineEncoding {

    // Each coordinate is a zig-zag encoded delta in 1e-5 degrees, written as 5-bit chunks offset by 63.
    public static List<LatLng> decode(String encoded) {
        List<LatLng> path = new ArrayList<>();
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int i = 0; i < 2; i++) {
                int result = 0, shift = 0, b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                delta[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }
}
