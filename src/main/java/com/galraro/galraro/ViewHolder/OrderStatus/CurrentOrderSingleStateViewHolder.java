/*
 * Shows one current order as a status card in a RecyclerView row, and sends taps to the order
 * status screen or to a delivery tracking page. Binding depends on the kind of user. Guests get a
 * card drawn once from the local order, the picked place and the app-wide order type. Signed-in
 * users get a Firebase value listener, and each snapshot refreshes the shared status, tracking URL
 * and status message fields before the card is redrawn. When the node holds no value, the listener
 * is detached and the order is dropped from the live past-orders list.
 */
package com.galraro.galraro.ViewHolder.OrderStatus;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.Order.FirebaseOrder;
import com.galraro.galraro.APILayer.Order.Order;
import com.galraro.galraro.APILayer.Order.OrderUtils;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.Activities.OrderAhead.DoorDashOrderTrackingActivity;
import com.galraro.galraro.Activities.OrderAhead.OAV2_Order_StatusActivity;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.Interface.RateAppCallBack;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.manager.PastOrdersManager;

import java.util.Objects;

public class CurrentOrderSingleStateViewHolder extends RecyclerView.ViewHolder {


    private TextView txtOrderStatus, txtStatus, txtMsg, txtOrderDetails;
    private ImageView statusImage, errorImage;
    private CardView feedCurrentOrderCard;
    /**
     * Latest status from the Firebase snapshot, narrowed with intValue; bindOrderStatusCardView
     * branches on this field rather than on a parameter, so it must be set before each redraw.
     */
    private long status;
    private String statusChangeMessage = "";
    /**
     * Overwritten on each snapshot; it decides whether the track-driver row shows and whether
     * tapping that row opens anything.
     */
    private String doorDashDeliveryTrackingUrl = "";
    private Context context;
    private Order order;
    /**
     * Used only on the guest path, where it is copied from the order before the place lookup reads
     * it.
     */
    private int businessId = 0;
    private LinearLayout llTrackDriver;
    private RateAppCallBack rateAppCallBack;

    private FirebaseOrder firebaseOrder;

