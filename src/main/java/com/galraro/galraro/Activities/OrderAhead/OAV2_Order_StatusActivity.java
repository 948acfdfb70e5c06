/*
 * Shows the status of a past order taken from PastOrdersManager, and lets the user submit a rating
 * for it. An order missing its business detail or address is first fetched in full through
 * GetSingleOrderViewModel, and the result is stored back in the manager. A complete order drives a
 * Firebase listener on the order's node. Each change rebuilds the list from the
 * "OrderStatusAdapter.json" asset and a new adapter. Ratings go through
 * SubmitOrderReviewViewModel, whose LiveData controls the wait dialog and the alerts, and the
 * Firebase listener is detached in onDestroy.
 */
package com.galraro.galraro.Activities.OrderAhead;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Order.FirebaseOrder;
import com.galraro.galraro.APILayer.Order.GetSingleOrderResponse;
import com.galraro.galraro.APILayer.Order.GetSingleOrderViewModel;
import com.galraro.galraro.APILayer.Order.Order;
import com.galraro.galraro.APILayer.Order.SubmitOrderReviewViewModel;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.OrderStatusOrderItemSummaryAdapter;
import com.galraro.galraro.Interface.RateAppCallBack;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraroK.api.ErrorResponse;
import com.galraro.galraroK.api.interfaces.SubmitRatingInterface;
import com.galraro.galraroK.manager.PastOrdersManager;

import java.util.ArrayList;

@Instrumented
public class OAV2_Order_StatusActivity extends BaseActivity implements SubmitRatingInterface, RateAppCallBack {

