// Stand-in for the Places SDK's FetchPlaceRequest: which place, and which of its fields.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;
import java.util.List;

public final class FetchPlaceRequest {
    final String placeId;
    final List<Place.Field> fields;

    private FetchPlaceRequest(String placeId, List<Place.Field> fields) {
        this.placeId = placeId;
        this.fields = fields;
    }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> placeFields) {
        return new FetchPlaceRequest(placeId, placeFields);
    }
}
