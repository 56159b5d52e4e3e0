/*
 * Tests whether two points given in degrees lie within 100 km of each other on a sphere of radius
 * 6371 km.
 */
package com.britedex.dizhenyujingpro.util;

/**
 * 两点间的球面距离（haversine 公式）。
 */
public class LocationUtils {
    private static final double EARTH_RADIUS_KM = 6371.0;

    //纬度在前，经度在后，单位为度
    public static boolean isWithin100Km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double distance = 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
        // The bound is inclusive: 0.899° of latitude is 99.96 km (true), and 0.9° is 100.08 km
        // (false).
        return distance <= 100;
    }
}
