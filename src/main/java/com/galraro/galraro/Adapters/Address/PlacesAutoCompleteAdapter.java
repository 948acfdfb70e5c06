/*
 * Fills a RecyclerView with address suggestions from the Places client. The Filter's
 * performFiltering runs on a worker thread, blocks on a predictions request and builds
 * PlaceAutocomplete items. publishResults then replaces mResultList on the main thread and
 * redraws. A tap reads the item at its adapter position, fetches that place's details
 * asynchronously and passes the Place to the ClickListener. mResultList is the only state shared
 * between filtering, binding and clicks.
 */
package com.galraro.galraro.Adapters.Address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.galraro.MaryBrowns.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Address suggestions for the typed text from the Places client. Filtering asks for predictions
 * in the background; a tapped suggestion is fetched as a Place (name and coordinates) and handed
 * to the ClickListener. Places.initialize must have run before this adapter is made.
 */
public class PlacesAutoCompleteAdapter extends RecyclerView.Adapter<PlacesAutoCompleteAdapter.PredictionHolder> implements Filterable {

    /**
     * Receives the fetched Place, not the suggestion. It is called only when the detail fetch
     * succeeds.
     */
    public interface ClickListener {
        void click(Place place);
    }

    private final Context mContext;
    private final PlacesClient placesClient;
    /**
     * This list is replaced as a whole by each published result and is never changed in place.
     */
    private ArrayList<PlaceAutocomplete> mResultList = new ArrayList<>();
    private ClickListener clickListener;

    public PlacesAutoCompleteAdapter(Context context) {
        mContext = context;
        placesClient = Places.createClient(context);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each query asks the Places client for predictions; an empty or failed query clears the
     * list.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<PlaceAutocomplete> predictions = new ArrayList<>();
                // A null or empty query sends no request and yields an empty list, which clears
                // the suggestions.
                if (constraint != null && constraint.length() > 0) {
                    predictions = getPredictions(constraint);
                }
                results.values = predictions;
                results.count = predictions.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering always stores an ArrayList of PlaceAutocomplete, so the cast
                // holds. Null results give an empty list.
                mResultList = results != null && results.values != null
                        ? (ArrayList<PlaceAutocomplete>) results.values : new ArrayList<>();
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Runs on the filter's worker thread and waits for the client's answer.
     */
    private ArrayList<PlaceAutocomplete> getPredictions(CharSequence constraint) {
        // Each call makes a new session token, so no two queries share a session.
        ArrayList<PlaceAutocomplete> resultList = new ArrayList<>();
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(constraint.toString())
                .setSessionToken(AutocompleteSessionToken.newInstance())
                .build();
        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);
        try {
            // Blocks for up to 60 seconds. A failure, timeout or interruption is printed and
            // whatever items were added so far are returned, so a failed request usually returns
            // an empty list.
            FindAutocompletePredictionsResponse response = Tasks.await(task, 60, TimeUnit.SECONDS);
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                // Passing null as the style returns the text without highlighted matches. The
                // primary text becomes area and the full text becomes address.
                resultList.add(new PlaceAutocomplete(prediction.getPlaceId(),
                        prediction.getPrimaryText(null).toString(),
                        prediction.getFullText(null).toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    @NonNull
    @Override
    public PredictionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.place_recycler_item_layout, viewGroup, false);
        return new PredictionHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull PredictionHolder mPredictionHolder, final int i) {
        // The full text goes in the address view and the main line goes in the area view.
        mPredictionHolder.address.setText(mResultList.get(i).address);
        mPredictionHolder.area.setText(mResultList.get(i).area);
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    public class PredictionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView address;
        private final TextView area;

        PredictionHolder(View itemView) {
            super(itemView);
            area = itemView.findViewById(R.id.place_area);
            address = itemView.findViewById(R.id.place_address);
            itemView.setOnClickListener(this);
        }

        /**
         * Fetches the tapped suggestion's name, address and coordinates, then reports the place.
         */
        @Override
        public void onClick(View v) {
            // The position can be NO_POSITION during a layout change, or past the end if a newer
            // result replaced the list after this row was bound.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || position >= mResultList.size()) {
                return;
            }
            PlaceAutocomplete item = mResultList.get(position);
            List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
            FetchPlaceRequest request = FetchPlaceRequest.newInstance(item.placeId, placeFields);
            // If the fetch fails, the error is only printed and the listener is not called. A
            // listener set after the tap but before the answer arrives still receives the place.
            placesClient.fetchPlace(request).addOnSuccessListener(response -> {
                if (clickListener != null) {
                    clickListener.click(response.getPlace());
                }
            }).addOnFailureListener(Throwable::printStackTrace);
        }
    }

    /**
     * One suggestion: its place id, its main line and the full address.
     */
    public static class PlaceAutocomplete {
        /**
         * area holds the prediction's primary text and address holds its full text, with both
         * plain strings.
         */
        public final String placeId;
        public final String area;
        public final String address;

        PlaceAutocomplete(String placeId, String area, String address) {
            this.placeId = placeId;
            this.area = area;
            this.address = address;
        }
    }
}
