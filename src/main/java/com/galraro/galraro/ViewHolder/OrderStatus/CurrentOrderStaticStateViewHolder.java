/*
 * Shows a static order's progress in a RecyclerView row by stepping through status stages on a
 * timer. bingOrderForStaticOrderTimeChange asks OrderUtils for the current stage and the elapsed
 * total, and draws that stage through UpdateOrderStatusUiBasedOnStatus. It then schedules itself
 * again with SmoothDelayUtils for the next stage boundary, so the row moves from 0 to 1 to 2
 * without further calls from outside. Stage 2 hides the card after a longer delay, and stage -2
 * hides it at once. The bind method stores the order field that the drawing method reads for stage
 * 2, so it must run first.
 */
package com.galraro.galraro.ViewHolder.OrderStatus;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Order.Order;
import com.galraro.galraro.APILayer.Order.OrderUtils;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.Interface.RateAppCallBack;
import com.galraro.galraro.extras.SmoothDelayUtils;
import com.galraro.galraro.extras.Utilities;

public class CurrentOrderStaticStateViewHolder extends RecyclerView.ViewHolder {
    /**
     * Elapsed amount from OrderUtils, in the same unit as the delays. It is subtracted from each
     * stage boundary to get the remaining wait.
     */
    private int totalSec;
    /**
     * Last stage code computed by the bind method. The drawing method handles 0, 1, 2, 4, -2 and
     * -1.
     */
    private long status;
    private RateAppCallBack rateAppCallBack;
    private ImageView statusImage, rejectImg, errorImage;
    private RelativeLayout titleLy;
    private TextView title, txtStatus, txtMsg;
    private LinearLayout llTrackDriver;
    /**
     * Read only inside the delayed callback of the -1 branch, where it decides which rejection
     * text to show.
     */
    private String statusChangeMessage;
    private Context context;

    /**
     * Set by the bind method and read for the order type in stage 2.
     */
    private Order order;

