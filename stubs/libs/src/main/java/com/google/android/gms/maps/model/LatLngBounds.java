// Stand-in for Google Maps' LatLngBounds: the app only gathers points into its Builder.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    private LatLngBounds() {
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            // Plain minimum and maximum here, unlike Google's builder, which can span the
            // antimeridian.
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }
    }
}
