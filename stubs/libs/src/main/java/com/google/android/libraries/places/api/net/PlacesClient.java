// Stand-in for the Places SDK's PlacesClient: searches the stand-in backend's own address data
// over HTTPS with OkHttp instead of Google's:
//   GET https://api.ordering.example/consumer/v2/places/autocomplete?input=<q>
//       -> {"predictions":[{"place_id","primary_text","secondary_text","full_text"}]}
//   GET https://api.ordering.example/consumer/v2/places/details?place_id=<id>
//       -> {"place":{"id","name","address","lat","lng"}}
// The tasks complete on OkHttp's threads; an HTTP or JSON failure fails the task.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Here a class with a public constructor that needs no setup, whereas in the Places SDK
 * PlacesClient is an interface obtained from Places.createClient after Places.initialize.
 */
public final class PlacesClient {
    private static final String BASE = "https://api.ordering.example/consumer/v2/places/";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public PlacesClient() {
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        // The request's session token is never sent, while the Places SDK uses it to group a
        // session's autocomplete requests.
        String query = request.query == null ? "" : request.query;
        HttpUrl url = HttpUrl.get(BASE + "autocomplete").newBuilder().addQueryParameter("input", query).build();
        return get(url, json -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray("predictions")) {
                JsonObject p = item.getAsJsonObject();
                predictions.add(new AutocompletePrediction(text(p, "place_id"), text(p, "primary_text"),
                        text(p, "secondary_text"), text(p, "full_text"), query));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        HttpUrl url = HttpUrl.get(BASE + "details").newBuilder().addQueryParameter("place_id", request.placeId).build();
        return get(url, json -> {
            JsonObject p = json.getAsJsonObject("place");
            List<Place.Field> fields = request.fields;
            LatLng latLng = new LatLng(p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            return new FetchPlaceResponse(new Place(
                    fields.contains(Place.Field.ID) ? text(p, "id") : null,
                    fields.contains(Place.Field.NAME) ? text(p, "name") : null,
                    fields.contains(Place.Field.ADDRESS) ? text(p, "address") : null,
                    fields.contains(Place.Field.LAT_LNG) ? latLng : null));
        });
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static <T> Task<T> get(HttpUrl url, Function<JsonObject, T> parse) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                source.setException(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + url);
                    }
                    source.setResult(parse.apply(JsonParser.parseString(body.string()).getAsJsonObject()));
                } catch (IOException | RuntimeException e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }
}
