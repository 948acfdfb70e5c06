/*
 * Filters a list of places for StoreLocationAdapter by typed text. performFiltering keeps places
 * whose name, city or state contains the text, ignoring case. When the shared business tab value
 * is FAVOURITE_BUSINESSES, it keeps only the places marked favourite. publishResults hands the
 * resulting list to the adapter and refreshes it.
 */
package com.galraro.galraro.Fragments.Location;

import android.widget.Filter;

import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.Adapters.Location.StoreLocationAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationFilter extends Filter {
    /**
     * The full list; a filtered result is always a new list, so this one is never changed here.
     */
    private List<Place> placeList;
    private StoreLocationAdapter storeLocationAdapter;

    public LocationFilter(List<Place> placeList, StoreLocationAdapter storeLocationAdapter) {
        this.storeLocationAdapter = storeLocationAdapter;
        this.placeList = placeList;
    }

    //FILTERING OCCURS
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        //CHECK CONSTRAINT VALIDITY
        if (constraint != null && constraint.length() > 0) {
            //CHANGE TO UPPER
            constraint = constraint.toString().toUpperCase();
            // Both sides are uppercased, so the text "street" becomes "STREET" and matches a place
            // named "Main Street".
            ArrayList<Place> filteredPlace = new ArrayList<>();
            //STORE OUR FILTERED PLACES
            for (int i = 0; i < placeList.size(); i++) {
                if (placeList.get(i).getName().toUpperCase().contains(constraint) || placeList.get(i).getCity().toUpperCase().contains(constraint) || placeList.get(i).getState().toUpperCase().contains(constraint)) {
                    // Read again for each matching place, on the filter's worker thread; the tab
                    // value must be non-null whenever the text is non-empty and some place
                    // matches.
                    String selectedRequestTab = BusinessServiceManager.getBusinessTabValueObservable().getValue();
                    if (selectedRequestTab.equalsIgnoreCase("FAVOURITE_BUSINESSES")) {
                        if (placeList.get(i).getFavourite()) {
                            filteredPlace.add(placeList.get(i));
                        }

                    } else {
                        filteredPlace.add(placeList.get(i));
                    }

                }

            }
            results.count = filteredPlace.size();
            results.values = filteredPlace;
        } else {
            // Null or empty text returns this list object itself, not a copy, and skips the
            // favourites check.
            results.count = placeList.size();
            results.values = placeList;
        }
        return results;
    }




    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the main thread; the adapter gets either a new filtered list or the original
        // list object.
        storeLocationAdapter.setPlaceList((List<Place>) results.values);
        storeLocationAdapter.notifyDataSetChanged();

    }
}
