/*
 * Shows the loyalty offers tab as a RecyclerView. Its rows come from feed types loaded from an
 * asset JSON and rendered by OfferCustomFeedTypeAdapter. On view creation it builds the adapter
 * and reads the cached loyalty model and offers list, fetching offers when the list is empty. It
 * then logs a loyalty-open analytics event and observes the offers LiveData to refresh the offers
 * row as data arrives. The adapter calls back through OfferCallbacks to open the rewards details
 * screen.
 */
package com.galraro.galraro.Fragments.Loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyModel;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyServiceManager;
import com.galraro.galraro.APILayer.Offers.OffersObject;
import com.galraro.galraro.APILayer.Offers.OffersServiceManager;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Offers.RewardsProgramDetailsActivity;
import com.galraro.galraro.Adapters.Offers.OfferCustomFeedTypeAdapter;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAOfferManager;
import com.galraro.galraro.Interface.OfferCallbacks;
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyOffersFragment extends Fragment implements OfferCallbacks {

    private RecyclerView offersCustomFeedRecyclerView;
    private List<OffersObject> offersList = new ArrayList<>();
    /**
     * Static, so the observer and onActivityResult use whichever adapter was built last by any
     * instance of this fragment.
     */
    public static OfferCustomFeedTypeAdapter offerCustomFeedTypeAdapter;
    ArrayList<CustomFeedTypes> offersAdaptorFeedArrayList = new ArrayList<>();
    private LoyaltyModel loyaltyModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loyalty_offers_fragment, container, false);
    }

    public static LoyaltyOffersFragment newInstance() {
        return new LoyaltyOffersFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        offersCustomFeedRecyclerView = view.findViewById(R.id.offersCustomFeedRecyclerView);
        offersCustomFeedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        offersCustomFeedRecyclerView.setNestedScrollingEnabled(false);
        offersCustomFeedRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter must exist before the observer below can notify it. The loyalty model must
        // be read before the analytics call, which receives it.
        setupRecyclerView();
        setupOffersAndLoyaltyData();
        FBAOfferManager.loyaltyOpenEvent(loyaltyModel);

        // offers data binding
        OffersServiceManager.getOffersListLiveData().observe(getViewLifecycleOwner(), new Observer<List<OffersObject>>() {
            @Override
            public void onChanged(List<OffersObject> offers) {
                // Only the adapter's offers row holder is refreshed, not the whole list. The
                // observer is bound to the view lifecycle owner, so it stops once the view is
                // destroyed.
                if (offerCustomFeedTypeAdapter != null) {
                    offerCustomFeedTypeAdapter.notifyOffersListViewHolder();
                }
            }
        });
    }

    private void setupRecyclerView() {
        offersAdaptorFeedArrayList = Utilities.loadOrderAdaptorJSONFromAsset(getActivity(), "OfferAdapter.json");
        offerCustomFeedTypeAdapter = new OfferCustomFeedTypeAdapter(getActivity(), offersAdaptorFeedArrayList, this);
        offersCustomFeedRecyclerView.setAdapter(offerCustomFeedTypeAdapter);
        // Tells the RecyclerView that item changes may change its size, so it re-measures itself.
        offersCustomFeedRecyclerView.setHasFixedSize(false);
    }

    private void setupOffersAndLoyaltyData() {
        loyaltyModel = LoyaltyServiceManager.getLoyaltyServiceInstance(getActivity()).getLoyalty();
        offersList = OffersServiceManager.getOffersList();
        // get offers if no.of offers zero
        if (offersList.size() == 0) {
            // The cast requires the host activity to be a BaseActivity. The fetch result reaches
            // this screen through the LiveData observed in onViewCreated, not through a return
            // value.
            OffersServiceManager.getOffers(((BaseActivity) getActivity()).getActivityWeakReference());
        }

    }

    private void updateOffersAndLoyalty() {
        offerCustomFeedTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 4 with result code 200 triggers a full adapter refresh; any other
        // result is ignored.
        if (requestCode == 4 && resultCode == 200) {
            updateOffersAndLoyalty();
        }
    }

    @Override
    public void OpenRewardsDetail() {
        // Opens the rewards program details screen with no extras.
        startActivity(new Intent(getActivity(), RewardsProgramDetailsActivity.class));
    }
}