    Toolbar toolbar;
    TextView activity_title;
    TextView txtMsg;
    TextView txtstatus;
    LinearLayout statusTextLayout;
    private DatabaseReference db;
    private ValueEventListener statusListener;
    private FirebaseOrder firebaseOrder;
    private RecyclerView orderContent;
    OrderStatusOrderItemSummaryAdapter orderStatusOrderItemSummaryAdapter;
    /**
     * Replaced by a fresh asset load on every Firebase update.
     */
    ArrayList<CustomFeedTypes> OrderStatusAdaptorFeedArrayList = new ArrayList<>();
    private GetSingleOrderViewModel getSingleOrderViewModel;
    private SubmitOrderReviewViewModel submitOrderReviewViewModel;
    Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_status_activity);
        viewInflation();
        // Runs after viewInflation because the status listener sets the adapter on orderContent.
        setupVieModel();
    }

    private void setupVieModel() {
        // A null order starts no fetch and no listener. The observers below are still registered.
        order = PastOrdersManager.INSTANCE.getOrderForDetailsScreen();
        getSingleOrderViewModel = ViewModelProviders.of(this).get(GetSingleOrderViewModel.class);
        submitOrderReviewViewModel = new ViewModelProvider(this).get(SubmitOrderReviewViewModel.class);

        if (order != null) {
            // A partial order lacks business info, so the full order is fetched first
            if (order.getBusinessDetail() == null || order.getBusinessAddress() == null) {
                // Stays 0 when the ID string is not an integer, and the fetch is still made with
                // that value.
                int orderId = 0;
                try {
                    orderId = Integer.parseInt(order.getOrderID());
                } catch (NumberFormatException e) {
                    LogInstrumentation.e("Order Status A", "  openOrderDetail :  order :  NumberFormatException");
                }
                getSingleOrderViewModel.getSingleOrderDetailsAsync(orderId);
            } else {
                updateOrderStatusRatingViewHolder(order);
            }
        }

        // Lifecycle-bound observer for the fetch. LOADING shows the wait dialog; SUCCESS completes
        // the order and starts the status listener; ERROR shows the server's message when the
        // payload is an ErrorResponse.
        getSingleOrderViewModel.getGetSingleOrderLiveEvent().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof GetSingleOrderResponse) {
                        Order order = ((GetSingleOrderResponse) resource.getData()).getSingleOrder();
                        // Marked as no longer partial before it is stored, so the manager's live
                        // list holds the complete order.
                        order.setPartial(false);
                        PastOrdersManager.INSTANCE.addOrderInLiveList(order);
                        updateOrderStatusRatingViewHolder(order);
                    }
                    break;

                case ERROR:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse error = (ErrorResponse) resource.getData();
                        Utilities.showAlerter(OAV2_Order_StatusActivity.this, error.getErrorMessage());
                    }
                    break;

                case LOADING:
                    waitDialog.show();
                    break;
            }
        });

        // Reports the result of a rating sent from submitRating, with a success alert or the error
        // message.
        submitOrderReviewViewModel.getSubmitReviewLiveData().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    waitDialog.dismiss();
                    Utilities.showSuccessAlerter(OAV2_Order_StatusActivity.this,
                            MyApplication.getAppContext().getResources().getString(R.string.feedback_submit_success));
                    break;

                case ERROR:
                    waitDialog.dismiss();
                    if (resource.getData() instanceof ErrorResponse) {
                        ErrorResponse error = (ErrorResponse) resource.getData();
                        Utilities.showAlerter(OAV2_Order_StatusActivity.this, error.getErrorMessage());
                    }
                    break;

                case LOADING:
                    waitDialog.show();
                    break;
            }
        });

    }


    private void viewInflation() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbar = findViewById(R.id.toolbar);
        activity_title = findViewById(R.id.activity_title);
        activity_title.setText(getString(R.string.order_status));
        txtMsg = findViewById(R.id.txtMsg);
        txtstatus = findViewById(R.id.txtstatus);
        statusTextLayout = findViewById(R.id.statusTextLayout);
        orderContent = findViewById(R.id.orderContent);
        orderContent.setLayoutManager(new LinearLayoutManager(this));
        orderContent.setNestedScrollingEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (KeysConfig.isBackIconFontAwesome)
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
    }


    private void updateOrderStatusRatingViewHolder(Order order) {

        // The listener is added on every call and is removed in onDestroy, so it keeps firing while
        // the node changes.
        db = FirebaseDatabase.getInstance().getReferenceFromUrl(order.getFirebaseUri());
        statusListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The snapshot is mapped to FirebaseOrder. When the node is empty this yields
                // null, and the order keeps its earlier Firebase data.
                firebaseOrder = dataSnapshot.getValue(FirebaseOrder.class);

                if (firebaseOrder != null) {
                    order.setFirebaseOrder(firebaseOrder);
                }

                // Reloaded on each update so the removal below always starts from the full asset
                // list.
                OrderStatusAdaptorFeedArrayList = Utilities.loadOrderAdaptorJSONFromAsset(OAV2_Order_StatusActivity.this, "OrderStatusAdapter.json");
                // For example, with status 3 or -1, a list of five entries loses its second entry
                // and shows four. Any other status keeps every entry.
                if (order.getFirebaseOrder().status == 3 || order.getFirebaseOrder().status == -1) {
                    OrderStatusAdaptorFeedArrayList.remove(1);
                }
                // A new adapter is built and attached on each change instead of updating the
                // existing one.
                orderStatusOrderItemSummaryAdapter = new OrderStatusOrderItemSummaryAdapter(OAV2_Order_StatusActivity.this,
                        OrderStatusAdaptorFeedArrayList, order,
                        OAV2_Order_StatusActivity.this, OAV2_Order_StatusActivity.this);
                orderContent.setAdapter(orderStatusOrderItemSummaryAdapter);

                orderStatusOrderItemSummaryAdapter.notifyOrderStatusRatingViewHolder();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        db.addValueEventListener(statusListener);
    }


    @Override
    public void submitRating(float rating, String ratingMessage) {
        // The outcome comes back through the submitReviewLiveData observer set up in
        // setupVieModel.
        submitOrderReviewViewModel.submitReviewAsync(rating, ratingMessage, this);
    }

    @Override
    public void rateAppCallBack() {
    }

    @Override
    protected void onDestroy() {
        // Both are null when no listener was ever attached, for example when the order was null or
        // the full-order fetch failed.
        if (db != null && statusListener != null) {
            db.removeEventListener(statusListener);
        }
        super.onDestroy();
    }
}
