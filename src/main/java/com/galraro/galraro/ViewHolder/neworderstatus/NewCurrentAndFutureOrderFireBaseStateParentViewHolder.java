/*
 * Keeps one order-status card current inside a RecyclerView. The constructor looks up the views
 * and wires the click handlers once, and bindOrderToFireBase is then called for each order shown.
 * Each Firebase callback copies the remote order's status, tracking URL and change message into
 * fields. It then calls updateOrderStatusUiBasedOnStatus, which branches on the numeric status to
 * a set*Status helper and a drawable loader. The helpers read those fields, so the fields must be
 * filled before they run. The set*Status helpers choose texts and load the matching image from the
 * typed array by index through Glide.
 */
package com.galraro.galraro.ViewHolder.neworderstatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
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
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.Configuration.OrderStatus.OrderStatusConfig;
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager;
import com.galraro.galraro.Interface.RateAppCallBack;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.SmoothDelayUtils;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.manager.PastOrdersManager;

import java.util.ArrayList;

/**
 * Order-status card for one current or future order in a RecyclerView. For guest users it renders
 * once from the order itself. Otherwise it subscribes to the order's Firebase node and re-renders
 * on every change, detaching any listener a recycled holder attached on an earlier bind.
 */
public class NewCurrentAndFutureOrderFireBaseStateParentViewHolder extends RecyclerView.ViewHolder {

    TextView orderStatusCardHeading;
    TextView orderStatusMessages,orderCardsStatus;
    private TextView orderStatusTime,txtOrderPlacedOnTime,txtOrderDetails;
    LinearLayout llTrackDriver;
    ImageView orderStatusImage;
    /**
     * Firebase node of the order now bound. It is reassigned on each signed-in bind and kept so
     * the same listener can later be removed from it.
     */
    private DatabaseReference db;
    private RelativeLayout titleLy;
    /**
     * Non-null only while a listener is attached. Every removal site checks it, so a holder that
     * never had a signed-in bind skips removal.
     */
    private ValueEventListener statusListener;
    /**
     * Last order read from Firebase. It stays null until the first callback with data, yet the
     * in-progress and completed branches dereference it.
     */
    FirebaseOrder firebaseOrder;
    private RateAppCallBack rateAppCallBack;
    private ArrayList<Order> currentOrderList;
    /**
     * Taken from the latest snapshot and read only by the rejected branch's delayed callback.
     */
    private String statusChangeMessage = "";
    /**
     * Starts at 0, so a guest bind on a fresh holder renders the order-placed state.
     */
    private long status = 0L;
    /**
     * Set from each snapshot. The track-driver button shows only when it is non-empty, and its
     * click opens the URL only if it also contains "http".
     */
    String doorDashDeliveryTrackingUrl = "";
    /**
     * Assigned only on guest binds and used by setSendOrderStatus to look up the guest's business.
     */
    int businessId = 0;
    /**
     * The item view's context, used for strings, Glide requests and starting activities.
     */
    final Context context;
    // Status images, looked up by index for each order state
    TypedArray typedArray;
    Boolean toShowElevation;

    /**
     * Receives the shared order list, the status-image array and the rating callback from the
     * adapter, then resolves the views once so that every later bind only updates them.
     */
    public NewCurrentAndFutureOrderFireBaseStateParentViewHolder(View v, RateAppCallBack rateAppCallBack,
                                                                 ArrayList<Order> currentOrderList,TypedArray typedArray,
                                                                 Boolean toShowElevation)
    {
        super(v);
        context = v.getContext();
        this.rateAppCallBack = rateAppCallBack;
        this.currentOrderList = currentOrderList;
        this.typedArray = typedArray;
        this.toShowElevation = toShowElevation;
        viewInflation();
    }

    /**
     * Order now bound. The rejected branch's delayed block compares against it to detect that the
     * holder was rebound meanwhile.
     */
    Order order;