    /**
     * The listener and the reference it is attached to are kept together so a later bind or
     * removal can detach exactly this subscription.
     */
    private ValueEventListener statusListener;
    private DatabaseReference db;
    public CurrentOrderSingleStateViewHolder(View itemView, RateAppCallBack rateAppCallBack) {
        super(itemView);
        txtOrderStatus = itemView.findViewById(R.id.txtOrderStatus);
        txtStatus = itemView.findViewById(R.id.txtstatus);
        txtMsg = itemView.findViewById(R.id.txtMsg);
        txtOrderDetails = itemView.findViewById(R.id.txtOrderDetails);
        statusImage = itemView.findViewById(R.id.statusImage);
        errorImage = itemView.findViewById(R.id.errorImage);
        feedCurrentOrderCard = itemView.findViewById(R.id.feedcurrentOrderCard);
        llTrackDriver = itemView.findViewById(R.id.ll_track_driver);
        // Stays hidden until a delivery snapshot carries a tracking URL.
        llTrackDriver.setVisibility(View.GONE);
        context = itemView.getContext();
        this.rateAppCallBack = rateAppCallBack;

        // On the order status screen itself the details link is hidden; INVISIBLE keeps its space
        // in the layout so the card does not shift.
        if (context instanceof OAV2_Order_StatusActivity) {
            txtOrderDetails.setVisibility(View.INVISIBLE);
        } else {
            txtOrderDetails.setVisibility(View.VISIBLE);
        }

        // Guests cannot open details by tapping the card, only through the details link.
        feedCurrentOrderCard.setOnClickListener(v -> {
            Utilities.avoidDoubleClicks(feedCurrentOrderCard);
            if (!ProfileDetailsServiceManager.isGuestUser()) {
                openOrderDetail();
            }
        });

        txtOrderDetails.setOnClickListener(view -> {
            Utilities.avoidDoubleClicks(txtOrderDetails);
            openOrderDetail();
        });

        llTrackDriver.setOnClickListener(view -> {
            Utilities.avoidDoubleClicks(llTrackDriver);
            // The URL must be non-empty and contain "http"; otherwise the tap does nothing and no
            // analytics event is sent.
            if (!TextUtils.isEmpty(doorDashDeliveryTrackingUrl) && doorDashDeliveryTrackingUrl.contains("http")) {
                FBAHomeFeedManager.homeFeedOpenWebViewEvent();
                Intent intent = new Intent(context, DoorDashOrderTrackingActivity.class);
                intent.putExtra("url", doorDashDeliveryTrackingUrl);
                // The context comes from the item view and need not be an Activity, and starting
                // an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Records the order with PastOrdersManager and then opens the status activity, which gets no
     * extras from this call; nothing happens when the holder already lives on that activity.
     */
    private void openOrderDetail() {
        if (!(context instanceof OAV2_Order_StatusActivity)) {
            PastOrdersManager.INSTANCE.openDetailScreen(order);
            Intent orderStatus_intent = new Intent(context, OAV2_Order_StatusActivity.class);
            orderStatus_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(orderStatus_intent);
        }
    }

    /**
     * Guest users get a one-time static card built from the local order and the current order
     * type. Signed-in users instead subscribe to the order's Firebase node and redraw on every
     * change. Each call detaches the listener from an earlier bind before attaching a new one.
     */
    public void bingOrderForStaticOrderTimeChange(Order order) {
        this.order = order;
        if (ProfileDetailsServiceManager.isGuestUser()) {
            // Set before bindOrderStatusCardViewForGuest because the place lookup there reads this
            // field, not the order.
            businessId = order.getBusinessID();
            bindOrderStatusCardViewForGuest(order, OrderUtils.INSTANCE.getFormattedEstimatedTime(context, order.getOrderDate(), order.getOrderDate(), order.getOrderCreatedAt()));
        } else {
            // Row views are recycled, so without this detach the previous order's listener would
            // keep redrawing this card with another order's data.
            if (db != null && statusListener != null) {
                db.removeEventListener(statusListener);
            }
            // A new listener is built on each bind because it captures this call's order.
            db = FirebaseDatabase.getInstance().getReferenceFromUrl(order.getFirebaseUri());
            // bind  StaticOrder order item - listener  - update the status of StaticOrder order.
            statusListener = new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    firebaseOrder = dataSnapshot.getValue(FirebaseOrder.class);

                    if (firebaseOrder != null) {

                        // These fields are filled before bindOrderStatusCardView because it reads
                        // status, statusChangeMessage and doorDashDeliveryTrackingUrl from the
                        // holder.
                        status = firebaseOrder.status.intValue();
                        doorDashDeliveryTrackingUrl = firebaseOrder.getDeliveryTrackingUrl();
                        statusChangeMessage = firebaseOrder.getStatusChangeMessage();

                        //if Future Order.
                        if (firebaseOrder.isFutureOrder != null && firebaseOrder.isFutureOrder) {
                            bindOrderStatusCardView(order, "", firebaseOrder);
                        } else {
                            bindOrderStatusCardView(order, firebaseOrder.getMinPrepTime(), firebaseOrder);
                        }
                    } else {
                        // A null value means the node holds no order, so the row stops listening
                        // and leaves the live list.
                        removeOrderFromList(order);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Errors are only logged; the card keeps whatever it last showed.
                    LogInstrumentation.e("StaticOrder", " bind  StaticOrder status :  onCancelled =  ");
                }
            };
            db.addValueEventListener(statusListener);
        }

    }

    private void bindOrderStatusCardViewForGuest(Order order, String estimatedTime) {

        // Place stays null when no location has been picked; the pickup and drop-off branches then
        // set the image and title but leave the message text as it was.
        Place place = null;
        // Parent-child setups look the business up among child places, gated on a picked child
        // location; other setups use the plain place lookup, gated on a picked location.
        if (KeysConfig.hasParentChildBusiness) {
            if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null) {
                place = BusinessServiceManager.getChildPlaceID(businessId);
            }
        } else {
            if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null)
                place = BusinessServiceManager.getPlaceByID(businessId);
        }

        // The guest card follows the app's current order type setting, not a type stored on the
        // order; a value other than "pickup", "drop_off" or "delivery" leaves the card untouched.
        if(Objects.equals(OrderSettingServiceManager.getOrderTypeObservable().getValue(), "pickup")){
            Glide.with(context.getApplicationContext()).load(R.drawable.co_orderreadypickup).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
            txtStatus.setText(context.getResources().getString(R.string.order_placed_card_title_msg_guest_user));
            if (place != null){
                if ((place.getPhone() != null) && !place.getPhone().isEmpty()){
                    // formatNumber with region "US" formats the raw phone string by US
                    // conventions; it is then appended after the message text and one space.
                    String phoneNumber = PhoneNumberUtils.formatNumber(place.getPhone().toString(), "US");
                    txtMsg.setText(String.format("%s%s",
                            context.getResources().getString(R.string.order_placed_card_desc_msg_guest_user_pickup) + " ", phoneNumber));
                }else{
                    txtMsg.setText(context.getResources().getString(R.string.order_placed_card_desc_msg_guest_user_pickup_without_phone));
                }
            }
        }

        if(Objects.equals(OrderSettingServiceManager.getOrderTypeObservable().getValue(), "drop_off")){
            Glide.with(context.getApplicationContext()).load(R.drawable.co_orderreadydropoff).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
            txtStatus.setText(context.getResources().getString(R.string.order_placed_card_title_msg_guest_user));
            if (place != null){
                if ((place.getPhone() != null) && !place.getPhone().isEmpty()){
                    String phoneNumber = PhoneNumberUtils.formatNumber(place.getPhone().toString(), "US");
                    txtMsg.setText(String.format("%s%s",
                            context.getResources().getString(R.string.order_placed_card_desc_msg_guest_user_drop_off) + " ", phoneNumber));
                }else{
                    txtMsg.setText(context.getResources().getString(R.string.order_placed_card_desc_msg_guest_user_drop_off_without_phone));
                }
            }
        }

        if(Objects.equals(OrderSettingServiceManager.getOrderTypeObservable().getValue(), "delivery")){
            Glide.with(context.getApplicationContext()).load(R.drawable.co_orderdelivered).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusImage);
            // Delivery hides the title and shows only the ready-delivery text, with no phone
            // number.
            txtStatus.setVisibility(View.GONE);
            txtMsg.setText(context.getResources().getString(R.string.ready_delivery));
        }
    }

