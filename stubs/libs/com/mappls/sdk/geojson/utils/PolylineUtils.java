// Small working replacement (stubs/libs, map SDK): decodes an encoded polyline into points.
package com.mappls.sdk.geojson.utils;

import com.mappls.sdk.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public final class PolylineUtils {

    private PolylineUtils() {
    }

    /** Decodes an encoded polyline whose coordinates carry the given number of decimal places. */
    public static List<Point> decode(String encoded, int precision) {
        double factor = Math.pow(10, precision);
        List<Point> points = new ArrayList<>();
        int index = 0;
        long lat = 0;
        long lng = 0;
        while (index < encoded.length()) {
            long[] next = new long[2];
            for (int k = 0; k < 2; k++) {
                long result = 0;
                int shift = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (long) (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                next[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += next[0];
            lng += next[1];
            points.add(Point.fromLngLat(lng / factor, lat / factor));
        }
        return points;
    }
}
