/*
 * Connects loyalty requests to the UI. Each call starts a request through LoyaltyServiceManager,
 * observes the returned event through a MediatorLiveData and republishes the result. On success,
 * the model is stored in the manager's static field, loyaltyObservable is updated and a value is
 * pushed to a mediator. On error, the message string is pushed instead. Observers of the mediators
 * therefore receive plain Object values and must check their type.
 */
package com.galraro.galraro.APILayer.Loyalty;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galraro.galraro.APILayer.HomeFeed.HomeFeedViewModel;

public class LoyaltyViewModel extends AndroidViewModel {
    private MutableLiveData<LoyaltyModel> loyaltyObservable = new MutableLiveData<>();
    /**
     * Emits either the loyaltyObservable LiveData itself on success or an error String.
     */
    private MediatorLiveData<Object> loyaltyModelMediatorLiveData = new MediatorLiveData<>();

    public LoyaltyViewModel(Application application) {
        super(application);
    }

    public void getLoyalty(final Context context) {
        LiveData<LoyaltyModelData> source = LoyaltyServiceManager.getLoyaltyApi(context);
        // Each call adds another event as a source, and earlier sources are never removed. A
        // source only forwards values while the mediator has an active observer.
        loyaltyModelMediatorLiveData.addSource(source, new Observer<LoyaltyModelData>() {
            @Override
            public void onChanged(LoyaltyModelData loyaltyModelData) {
                if (loyaltyModelData.getLoyalty() != null) {
                    setloyalty(loyaltyModelData.getLoyalty());
                    loyaltyObservable.setValue(loyaltyModelData.getLoyalty());
                    // On success the mediator's value is the LiveData holder, not the model
                    // itself, so observers read the model from it with getValue.
                    loyaltyModelMediatorLiveData.setValue(loyaltyObservable);
                } else if (loyaltyModelData.getError() != null) {
                    loyaltyModelMediatorLiveData.setValue(loyaltyModelData.getError());
                }
            }
        });
    }

    public void getLoyaltyApiBasedOnBusinessId(final Context context, Integer business_id) {
        LiveData<LoyaltyModelData> source = LoyaltyServiceManager.getLoyaltyApiBasedOnBusinessId(context, business_id);
        // Posts into the merger of the activity-scoped HomeFeedViewModel (the context must be a
        // FragmentActivity), so its observers get loyalty results mixed with other feed data.
        MediatorLiveData<Object> liveDataMerger = new ViewModelProvider((FragmentActivity) context).get(HomeFeedViewModel.class).getLiveDataMerger();
        liveDataMerger.addSource(source, new Observer<LoyaltyModelData>() {
            @Override
            public void onChanged(LoyaltyModelData loyaltyModelData) {
                if (loyaltyModelData.getLoyalty() != null) {
                    setloyalty(loyaltyModelData.getLoyalty());
                    liveDataMerger.removeSource(loyaltyObservable);
                    // The value is set before the source is re-added, so the new source passes
                    // this model on to the merger. The merger's observers therefore get the
                    // LoyaltyModel itself, not the holder that getLoyalty pushes.
                    loyaltyObservable.setValue(loyaltyModelData.getLoyalty());
                    // Adding the same source a second time with a new lambda observer makes
                    // addSource throw IllegalArgumentException, so the source is removed above
                    // before it is added again.
                    liveDataMerger.addSource(loyaltyObservable, o -> liveDataMerger.setValue(o));
                } else if (loyaltyModelData.getError() != null) {
                    // Errors go to the merger as a plain String.
                    liveDataMerger.setValue(loyaltyModelData.getError());
                }
            }
        });
    }

    /**
     * Stores the model in the manager's static field, so code holding any manager instance can
     * read the latest loyalty result.
     */
    private void setloyalty(LoyaltyModel loyalty) {
        LoyaltyServiceManager.getLoyaltyServiceInstance(getApplication()).setLoyalty(loyalty);
    }

    public MutableLiveData<LoyaltyModel> getLoyaltyObservable() {
        return loyaltyObservable;
    }

    public MediatorLiveData<Object> getLoyaltyModelMediatorLiveData() {
        return loyaltyModelMediatorLiveData;
    }
}