    private void bindOrderStatusCardView(Order order, String txtEstimatedTime, FirebaseOrder firebaseOrder) {
        // Clears any earlier error state before a branch redraws the card.
        statusImage.setVisibility(View.VISIBLE);
        errorImage.setVisibility(View.GONE);
        String estimated_time = "";
        String delivery_prep_time = "";

        // Both messages stay empty when no time is given or it is "00:00:00". Example: "00:15:00"
        // puts "15 minutes " in place of $$TIMEPAYLOAD$$ in both templates.
        if (!TextUtils.isEmpty(txtEstimatedTime) && !txtEstimatedTime.equalsIgnoreCase("00:00:00")) {
            estimated_time = context.getString(R.string.order_status_single_static_pickup_min_prep_time).replace("$$TIMEPAYLOAD$$",
                    formatMinPrepTimeForDisplay(txtEstimatedTime));
            delivery_prep_time = context.getString(R.string.delivery_prep_time).replace("$$TIMEPAYLOAD$$",
                    formatMinPrepTimeForDisplay(txtEstimatedTime));
        }

        // Statuses 3 and -1 share the rejection layout, with the reject image and no track-driver
        // row.
        if (status == 3 || status == -1) {
            txtMsg.setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            llTrackDriver.setVisibility(View.GONE);
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.co_reject)
                    .dontAnimate()
                    .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(statusImage);

            txtStatus.setVisibility(View.VISIBLE);

            // An empty status message falls back to the stock rejected title and message. A
            // message containing the generic status-changed text also gets the stock pair. Any
            // other message is shown as the title alone.
            if (TextUtils.isEmpty(statusChangeMessage)) {
                txtStatus.setText(R.string.rejected);
                txtMsg.setText(context.getResources().getString(R.string.order_status_rejected_message));
                // Visibility follows the loaded strings, so an empty resource string hides its
                // view.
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
        } else if (status == 0 || status == 1 || status == 2 || status == 4 || status == 5) {

            if (Objects.equals(firebaseOrder.orderType, "pickup")) {
                txtStatus.setText(context.getString(R.string.ready_pickup));
                // INVISIBLE rather than GONE keeps the card height steady when there is no prep
                // time.
                txtMsg.setVisibility(estimated_time.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                txtMsg.setText(estimated_time);
                llTrackDriver.setVisibility(View.GONE);
                Glide.with(context.getApplicationContext())
                        .load(R.drawable.co_orderreadypickup)
                        .dontAnimate()
                        .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(statusImage);
            } else if (Objects.equals(firebaseOrder.orderType, "delivery")) {
                txtStatus.setText(context.getString(R.string.ready_delivery));
                txtMsg.setVisibility(View.INVISIBLE);
                // When a tracking URL exists, the message stays invisible and the track-driver row
                // is shown.
                if (TextUtils.isEmpty(doorDashDeliveryTrackingUrl)) {
                    llTrackDriver.setVisibility(View.GONE);
                    // Without tracking, the prep-time line shows only when a time was given; GONE
                    // collapses its space.
                    txtMsg.setVisibility(delivery_prep_time.isEmpty() ? View.GONE : View.VISIBLE);
                    txtMsg.setText(delivery_prep_time);
                } else {
                    llTrackDriver.setVisibility(View.VISIBLE);
                }
                Glide.with(context.getApplicationContext())
                        .load(R.drawable.co_orderdelivered)
                        .dontAnimate()
                        .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(statusImage);
            }
        }
    }

    /**
     * Expects "H:M:S" with three integer parts, each trimmed and parsed. Zero parts are left out.
     * A lone nonzero part gets a full, pluralised word, while mixed parts keep the short tags hr,
     * min and sec.
     */
    private String formatMinPrepTimeForDisplay(String min_prep_time) {
        String[] strings = min_prep_time.split(":");

        int hour = Integer.parseInt(strings[0].trim());
        int minutes = Integer.parseInt(strings[1].trim());
        int seconds = Integer.parseInt(strings[2].trim());

        String hour_tag = "hr";
        String min_tag = "min";
        String sec_tag = "sec";

        // Example: "01:30:45" gives "1 hr 30 min 45 sec".
        if ((hour > 0) && (minutes > 0) && (seconds > 0)) {
            // all parts present: keep the short tags
        } else if ((hour > 0) && (minutes > 0) && (seconds == 0)) {
            // Example: "02:10:00" gives "2 hr 10 min ", ending with the space added after the
            // minutes part.
            sec_tag = "";
        } else if ((hour > 0) && (minutes == 0) && (seconds == 0)) {
            // Example: "01:00:00" gives "1 hour " and "03:00:00" gives "3 hours ".
            hour_tag = (hour > 1) ? "hours" : "hour";
            min_tag = "";
            sec_tag = "";
        } else if ((hour > 0) && (minutes == 0) && (seconds > 0)) {
            // Example: "01:00:20" gives "1 hr 20 sec"; the minutes part is skipped because it is
            // zero.
            min_tag = "";
        } else if ((hour == 0) && (minutes > 0) && (seconds > 0)) {
            hour_tag = "";
        } else if ((hour == 0) && (minutes > 0) && (seconds == 0)) {
            // Example: "00:01:00" gives "1 minute ".
            min_tag = (minutes > 1) ? "minutes" : "minute";
            sec_tag = "";
            hour_tag = "";
        } else if ((hour == 0) && (minutes == 0) && (seconds > 0)) {
            // Example: "00:00:30" gives "30 seconds".
            sec_tag = (seconds > 1) ? "seconds" : "second";
            min_tag = "";
            hour_tag = "";
        } else {
            // All parts are zero here, so nothing is appended below and the result is "".
            min_tag = "";
            sec_tag = "";
            hour_tag = "";
        }

        // Each nonzero part appends its number, a space and its tag; the hour and minute parts
        // also append a space after the tag.
        String format = "";
        if (hour > 0) {
            format = hour + " " + hour_tag + " ";
        }

        if (minutes > 0) {
            format = format + minutes + " " + min_tag + " ";
        }

        if (seconds > 0) {
            format = format + seconds + " " + sec_tag;
        }

        return format;
    }

    /**
     * Detaches first so no further snapshot for this order reaches the card, then removes the
     * order from the live list.
     */
    private void removeOrderFromList(Order order) {
        if (statusListener != null) {
            db.removeEventListener(statusListener);
        }
        PastOrdersManager.INSTANCE.removeOrderInLiveList(order);
    }
}