    /**
     * Maps a stage code to the visibility of the message, status text, status image and reject
     * icon. It loads each stage's drawable with Glide using a slide-in transition and no disk
     * cache. Any code not listed leaves every view as it was.
     */
    private void UpdateOrderStatusUiBasedOnStatus(long status, String msg) {
        if (status == 0L) {
            // At stage 0 the message is stored but hidden; only stage 1 shows it.
            txtMsg.setVisibility(View.GONE);
            txtMsg.setText(msg);
            txtStatus.setText(R.string.order_received);
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
            // Glide is given the application context, so the load follows the application's
            // lifecycle rather than a screen's.
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.co_sentorder)
                    .dontAnimate()
                    .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(statusImage);
        } else if (status == 1L) {
            txtMsg.setVisibility(View.VISIBLE);
            txtMsg.setText(msg);
            txtStatus.setText(R.string.making);
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.co_inprogress)
                    .dontAnimate()
                    .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(statusImage);

        } else if (status == 2L) {
            txtMsg.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
            // Stage 2 reads the type from the bound order. Any type other than "delivery" gets the
            // combined finished and ready-for-pickup text.
            if (order.getOrderType().equals("delivery")) {
                txtStatus.setText(R.string.finish_baking);
                Glide.with(context.getApplicationContext())
                        .load(R.drawable.co_orderreadydelivery)
                        .dontAnimate()
                        .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(statusImage);
            } else {
                txtStatus.setText(context.getString(R.string.finish_baking) + "\n" + context.getString(R.string.ready_pickup));
                Glide.with(context.getApplicationContext())
                        .load(R.drawable.co_orderreadypickup)
                        .dontAnimate()
                        .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(statusImage);
            }
            // When the bind method reaches stage 2, the callback fires here and again in the bind
            // method, so it runs twice per pass.
            if (FeaturesConfig.isAppReviewRatingAvailable)
                rateAppCallBack.rateAppCallBack();
        } else if (status == 4L) {
            txtMsg.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
            // Stage 4 reads the order type from the current order setting, not from the bound
            // order. Any other type hides the whole card.
            if (OrderSettingServiceManager.getOrderTypeObservable().getValue().equals("delivery")) {
                txtStatus.setText(R.string.ready_delivery);
                Glide.with(context.getApplicationContext()).load(R.drawable.co_finishorder).dontAnimate()
                        .transition(GenericTransitionOptions.with(R.anim.slide_in_left))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(statusImage);

            } else {
                Utilities.setVisibilityOfCard(false, itemView);
            }
        } else if (status == -2L) {
            // Hides the card and puts the two images back into their normal, non-rejected state.
            Utilities.setVisibilityOfCard(false, itemView);
            statusImage.setVisibility(View.VISIBLE);
            rejectImg.setVisibility(View.GONE);
        } else if (status == -1L) {
            // A rejection hides the title, status, message and driver-tracking views, leaving only
            // the reject icon.
            title.setVisibility(View.INVISIBLE);
            titleLy.setVisibility(View.GONE);
            rejectImg.setVisibility(View.VISIBLE);
            statusImage.setVisibility(View.GONE);
            txtMsg.setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            llTrackDriver.setVisibility(View.GONE);
            // The status text comes back after a delay of 1. The generic rejected string replaces
            // the message when it is null or contains the order_status_has_changed text; otherwise
            // the message is shown as given.
            SmoothDelayUtils.delay(1, new SmoothDelayUtils.DelayCallback() {
                @Override
                public void afterDelay() {
                    txtStatus.setVisibility(View.VISIBLE);
                    if (statusChangeMessage == null)
                        txtStatus.setText(R.string.rejected);
                    else if (statusChangeMessage.contains(context.getString(R.string.order_status_has_changed)))
                        txtStatus.setText(R.string.rejected);
                    else txtStatus.setText(statusChangeMessage);
                }
            });
        }

    }

    /**
     * Passes no item view to the superclass and assigns none of the view fields.
     */
    protected CurrentOrderStaticStateViewHolder() {
        super(null);
    }


    /**
     * Each delayed callback captures currentOrder and recomputes the stage from the clock. For
     * example, a totalSec of 30 at stage 0 waits 60-30=30 before running again, where stage 1 then
     * waits 120 minus the new total.
     */
    public void bingOrderForStaticOrderTimeChange(Order currentOrder) {
        this.order = currentOrder;
        // Resets the error and status images before any stage is drawn.
        errorImage.setVisibility(View.GONE);
        statusImage.setVisibility(View.VISIBLE);
        status = OrderUtils.INSTANCE.getStatusBasedOnTimeDiffForStaticOrder(order, "static_state");
        totalSec = OrderUtils.INSTANCE.getTotalSecForStaticOrder(order);
        if (status == 0L) {
            // Stages 0 to 2 all pass the same fixed message, but only stage 1 displays it.
            UpdateOrderStatusUiBasedOnStatus(status, "Your order has been placed successfully and will be ready in 10-12 minutes");
            SmoothDelayUtils.delay(1 * 60 - totalSec, new SmoothDelayUtils.DelayCallback() {
                @Override
                public void afterDelay() {
                    bingOrderForStaticOrderTimeChange(currentOrder);
                }
            });
        } else if (status == 1L) {
            UpdateOrderStatusUiBasedOnStatus(status, "Your order has been placed successfully and will be ready in 10-12 minutes");
            SmoothDelayUtils.delay(2 * 60 - totalSec, new SmoothDelayUtils.DelayCallback() {
                @Override
                public void afterDelay() {
                    bingOrderForStaticOrderTimeChange(currentOrder);
                }
            });
        } else if (status == 2L) {
            UpdateOrderStatusUiBasedOnStatus(status, "Your order has been placed successfully and will be ready in 10-12 minutes");
            // Stage 2 does not schedule another bind. For example, a totalSec of 150 hides the
            // card after 3600-150=3450.
            SmoothDelayUtils.delay(60 * 60 - totalSec, new SmoothDelayUtils.DelayCallback() {
                @Override
                public void afterDelay() {
                    Utilities.setVisibilityOfCard(false, itemView);
                }
            });
            // This runs in addition to the identical call inside the drawing method.
            if (FeaturesConfig.isAppReviewRatingAvailable)
                rateAppCallBack.rateAppCallBack();
        } else if (status == -2L) {
            // Codes 4 and -1 match no branch here, so they are neither drawn nor rescheduled by
            // this method.
            Utilities.setVisibilityOfCard(false, itemView);
        }
    }
}
