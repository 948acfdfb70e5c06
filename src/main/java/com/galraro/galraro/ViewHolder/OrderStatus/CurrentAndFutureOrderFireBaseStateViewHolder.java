/*
 * Keeps one order row in step with that order's node in Firebase Realtime Database. Binding
 * attaches a value listener at the order's Firebase URI. Each snapshot becomes a FirebaseOrder, is
 * reduced to a status code by OrderUtils, and drives updateOrderStatusUiBasedOnStatus, which sets
 * the texts, images and driver-tracking row. The listener, the last snapshot, the tracking URL and
 * the change message live in fields that the update method reads. A missing node or status -2
 * drops the order from PastOrdersManager's live list, while a rejected order detaches its listener
 * after a delayed update.
 */
package com.galraro.galraro.ViewHolder.OrderStatus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Order.FirebaseOrder;
import com.galraro.galraro.APILayer.Order.Order;
import com.galraro.galraro.APILayer.Order.OrderUtils;
import com.galraro.galraro.Activities.OrderAhead.OAV2_Order_StatusActivity;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.Interface.RateAppCallBack;
import com.galraro.galraro.extras.SmoothDelayUtils;
import com.galraro.galraroK.manager.PastOrdersManager;

public class CurrentAndFutureOrderFireBaseStateViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TextView txtMsg, txtStatus, txtOrderDetails, title;
    private ImageView rejectImg, statusImage;
    /**
     * Reference and listener from the latest bind; both are kept so the listener can be removed on
     * rebind, removal or rejection.
     */
    private DatabaseReference db;
    private long status;
    private RateAppCallBack rateAppCallBack;
    private String doorDashDeliveryTrackingUrl;
    private LinearLayout llTrackDriver;
    private String statusChangeMessage;
    private ValueEventListener statusListener;
    /**
     * Last snapshot from the listener; the status branches read its orderType and delay fields, so
     * it is set before updateOrderStatusUiBasedOnStatus runs.
     */
    private FirebaseOrder firebaseOrder;
    private RelativeLayout titleLy;
    /**
     * Order currently bound; the delayed rejection callback compares against it to detect a
     * rebind.
     */
    private Order order;

    /**
     * Each call removes the listener from an earlier bind before attaching a new one and
     * overwriting db and statusListener.
     */
    public void bindOrderToFireBase(Order order) {
        // Without this, a recycled holder would keep receiving callbacks for the previous order's
        // node and overwrite these views with that order's status.
        if (db != null && statusListener != null) {
            db.removeEventListener(statusListener);
        }
        this.order = order;
        title.setVisibility(View.GONE);
        // Title text is prepared while hidden; the reject branch shows titleLy and keeps title
        // hidden.
        title.setText(String.format("%s%s", context.getResources().getString(R.string.Order_status_order_placed_time_prefix), order.getFormattedDateForUI()));
        // Order details are hidden when the row sits inside the order status screen and shown in
        // any other context.
        if (context instanceof OAV2_Order_StatusActivity) {
            txtOrderDetails.setVisibility(View.GONE);
        } else {
            txtOrderDetails.setVisibility(View.VISIBLE);
        }
        db = FirebaseDatabase.getInstance().getReferenceFromUrl(order.getFirebaseUri());
        statusListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A Firebase value listener fires once with the current data after attaching, then
                // again on each change to the node.
                firebaseOrder = dataSnapshot.getValue(FirebaseOrder.class);
                if (firebaseOrder != null) {
                    // The latest Firebase copy is stored on the bound Order as well as in the
                    // field.
                    order.setFirebaseOrder(firebaseOrder);
                    // Status depends on both the snapshot and the order; the codes handled below
                    // are 0, 1, 2, 4, 5, -2, -1 and 3, and any other value leaves the views
                    // unchanged.
                    status = OrderUtils.INSTANCE.getStatusBasedOnTimeDiffForFireBase(firebaseOrder, order);
                    doorDashDeliveryTrackingUrl = firebaseOrder.getDeliveryTrackingUrl();
                    statusChangeMessage = firebaseOrder.getStatusChangeMessage();
                    // The estimated time is formatted from the snapshot's estimated time, order
                    // date and creation time together.
                    updateOrderStatusUiBasedOnStatus(status, OrderUtils.INSTANCE.getFormattedEstimatedTime(context, firebaseOrder.getEstimatedTime(), firebaseOrder.getOrderDate(), firebaseOrder.getOrderCreatedAt()) );
                } else {
                    // A null value means the node holds no data, so the order is dropped from the
                    // live list.
                    removeOrderFromList(order);
                }
            }

            // Read errors are ignored and the views keep their last state.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        db.addValueEventListener(statusListener);
    }

    // status codes as returned by OrderUtils.getStatusBasedOnTimeDiffForFireBase
    private void updateOrderStatusUiBasedOnStatus(long status, String formattedEstimatedTime) {

        // Status 0 means received. Here and below, a message that takes its visibility from its
        // own text is hidden whenever the resource string is empty.
        if (status == 0L) {
            txtStatus.setText(R.string.order_received);
            txtMsg.setText(context.getResources().getString(R.string.order_status_sent_msg));
            txtMsg.setVisibility(TextUtils.isEmpty(txtMsg.getText()) ? View.GONE : View.VISIBLE);
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
            llTrackDriver.setVisibility(View.GONE);
            Glide.with(context.getApplicationContext()).load(R.drawable.co_sentorder).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
        } else if (status == 1L) {
            // Status 1 means in progress. An empty estimated_time resource hides the message
            // outright; otherwise it shows only when a formatted time exists.
            if (TextUtils.isEmpty(context.getString(R.string.estimated_time)))
                txtMsg.setVisibility(View.GONE);
            else {
                txtMsg.setVisibility(TextUtils.isEmpty(formattedEstimatedTime) ? View.GONE : View.VISIBLE);
                // A space is added after the label, so a label "Ready by" and a time "12:30" give
                // "Ready by 12:30".
                txtMsg.setText(String.format("%s%s", context.getString(R.string.estimated_time) + " ", formattedEstimatedTime));
                // A non-null, non-zero delay appends a second line built from the delay_order
                // format and the delay string.
                if (firebaseOrder.orderDelayTime != null && firebaseOrder.orderDelayTime != 0) {
                    txtMsg.append(String.format("\n" + context.getString(R.string.delay_order), firebaseOrder.getOrderDelayTimeString()));
                }
            }
            txtStatus.setText(R.string.making);
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
            llTrackDriver.setVisibility(View.GONE);
            Glide.with(context.getApplicationContext()).load(R.drawable.co_inprogress).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
        } else if (status == 2L) {
            txtMsg.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
            // Status 2 reads the type from the Firebase copy and ignores case; unmatched types
            // fall through to the pickup branch.
            if (firebaseOrder.orderType.equalsIgnoreCase("delivery")) {
                txtStatus.setText(R.string.order_status_delivered_title);
                txtStatus.setVisibility(TextUtils.isEmpty(txtStatus.getText()) ? View.GONE : View.VISIBLE);
                txtMsg.setText(R.string.order_status_delivered_message);
                txtMsg.setText(String.format("%s %s", context.getString(R.string.order_status_delivery_message), formattedEstimatedTime));
                // Only the last of these two visibility calls counts. The message shows exactly
                // when there is no tracking URL, and the tracking row shows exactly when there is
                // one.
                txtMsg.setVisibility(TextUtils.isEmpty(context.getString(R.string.order_status_delivery_message)) ? View.GONE : View.VISIBLE);
                txtMsg.setVisibility(TextUtils.isEmpty(doorDashDeliveryTrackingUrl) ? View.VISIBLE : View.GONE);
                llTrackDriver.setVisibility(TextUtils.isEmpty(doorDashDeliveryTrackingUrl) ? View.GONE : View.VISIBLE);
                Glide.with(context.getApplicationContext()).load(R.drawable.co_orderdelivered).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
            } else if (firebaseOrder.orderType.equalsIgnoreCase("drop_off")) {
                txtMsg.setVisibility(View.VISIBLE);
                txtMsg.setText(context.getResources().getString(R.string.ready_drop_off));

                Glide.with(context.getApplicationContext()).load(R.drawable.co_orderreadydropoff).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
                txtMsg.setVisibility(View.VISIBLE);
                txtMsg.setText(context.getString(R.string.ready_drop_off));
                txtStatus.setText(context.getString(R.string.order_on_the_way));
            } else if (firebaseOrder.orderType.equalsIgnoreCase("scan_and_go")) {
                txtStatus.setText(context.getString(R.string.order_status_scan_and_go_title));
                Glide.with(context.getApplicationContext()).load(R.drawable.co_orderscanandgo).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
                txtMsg.setText(context.getResources().getString(R.string.order_status_scan_and_go_message));
                txtMsg.setVisibility(TextUtils.isEmpty(txtMsg.getText()) ? View.GONE : View.VISIBLE);
            } else {
                txtMsg.setText(context.getResources().getString(R.string.order_status_complete_msg));
                txtMsg.setVisibility(TextUtils.isEmpty(txtMsg.getText()) ? View.GONE : View.VISIBLE);
                txtStatus.setText(context.getString(R.string.ready_pickup));
                Glide.with(context.getApplicationContext()).load(R.drawable.co_orderreadypickup).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
            }
            // While the flag is on, the rating callback fires on every status 2 or 5 update, not
            // only on the first one.
            if (FeaturesConfig.isAppReviewRatingAvailable) {
                rateAppCallBack.rateAppCallBack();
            }
        } else if (status == 4L) {
            // Status 4 matches the bound order's type with case-sensitive equals. Only "delivery"
            // sets text and image; other types keep whatever an earlier update left.
            txtMsg.setVisibility(TextUtils.isEmpty(formattedEstimatedTime) ? View.GONE : View.VISIBLE);
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
            if (order.getOrderType().equals("delivery")) {
                txtStatus.setText(R.string.ready_delivery);
                txtStatus.setVisibility(TextUtils.isEmpty(txtStatus.getText()) ? View.GONE : View.VISIBLE);
                txtMsg.setText(String.format("%s %s", context.getString(R.string.order_status_delivery_message), formattedEstimatedTime));
                txtMsg.setVisibility(TextUtils.isEmpty(context.getString(R.string.order_status_delivery_message)) ? View.GONE : View.VISIBLE);
                txtMsg.setVisibility(TextUtils.isEmpty(doorDashDeliveryTrackingUrl) ? View.VISIBLE : View.GONE);
                llTrackDriver.setVisibility(TextUtils.isEmpty(doorDashDeliveryTrackingUrl) ? View.GONE : View.VISIBLE);
                Glide.with(context.getApplicationContext()).load(R.drawable.co_orderreadydelivery).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
            }
        } else if (status == 5L) {
            // Status 5 follows the same branches as status 2 but reads the type from the bound
            // order and uses picked-up wording for the default case.
            txtMsg.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
            if (order.getOrderType().equals("delivery")) {
                txtStatus.setText(R.string.order_status_delivered_title);
                txtMsg.setText(R.string.order_status_delivered_message);
                Glide.with(context.getApplicationContext()).load(R.drawable.co_orderdelivered).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
                txtStatus.setVisibility(TextUtils.isEmpty(txtStatus.getText()) ? View.GONE : View.VISIBLE);
                txtMsg.setVisibility(TextUtils.isEmpty(txtMsg.getText()) ? View.GONE : View.VISIBLE);
                llTrackDriver.setVisibility(TextUtils.isEmpty(doorDashDeliveryTrackingUrl) ? View.GONE : View.VISIBLE);
            }else if (order.getOrderType().equalsIgnoreCase("drop_off")) {
                txtMsg.setVisibility(View.VISIBLE);
                txtMsg.setText(context.getResources().getString(R.string.ready_drop_off));
                Glide.with(context.getApplicationContext()).load(R.drawable.co_orderreadydropoff).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
                txtMsg.setVisibility(View.VISIBLE);
                txtMsg.setText(context.getString(R.string.ready_drop_off));
                txtStatus.setText(context.getString(R.string.order_on_the_way));
            }  else if (order.getOrderType().equalsIgnoreCase("scan_and_go")) {
                txtStatus.setText(context.getString(R.string.order_status_scan_and_go_title));
                Glide.with(context.getApplicationContext()).load(R.drawable.co_orderscanandgo).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
                txtMsg.setText(context.getResources().getString(R.string.order_status_scan_and_go_message));
                txtMsg.setVisibility(TextUtils.isEmpty(txtMsg.getText()) ? View.GONE : View.VISIBLE);
            } else {
                txtMsg.setText(context.getResources().getString(R.string.order_status_picked_up_message));
                txtMsg.setVisibility(TextUtils.isEmpty(txtMsg.getText()) ? View.GONE : View.VISIBLE);
                txtStatus.setText(context.getString(R.string.order_status_picked_up_title));
                Glide.with(context.getApplicationContext()).load(R.drawable.co_orderreadypickup).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
            }
            if (FeaturesConfig.isAppReviewRatingAvailable) {
                rateAppCallBack.rateAppCallBack();
            }
        } else if (status == -2L) {
            // Status -2 removes the order; removeOrderFromList detaches the listener first.
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
            removeOrderFromList(order);
        } else if (status == -1L || status == 3L) {
            // Statuses -1 and 3 show the reject image at once and hide every text; the wording
            // follows after the delay.
            title.setVisibility(View.GONE);
            titleLy.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.VISIBLE);
            statusImage.setVisibility(View.GONE);
            txtMsg.setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            llTrackDriver.setVisibility(View.GONE);
            Glide.with(context.getApplicationContext()).load(R.drawable.co_reject).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(rejectImg);
            // Captured so the delayed callback can tell whether the holder was rebound, since
            // order inside the lambda reads the field when it runs.
            final Order rejectedOrder = order;
            SmoothDelayUtils.delay(1, () -> {
                if (rejectedOrder != order) return;
                txtStatus.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(statusChangeMessage)) {
                    txtStatus.setText(R.string.rejected);
                    txtMsg.setText(context.getResources().getString(R.string.order_status_rejected_message));
                    txtMsg.setVisibility(TextUtils.isEmpty(txtMsg.getText()) ? View.GONE : View.VISIBLE);
                    txtStatus.setVisibility(TextUtils.isEmpty(txtStatus.getText()) ? View.GONE : View.VISIBLE);
                } else if (statusChangeMessage.contains(context.getString(R.string.order_status_has_changed))) {
                    txtStatus.setText(R.string.rejected);
                    txtMsg.setText(context.getResources().getString(R.string.order_status_rejected_message));
                    txtMsg.setVisibility(TextUtils.isEmpty(txtMsg.getText()) ? View.GONE : View.VISIBLE);
                } else {
                    txtStatus.setText(statusChangeMessage);
                    txtMsg.setVisibility(View.GONE);
                }
                // Detaching ends updates for this order; nulling the field makes a later bind or
                // removeOrderFromList skip the removal.
                if (statusListener != null) {
                    db.removeEventListener(statusListener);
                    statusListener = null;
                }
            });
        }
    }

    private void removeOrderFromList(Order order) {
        // The listener is detached before removal so the dropped order stops calling back into
        // this holder; the field itself is not cleared here.
        if (statusListener != null) {
            db.removeEventListener(statusListener);
        }
        PastOrdersManager.INSTANCE.removeOrderInLiveList(order);
    }

    protected CurrentAndFutureOrderFireBaseStateViewHolder() {
        super(null);
    }
}