    /**
     * Finds every view and attaches the click handlers. The whole card and the details text both
     * open the order detail screen.
     */
    void viewInflation(){
        orderCardsStatus = itemView.findViewById(R.id.orderCardsStatus);
        orderStatusTime = itemView.findViewById(R.id.orderStatusTime);
        txtOrderPlacedOnTime = itemView.findViewById(R.id.orderPlacedOnTime);
        titleLy = itemView.findViewById(R.id.title_ly);
        orderStatusMessages = itemView.findViewById(R.id.orderStatusMessages);
        txtOrderDetails = itemView.findViewById(R.id.txtOrderDetails);
        orderStatusImage = itemView.findViewById(R.id.orderStatusImage);
        CardView orderStatusCard = itemView.findViewById(R.id.feedcurrentOrderCard);
        llTrackDriver = itemView.findViewById(R.id.ll_track_driver);
        orderStatusCardHeading = itemView.findViewById(R.id.txtOrderStatus);
        // Hidden at first. The delivery branches show it only when a tracking URL is present and
        // the hide flag is off.
        llTrackDriver.setVisibility(View.GONE);
        orderStatusCard.setOnClickListener(view -> {
            Utilities.avoidDoubleClicks(view);
            openOrderDetail();
        });
        txtOrderDetails.setOnClickListener(view -> {
            Utilities.avoidDoubleClicks(view);
            openOrderDetail();
        });
        llTrackDriver.setOnClickListener(view -> {
            Utilities.avoidDoubleClicks(llTrackDriver);
            // An empty URL or one without "http" makes the tap do nothing.
            if (!TextUtils.isEmpty(doorDashDeliveryTrackingUrl) && doorDashDeliveryTrackingUrl.contains("http")) {
                FBAHomeFeedManager.homeFeedOpenWebViewEvent();
                Intent intent = new Intent(context, DoorDashOrderTrackingActivity.class);
                intent.putExtra("url", doorDashDeliveryTrackingUrl);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a view context that may not
                // be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Resets the card's static parts for the new order, then renders once for guests or starts
     * listening for signed-in users. The order must carry a Firebase URI when the user is not a
     * guest.
     */
    public void bindOrderToFireBase(Order order) {
        this.order = order;
        // The placed time is written here but stays hidden. The rejected branch hides it again
        // too.
        orderStatusTime.setVisibility(View.GONE);
        orderStatusTime.setText(String.format("%s%s", context.getResources().getString(R.string.order_status_order_placed_time_prefix), order.getFormattedDateForUI()));
        // The placed-on line appears only when the shared list holds two or more orders. With one
        // order it is hidden.
        if (currentOrderList.size() > 1) {
            txtOrderPlacedOnTime.setVisibility(View.VISIBLE);
            txtOrderPlacedOnTime.setText(String.format("%s%s", context.getResources().getString(R.string.order_status_order_placed_time_prefix), order.getFormattedDateForOrderStatusUI()));
        }else {
            txtOrderPlacedOnTime.setVisibility(View.GONE);
        }
        // The details link is hidden when the card is already shown inside the order status
        // screen, where openOrderDetail would do nothing anyway.
        if(context instanceof OAV2_Order_StatusActivity){
            txtOrderDetails.setVisibility(View.GONE);
        }
        else {
            txtOrderDetails.setVisibility(View.VISIBLE);
        }

        if (ProfileDetailsServiceManager.isGuestUser()) {
            businessId = order.getBusinessID();
            // Guests render from the order's own dates, with the order date passed for both date
            // arguments, and from the status field as it stands, normally 0.
            updateOrderStatusUiBasedOnStatus(status,OrderUtils.INSTANCE.getFormattedEstimatedTime(context,order.getOrderDate(),order.getOrderDate(),order.getOrderCreatedAt()));
        } else {
            // Detach the listener left from an earlier bind of this recycled holder.
            if (statusListener != null) {
                db.removeEventListener(statusListener);
                statusListener = null;
            }
            // The reference is replaced only after the old listener was removed from the old
            // reference, because removal must target the node the listener was added to.
            db = FirebaseDatabase.getInstance().getReferenceFromUrl(order.getFirebaseUri());
            statusListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // A missing node or an empty snapshot yields null. That update is then ignored
                    // and the card keeps its last state.
                    firebaseOrder = snapshot.getValue(FirebaseOrder.class);
                    if (firebaseOrder != null) {
                        // The remote order is also stored on the local order, so other code
                        // holding this order sees the latest data.
                        order.setFirebaseOrder(firebaseOrder);
                        // The status is computed by OrderUtils from both the remote and the local
                        // order, not read directly from the snapshot.
                        status = OrderUtils.INSTANCE.getStatusBasedOnTimeDiffForFireBase(firebaseOrder, order);
                        doorDashDeliveryTrackingUrl = firebaseOrder.getDeliveryTrackingUrl();
                        statusChangeMessage = firebaseOrder.getStatusChangeMessage();
                        // The estimate is formatted from the remote order's estimated time, order
                        // date and creation time. When no time applies it may be empty, which
                        // hides the message lines that depend on it.
                        updateOrderStatusUiBasedOnStatus(status, OrderUtils.INSTANCE.getFormattedEstimatedTime(context, firebaseOrder.getEstimatedTime(),firebaseOrder.getOrderDate(),firebaseOrder.getOrderCreatedAt()));
                    }
                }
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            };
            // A new listener is added on every bind. Any previous one was removed above.
            db.addValueEventListener(statusListener);
        }
    }

    /**
     * Maps the status code to a card state: 0 placed, 1 in progress, 2 completed, 4 out for
     * delivery, 5 delivered, 6 scan-and-go title and image, -2 removal from the live list, and -1
     * or 3 the rejected view. Any other value leaves the card unchanged.
     */
    private void updateOrderStatusUiBasedOnStatus(long status,String estimatedTime) {
        if(status== 0L)
        {
            llTrackDriver.setVisibility(View.GONE);
            setSendOrderStatus();
            setSentOrderDrawable();
        }
        else if(status== 1L)
        {
            // An empty description resource hides the message outright, even when an estimate
            // exists.
            if(TextUtils.isEmpty(context.getString(R.string.order_status_being_prepared_desc_msg))){
                orderStatusMessages.setVisibility(View.GONE);
            }
            else {
                // For example, estimatedTime "" hides the message while its text is still set to
                // the description followed by a space.
                orderStatusMessages.setVisibility(TextUtils.isEmpty(estimatedTime) ? View.GONE : View.VISIBLE);
                orderStatusMessages.setText(String.format("%s%s", context.getString(R.string.order_status_being_prepared_desc_msg) + " ", estimatedTime));
                // A non-zero delay from the remote order appends an extra delay note after the
                // estimate.
                if (firebaseOrder.orderDelayTime != null && firebaseOrder.orderDelayTime != 0) {
                    orderStatusMessages.append(context.getString(R.string.order_status_being_prepared_delay_style_2_msg));
                }
            }
            // When the config flag is on, delivery orders get the alternate title and no message,
            // so no expected time is shown.
            if(OrderStatusConfig.hideOrderStatusExpectedTimeAndOrderTrackButton==true && firebaseOrder.orderType.equalsIgnoreCase("delivery")){
                orderCardsStatus.setText(R.string.order_status_being_prepared_feastify_title_msg);
                orderStatusMessages.setVisibility(View.GONE);
            }
            else{
                orderCardsStatus.setText(R.string.order_status_being_prepared_title_msg);
            }
            orderStatusImage.setVisibility(View.VISIBLE);
            llTrackDriver.setVisibility(View.GONE);
            // setInProgressOrderStatus repeats these writes and has the last word. For delivery
            // orders it puts the delivery description in place of the preparing text.
            setInProgressOrderStatus(estimatedTime);
            setInProgressDrawable();
        }
        else if(status==2L)
        {
            setOrderCompletedStatus(estimatedTime);
            // The rating callback fires each time a snapshot renders this state, not once per
            // order.
            if (FeaturesConfig.isAppReviewRatingAvailable)
            {
                rateAppCallBack.rateAppCallBack();
            }
        }
        else if(status== 4L)
        {
            setOrderOnDeliveryStatus(estimatedTime);
        }
        else if(status== 5L)
        {
            setOrderOnDeliveredStatus(estimatedTime);
            if (FeaturesConfig.isAppReviewRatingAvailable)
             {
                 rateAppCallBack.rateAppCallBack();
             }
        }
        else if(status==6L)
        {
            setOrderCompletedStatus();
            orderStatusImage.setVisibility(View.VISIBLE);
            orderStatusMessages.setText(context.getResources().getString(R.string.order_status_scan_and_go_message));
            orderStatusMessages.setVisibility(TextUtils.isEmpty(orderStatusMessages.getText()) ? View.GONE : View.VISIBLE);
            orderCardsStatus.setVisibility(View.VISIBLE);
            orderCardsStatus.setText(context.getResources().getString(R.string.order_status_scan_and_go_title));
            // Index 8 of the typed array is the image for this branch.
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(8, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
        }
        else if(status==-2L)
        {
            orderStatusImage.setVisibility(View.VISIBLE);
            // The order leaves the live list. removeOrderFromList detaches the listener first.
            removeOrderFromList(order);
        }
        else if(status==-1L || status == 3L)
        {
            // Everything but the title layout and image is hidden at first. The delayed block
            // below then brings the title back with the chosen text.
            orderStatusTime.setVisibility(View.GONE);
            titleLy.setVisibility(View.VISIBLE);
            orderStatusMessages.setVisibility(View.GONE);
            orderCardsStatus.setVisibility(View.GONE);
            llTrackDriver.setVisibility(View.GONE);
            // Index 6 of the typed array is the rejected-state image.
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(6, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
            // Show the rejection text after a short delay, then stop listening for updates
            final Order rejectedOrder = order;
            SmoothDelayUtils.delay(1, () ->
            {
                // If the holder was rebound to another order before the delay ended, the block
                // does nothing, so it never writes rejection text onto another order's card.
                if (rejectedOrder != order) return;
                orderCardsStatus.setVisibility(View.VISIBLE);
                // No change message gives the stock rejected title and message. A message
                // containing the "status has changed" string also gives the stock texts. Any other
                // message becomes the title with no body.
                if (TextUtils.isEmpty(statusChangeMessage)) {
                    orderCardsStatus.setText(R.string.order_status_rejected_title);
                    orderStatusMessages.setText(context.getResources().getString(R.string.order_status_rejected_message));
                    orderStatusMessages.setVisibility(TextUtils.isEmpty(orderStatusMessages.getText()) ? View.GONE : View.VISIBLE);
                    orderCardsStatus.setVisibility(TextUtils.isEmpty(orderCardsStatus.getText()) ? View.GONE : View.VISIBLE);
                } else if (statusChangeMessage.contains(context.getString(R.string.order_status_has_changed_message))) {
                    orderCardsStatus.setText(R.string.order_status_rejected_title);
                    orderStatusMessages.setText(context.getResources().getString(R.string.order_status_rejected_message));
                    orderStatusMessages.setVisibility(TextUtils.isEmpty(orderStatusMessages.getText()) ? View.GONE : View.VISIBLE);
                } else {
                    orderCardsStatus.setText(statusChangeMessage);
                    orderStatusMessages.setVisibility(View.GONE);
                }
                // Detaching here stops later snapshots from re-running this branch and its delayed
                // block again.
                if (statusListener != null) {
                    db.removeEventListener(statusListener);
                    statusListener = null;
                }
            });
            setOrderCompletedStatus();
        }
    }

    void setOrderCompletedStatus() {

    }

    /**
     * Renders the delivered state by the local order's type: delivery (matched case-sensitively
     * here), drop_off, scan_and_go, or any other type as picked up.
     */
    void setOrderOnDeliveredStatus(String estimatedTime) {
        orderStatusMessages.setVisibility(View.GONE);
        orderStatusImage.setVisibility(View.VISIBLE);
        if (order.getOrderType().equals("delivery")) {
            orderCardsStatus.setText(R.string.order_status_delivered_title);
            orderCardsStatus.setVisibility(TextUtils.isEmpty(orderCardsStatus.getText()) ? View.GONE : View.VISIBLE);
            orderStatusMessages.setText(R.string.order_status_delivered_message);
            orderStatusMessages.setVisibility(TextUtils.isEmpty(orderStatusMessages.getText()) ? View.GONE : View.VISIBLE);
            // The config flag swaps in the alternate title and hides both the message and the
            // track button.
            if (OrderStatusConfig.hideOrderStatusExpectedTimeAndOrderTrackButton == true) {
                orderStatusMessages.setVisibility(View.GONE);
                orderCardsStatus.setText(R.string.order_status_ready_delivery_feastify_msg);
                llTrackDriver.setVisibility(View.GONE);
            } else {
                llTrackDriver.setVisibility(TextUtils.isEmpty(doorDashDeliveryTrackingUrl) ? View.GONE : View.VISIBLE);
            }
            // Index 3 holds the delivered image, index 7 the drop-off image, index 5 the
            // scan-and-go image, and index 2 the picked-up image.
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(3, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);

        } else if (order.getOrderType().equalsIgnoreCase("drop_off")) {
            // For drop_off, the message shows only when an estimate exists, as the drop-off text
            // followed by a space and the estimate.
            orderStatusMessages.setVisibility(TextUtils.isEmpty(estimatedTime) ? View.GONE : View.VISIBLE);
            orderStatusMessages.setText(String.format("%s%s", context.getString(R.string.order_status_drop_off_message) + " ", estimatedTime));
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(7, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
            orderCardsStatus.setText(context.getString(R.string.order_status_drop_off_title));
        } else if (order.getOrderType().equalsIgnoreCase("scan_and_go")) {
            orderCardsStatus.setText(context.getString(R.string.order_status_scan_and_go_title));
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(5, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
            orderStatusMessages.setText(context.getResources().getString(R.string.order_status_scan_and_go_message));
            orderStatusMessages.setVisibility(TextUtils.isEmpty(orderStatusMessages.getText()) ? View.GONE : View.VISIBLE);
        } else {
            orderStatusMessages.setText(context.getResources().getString(R.string.order_status_picked_up_message));
            orderStatusMessages.setVisibility(TextUtils.isEmpty(orderStatusMessages.getText()) ? View.GONE : View.VISIBLE);
            orderCardsStatus.setText(context.getString(R.string.order_status_picked_up_title));
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(2, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
        }
    }

    @SuppressLint("ResourceType")
    void setOrderOnDeliveryStatus(String estimatedTime) {
        orderStatusMessages.setVisibility(TextUtils.isEmpty(estimatedTime) ? View.GONE : View.VISIBLE);
        orderStatusImage.setVisibility(View.VISIBLE);
        if (order.getOrderType().equals("delivery")) {
            orderCardsStatus.setText(R.string.order_status_ready_delivery_msg);
            orderCardsStatus.setVisibility(TextUtils.isEmpty(orderCardsStatus.getText()) ? View.GONE : View.VISIBLE);
            // Of the three visibility writes that follow, the last decides: the message shows only
            // when there is no tracking URL, and then the track button stays hidden.
            orderStatusMessages.setText(String.format("%s %s", context.getString(R.string.order_status_delivery_desc_msg), estimatedTime));
            orderStatusMessages.setVisibility(TextUtils.isEmpty(context.getString(R.string.order_status_delivery_desc_msg)) ? View.GONE : View.VISIBLE);
            orderStatusMessages.setVisibility(TextUtils.isEmpty(doorDashDeliveryTrackingUrl) ? View.VISIBLE : View.GONE);
            if (OrderStatusConfig.hideOrderStatusExpectedTimeAndOrderTrackButton == true) {
                orderStatusMessages.setVisibility(View.GONE);
                orderCardsStatus.setText(R.string.order_status_ready_delivery_feastify_msg);
                llTrackDriver.setVisibility(View.GONE);
            } else {
                llTrackDriver.setVisibility(TextUtils.isEmpty(doorDashDeliveryTrackingUrl) ? View.GONE : View.VISIBLE);
            }
            // Index 4 is the out-for-delivery image.
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(4, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
        }
    }

    /**
     * Renders the order-placed texts. Signed-in users get fixed texts, while guests get texts
     * built from the business looked up by businessId and the selected order type.
     */
    void setSendOrderStatus() {
        if (!ProfileDetailsServiceManager.isGuestUser()) {
            orderCardsStatus.setText(context.getResources().getString(R.string.order_placed_card_title_msg));
            orderStatusMessages.setText(context.getResources().getString(R.string.order_placed_card_desc_msg));
        } else {
            Place guestBusiness = null;
            // With parent-child businesses, the child place is looked up only if the user picked a
            // child location. Otherwise the place is looked up only if a location was picked, and
            // without one guestBusiness stays null.
            if (KeysConfig.hasParentChildBusiness) {
                if (UserSelectedPlaceData.INSTANCE.getUserPickedOutChildLocation() != null) {
                    guestBusiness = BusinessServiceManager.getChildPlaceID(businessId);
                }
            } else {
                if (UserSelectedPlaceData.INSTANCE.getUserPickedOutALocation() != null) {
                    guestBusiness = BusinessServiceManager.getPlaceByID(businessId);
                }
            }
            // Because the drop_off check below has its own if/else, a pickup order also falls into
            // that else, which writes the same pickup texts again. In effect drop_off gets the
            // drop-off texts and every other value gets the pickup texts.
            if("pickup".equals(OrderSettingServiceManager.getOrderTypeObservable().getValue()))
            {
                orderCardsStatus.setText(context.getResources().getString(R.string.order_placed_card_title_msg_guest_user));
                if (guestBusiness != null) {
                    if (guestBusiness.getPhone() != null && guestBusiness.getPhone().isEmpty() == false) {
                        // The business phone is formatted with the US as default region and put on
                        // its own line after the description.
                        String formattedNumber = PhoneNumberUtils.formatNumber(guestBusiness.getPhone().toString(), "US");
                        orderStatusMessages.setText(String.format("%s%s", context.getResources().getString(R.string.order_placed_card_desc_msg_guest_user_pickup) + "\n", formattedNumber));
                    } else {
                        orderStatusMessages.setText(context.getResources().getString(R.string.order_placed_card_desc_msg_guest_user_pickup_without_phone));
                    }
                }
            }
            if("drop_off".equals(OrderSettingServiceManager.getOrderTypeObservable().getValue()))
            {
                orderCardsStatus.setText(context.getResources().getString(R.string.order_placed_card_title_msg_guest_user));
                if (guestBusiness != null) {
                    if (guestBusiness.getPhone() != null && guestBusiness.getPhone().isEmpty() == false) {
                        String formattedNumber = PhoneNumberUtils.formatNumber(guestBusiness.getPhone().toString(), "US");
                        orderStatusMessages.setText(String.format("%s%s", context.getResources().getString(R.string.order_placed_card_desc_msg_guest_user_drop_off) + "\n", formattedNumber));
                    } else {
                        orderStatusMessages.setText(context.getResources().getString(R.string.order_placed_card_desc_msg_guest_user_drop_off_without_phone));
                    }
                }
            }
            else {
                orderCardsStatus.setText(context.getResources().getString(R.string.order_placed_card_title_msg_guest_user));
                if (guestBusiness != null) {
                    if (guestBusiness.getPhone() != null && guestBusiness.getPhone().isEmpty() == false) {
                        String formattedNumber = PhoneNumberUtils.formatNumber(guestBusiness.getPhone().toString(), "US");
                        orderStatusMessages.setText(String.format("%s%s", context.getResources().getString(R.string.order_placed_card_desc_msg_guest_user_pickup) + "\n", formattedNumber));
                    } else {
                        orderStatusMessages.setText(context.getResources().getString(R.string.order_placed_card_desc_msg_guest_user_pickup_without_phone));
                    }
                }
            }
        }
        // The message is shown only if some branch left text in it.
        orderStatusMessages.setVisibility(TextUtils.isEmpty(orderStatusMessages.getText()) ? View.GONE : View.VISIBLE);
        orderStatusImage.setVisibility(View.VISIBLE);
    }

    /**
     * Index 0 is the order-placed image. The disk cache is off, and the slide-in transition is set
     * after dontAnimate.
     */
    void setSentOrderDrawable() {
        Glide.with(context.getApplicationContext())
                .load(typedArray.getResourceId(0, 0))
                .dontAnimate()
                .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);

    }

    /**
     * Completed state for status 2. It branches on the remote order's type, so a Firebase callback
     * must have filled firebaseOrder first.
     */
    void setOrderCompletedStatus(String estimatedTime) {
        orderStatusMessages.setVisibility(View.GONE);
        orderStatusImage.setVisibility(View.VISIBLE);
        if (firebaseOrder.orderType.equalsIgnoreCase("delivery")) {
            orderCardsStatus.setText(R.string.order_status_delivered_title);
            orderCardsStatus.setVisibility(TextUtils.isEmpty(orderCardsStatus.getText()) ? View.GONE : View.VISIBLE);
            orderStatusMessages.setText(R.string.order_status_delivered_message);
            // The delivered message is replaced at once by the delivery description plus the
            // estimate. As above, the last visibility write shows it only when there is no
            // tracking URL.
            orderStatusMessages.setText(String.format("%s %s", context.getString(R.string.order_status_delivery_desc_msg), estimatedTime));
            orderStatusMessages.setVisibility(TextUtils.isEmpty(context.getString(R.string.order_status_delivery_desc_msg)) ? View.GONE : View.VISIBLE);
            orderStatusMessages.setVisibility(TextUtils.isEmpty(doorDashDeliveryTrackingUrl) ? View.VISIBLE : View.GONE);
            if (OrderStatusConfig.hideOrderStatusExpectedTimeAndOrderTrackButton == true) {
                llTrackDriver.setVisibility(View.GONE);
            } else {
                llTrackDriver.setVisibility(TextUtils.isEmpty(doorDashDeliveryTrackingUrl) ? View.GONE : View.VISIBLE);
            }
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(3, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
            // With the flag on, the message is hidden and the alternate title replaces the
            // delivered title set above.
            if(OrderStatusConfig.hideOrderStatusExpectedTimeAndOrderTrackButton==true){
                orderStatusMessages.setVisibility(View.GONE);
                orderCardsStatus.setText(R.string.order_status_ready_delivery_feastify_msg);
            }
        } else if (firebaseOrder.orderType.equalsIgnoreCase("drop_off")) {
            orderStatusMessages.setVisibility(TextUtils.isEmpty(estimatedTime) ? View.GONE : View.VISIBLE);
            orderStatusMessages.setText(String.format("%s%s", context.getString(R.string.order_status_drop_off_message) + " ", estimatedTime));
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(7, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
            orderCardsStatus.setText(context.getString(R.string.order_status_drop_off_title));
        } else if (firebaseOrder.orderType.equalsIgnoreCase("scan_and_go")) {
            orderCardsStatus.setText(context.getString(R.string.order_status_scan_and_go_title));
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(5, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
            orderStatusMessages.setText(context.getResources().getString(R.string.order_status_scan_and_go_message));
            orderStatusMessages.setVisibility(TextUtils.isEmpty(orderStatusMessages.getText()) ? View.GONE : View.VISIBLE);
            setOrderCompletedStatus();
        } else {
            // Any other type shows "at" plus the business name. If the name is null or empty, the
            // message keeps its previous text.
            if (firebaseOrder.getBusinessName() != null && firebaseOrder.getBusinessName().isEmpty() == false) {
                orderStatusMessages.setText(String.format("%s %s", "at", firebaseOrder.getBusinessName()));
            }
            orderStatusMessages.setVisibility(TextUtils.isEmpty(orderStatusMessages.getText()) ? View.GONE : View.VISIBLE);
            orderCardsStatus.setText(context.getString(R.string.order_status_picked_up_title));
            Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(2, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
        }

    }

    /**
     * Sets the in-progress message and title. The message wording follows the local order's type,
     * while the alternate-title check follows the remote order's type.
     */
    void setInProgressOrderStatus(String estimatedTime) {
        if(TextUtils.isEmpty(context.getString(R.string.order_status_being_prepared_desc_msg))){
            orderStatusMessages.setVisibility(View.GONE);
        }
        else {
            orderStatusMessages.setVisibility(TextUtils.isEmpty(estimatedTime) ? View.GONE : View.VISIBLE);
            // The match is exact, so a type differing only in case, such as "Delivery", gets the
            // preparing text.
            if(order.getOrderType().equals("delivery")) {
                orderStatusMessages.setText(String.format("%s%s", context.getString(R.string.order_status_delivery_desc_msg) + " ", estimatedTime));
            }
            else {
                orderStatusMessages.setText(String.format("%s%s", context.getString(R.string.order_status_being_prepared_desc_msg) + " ", estimatedTime));
            }
            if (firebaseOrder.orderDelayTime != null && firebaseOrder.orderDelayTime != 0) {
                orderStatusMessages.append(context.getString(R.string.order_status_being_prepared_delay_style_2_msg));
            }
        }

        // With the flag on, remote delivery orders get the alternate title and a hidden message.
        if ( OrderStatusConfig.hideOrderStatusExpectedTimeAndOrderTrackButton == true && firebaseOrder.orderType.equalsIgnoreCase("delivery")) {
            orderCardsStatus.setText(R.string.order_status_being_prepared_feastify_title_msg);
            orderStatusMessages.setVisibility(View.GONE);
        }
        else {
            orderCardsStatus.setText(R.string.order_status_being_prepared_title_msg);
        }
        orderStatusImage.setVisibility(View.VISIBLE);

            }

    /**
     * Index 1 is the in-progress image.
     */
    void setInProgressDrawable() {
        Glide.with(context.getApplicationContext()).load(typedArray.getResourceId(1, 0)).dontAnimate().transition(GenericTransitionOptions.with(R.anim.slide_in_left)).diskCacheStrategy(DiskCacheStrategy.NONE).into(orderStatusImage);
    }

    /**
     * Only signed-in users outside the order status screen navigate. The order goes to
     * PastOrdersManager before that screen starts.
     */
    private void openOrderDetail() {
        if (!ProfileDetailsServiceManager.isGuestUser() && !(context instanceof OAV2_Order_StatusActivity)) {
            PastOrdersManager.INSTANCE.openDetailScreen(order);
            Intent intent = new Intent(context, OAV2_Order_StatusActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Detaches the listener so no more snapshots reach this holder for the removed order, then
     * removes the order from the manager's live list.
     */
    private void removeOrderFromList(Order orderToBeRemoved) {
        if (statusListener != null) {
            db.removeEventListener(statusListener);
        }
        PastOrdersManager.INSTANCE.removeOrderInLiveList(orderToBeRemoved);

    }

}
