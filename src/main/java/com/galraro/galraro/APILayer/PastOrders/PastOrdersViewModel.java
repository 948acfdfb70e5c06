/*
 * Bridges the past-orders request and the UI: it starts the fetch through PastOrdersServiceManager
 * and turns the events that come back into single-delivery LiveData values or inherited user
 * messages. The result and failure handlers act only on events tagged GET_PAST_ORDER_REQUEST. The
 * network-failure handler reacts to every such event regardless of its tag.
 */
package com.galraro.galraro.APILayer.PastOrders;

import android.app.Application;
import android.content.Context;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.Order.Order;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class PastOrdersViewModel extends SmoothViewModel {

    public PastOrdersViewModel(Application application) {
        super(application);
    }

    public void getPastOrders(Context context) {
        PastOrdersServiceManager.getPastOrders(context);
    }

    /**
     * Emits the filtered past-order list once for each successful response that has data.
     */
    private SingleLiveEvent<List<Order>> getPastOrdersResponseMutableLiveData = new SingleLiveEvent<>();
    /**
     * Carries server-supplied messages from 4xx error bodies; other failures go through the
     * inherited user message instead.
     */
    private SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public SingleLiveEvent<List<Order>> getGetPastOrdersResponseMutableLiveData() {
        return getPastOrdersResponseMutableLiveData;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage.setValue(errorMessage);
    }

    @Subscribe
    public void onEvent(final ApiResultEvent event) {
        if (event.getEnd_point().equals(PastOrdersInterface.GET_PAST_ORDER_REQUEST)) {
            Response<OAV2_PastOrders_Response> response = (Response<OAV2_PastOrders_Response>) event.getResponse();
            // For 2xx, orders with neither products nor combos are dropped before anything is
            // stored; for example, three orders where one is empty yield a list of two. The list
            // is stored in the service manager first, which starts the current-order scan, and
            // only then emitted. A null data field emits nothing.
            if ((response.code() >= 200) && (response.code() <= 299)) {
                if (response.body().getData() != null) {
                    ArrayList<Order> pastOrderList =  new ArrayList<>();
                    for (Order order : response.body().getData()) {
                        if(!order.getOrderProducts().isEmpty() || !order.getOrderCombos().isEmpty()){
                            pastOrderList.add(order);
                        }
                    }
                    PastOrdersServiceManager.setOAV2PastOrderList(pastOrderList);
                    getPastOrdersResponseMutableLiveData.setValue(pastOrderList);
                }
            } else if ((response.code() >= 400) && (response.code() <= 499)) {
                // For 4xx, the error body is parsed and its message is shown only when present.
                detailErrorHandler pojo = Utilities.getDetailErrorFromError400And404(response.errorBody());
                if (pojo.getErrors().getMessage() != null) {
                    setErrorMessage(pojo.getErrors().getMessage());
                }
            } else if ((response.code() >= 500) && (response.code() <= 599)) {
                // 5xx gets a fixed message; codes outside the 2xx, 4xx and 5xx ranges are ignored.
                setUserMessage(getApplication().getString(R.string.Error_500));
            }
        }
    }

    @Subscribe
    public void onFailureEvent(final APIFailureEvent event) {
        if (event.getEnd_point().equals(PastOrdersInterface.GET_PAST_ORDER_REQUEST)) {
            setUserMessage(getApplication().getString(R.string.error_getfav));
        }
    }

    /**
     * There is no tag check, so any network failure posted on the bus shows the offline message
     * here.
     */
    @Subscribe
    public void onNetworkFailureEvent(NetworkFailureEvent event) {
        setUserMessage(getApplication().getString(R.string.no_network_available));
    }
}
