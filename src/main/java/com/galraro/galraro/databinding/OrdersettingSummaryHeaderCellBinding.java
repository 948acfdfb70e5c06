/*
 * Holds direct references to the views of an order-setting summary header card, resolved once from
 * an already inflated view tree so callers avoid repeated ID lookups. The static bind method is
 * the only way to get an instance, because the constructor is private. It looks up each required
 * child by resource ID, treats the given root itself as the card, and hands all references to the
 * constructor. If any required child is absent, bind throws a NullPointerException naming the
 * first missing ID instead of returning a partly filled object. All fields are final and set once.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galraro.MaryBrowns.R;

public final class OrdersettingSummaryHeaderCellBinding {
  /**
   * The same object as cardViewLocationSelector, since bind casts its single root argument to
   * CardView for both fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View CardViewLocationSelectorDividerView;

  @NonNull
  public final TextView CardViewLocationSelectorLocation;

  @NonNull
  public final RelativeLayout CardViewLocationSelectorSpinnerLayout;

  @NonNull
  public final TextView CardViewLocationSelectorTitle;

  /**
   * Not found by ID: bind fills it with the root view it was given.
   */
  @NonNull
  public final CardView cardViewLocationSelector;

  @NonNull
  public final TextView cardViewStoreLocationName;

  @NonNull
  public final TextView cardViewStoreLocationTitle;

  @NonNull
  public final ConstraintLayout clMp;

  @NonNull
  public final ConstraintLayout clOpenClose;

  @NonNull
  public final ImageView deliveryOrPickupModeIcon;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final RelativeLayout llOrderingFromStore;

  @NonNull
  public final TextView orderLaterTime;

  @NonNull
  public final LinearLayout orderSettingLayout;

  @NonNull
  public final ImageView orderingFromStoreIcon;

  @NonNull
  public final TextView parentLocationName;

  @NonNull
  public final ImageView pinLocation;

  @NonNull
  public final ImageView tvLocationCloseIcon;

  @NonNull
  public final ImageView tvLocationCloseIconMp;

  /**
   * Only stores references and does no checks of its own; it relies on bind having already
   * rejected every missing view.
   */
  private OrdersettingSummaryHeaderCellBinding(@NonNull CardView rootView,
      @NonNull View CardViewLocationSelectorDividerView,
      @NonNull TextView CardViewLocationSelectorLocation,
      @NonNull RelativeLayout CardViewLocationSelectorSpinnerLayout,
      @NonNull TextView CardViewLocationSelectorTitle, @NonNull CardView cardViewLocationSelector,
      @NonNull TextView cardViewStoreLocationName, @NonNull TextView cardViewStoreLocationTitle,
      @NonNull ConstraintLayout clMp, @NonNull ConstraintLayout clOpenClose,
      @NonNull ImageView deliveryOrPickupModeIcon, @NonNull ImageView downArrow,
      @NonNull RelativeLayout llOrderingFromStore, @NonNull TextView orderLaterTime,
      @NonNull LinearLayout orderSettingLayout, @NonNull ImageView orderingFromStoreIcon,
      @NonNull TextView parentLocationName, @NonNull ImageView pinLocation,
      @NonNull ImageView tvLocationCloseIcon, @NonNull ImageView tvLocationCloseIconMp) {
    this.rootView = rootView;
    this.CardViewLocationSelectorDividerView = CardViewLocationSelectorDividerView;
    this.CardViewLocationSelectorLocation = CardViewLocationSelectorLocation;
    this.CardViewLocationSelectorSpinnerLayout = CardViewLocationSelectorSpinnerLayout;
    this.CardViewLocationSelectorTitle = CardViewLocationSelectorTitle;
    this.cardViewLocationSelector = cardViewLocationSelector;
    this.cardViewStoreLocationName = cardViewStoreLocationName;
    this.cardViewStoreLocationTitle = cardViewStoreLocationTitle;
    this.clMp = clMp;
    this.clOpenClose = clOpenClose;
    this.deliveryOrPickupModeIcon = deliveryOrPickupModeIcon;
    this.downArrow = downArrow;
    this.llOrderingFromStore = llOrderingFromStore;
    this.orderLaterTime = orderLaterTime;
    this.orderSettingLayout = orderSettingLayout;
    this.orderingFromStoreIcon = orderingFromStoreIcon;
    this.parentLocationName = parentLocationName;
    this.pinLocation = pinLocation;
    this.tvLocationCloseIcon = tvLocationCloseIcon;
    this.tvLocationCloseIconMp = tvLocationCloseIconMp;
  }

  /**
   * Needs a root that is a CardView and whose descendants carry every ID below, so a view from
   * another layout fails here rather than later on a null field. Example: if down_arrow is absent
   * but every ID checked before it exists, the lookups stop at down_arrow and the exception
   * message names down_arrow's resource name.
   */
  @NonNull
  public static OrdersettingSummaryHeaderCellBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and assigned before each search, so after a break it
    // still holds the ID whose lookup failed.
    int id;
    // Any break here jumps past the return to the error path; only falling through every check
    // reaches the constructor call.
    missingId: {
      id = R.id.CardView_location_selector_divider_view;
      // ViewBindings.findChildViewById searches the root's children and their subtrees for the ID
      // and returns null when none matches; the typed local takes the generic return type.
      View CardViewLocationSelectorDividerView = ViewBindings.findChildViewById(rootView, id);
      if (CardViewLocationSelectorDividerView == null) {
        break missingId;
      }

      id = R.id.CardView_location_selector_location;
      TextView CardViewLocationSelectorLocation = ViewBindings.findChildViewById(rootView, id);
      if (CardViewLocationSelectorLocation == null) {
        break missingId;
      }

      id = R.id.CardView_location_selector_spinner_layout;
      RelativeLayout CardViewLocationSelectorSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (CardViewLocationSelectorSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.CardView_location_selector_title;
      TextView CardViewLocationSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (CardViewLocationSelectorTitle == null) {
        break missingId;
      }

      // The root itself serves as the location selector card; this cast throws ClassCastException
      // if the root is not a CardView, after the four lookups above have already succeeded.
      CardView cardViewLocationSelector = (CardView) rootView;

      id = R.id.cardView_store_location_name;
      TextView cardViewStoreLocationName = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStoreLocationName == null) {
        break missingId;
      }

      id = R.id.cardView_store_location_title;
      TextView cardViewStoreLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStoreLocationTitle == null) {
        break missingId;
      }

      id = R.id.cl_mp;
      ConstraintLayout clMp = ViewBindings.findChildViewById(rootView, id);
      if (clMp == null) {
        break missingId;
      }

      id = R.id.cl_open_close;
      ConstraintLayout clOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (clOpenClose == null) {
        break missingId;
      }

      id = R.id.delivery_or_pickup_mode_icon;
      ImageView deliveryOrPickupModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrPickupModeIcon == null) {
        break missingId;
      }

      id = R.id.down_arrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.ll_ordering_from_store;
      RelativeLayout llOrderingFromStore = ViewBindings.findChildViewById(rootView, id);
      if (llOrderingFromStore == null) {
        break missingId;
      }

      id = R.id.orderLaterTime;
      TextView orderLaterTime = ViewBindings.findChildViewById(rootView, id);
      if (orderLaterTime == null) {
        break missingId;
      }

      id = R.id.orderSettingLayout;
      LinearLayout orderSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSettingLayout == null) {
        break missingId;
      }

      id = R.id.ordering_from_store_icon;
      ImageView orderingFromStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderingFromStoreIcon == null) {
        break missingId;
      }

      id = R.id.parentLocationName;
      TextView parentLocationName = ViewBindings.findChildViewById(rootView, id);
      if (parentLocationName == null) {
        break missingId;
      }

      id = R.id.pin_location;
      ImageView pinLocation = ViewBindings.findChildViewById(rootView, id);
      if (pinLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_close_icon;
      ImageView tvLocationCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCloseIcon == null) {
        break missingId;
      }

      id = R.id.tv_location_close_icon_mp;
      ImageView tvLocationCloseIconMp = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCloseIconMp == null) {
        break missingId;
      }

      // The second cast of the same root fills the private rootView field, so rootView and
      // cardViewLocationSelector end up as one object.
      return new OrdersettingSummaryHeaderCellBinding((CardView) rootView,
          CardViewLocationSelectorDividerView, CardViewLocationSelectorLocation,
          CardViewLocationSelectorSpinnerLayout, CardViewLocationSelectorTitle,
          cardViewLocationSelector, cardViewStoreLocationName, cardViewStoreLocationTitle, clMp,
          clOpenClose, deliveryOrPickupModeIcon, downArrow, llOrderingFromStore, orderLaterTime,
          orderSettingLayout, orderingFromStoreIcon, parentLocationName, pinLocation,
          tvLocationCloseIcon, tvLocationCloseIconMp);
    }
    // Turns the numeric ID into its package:type/name resource name for a readable message; the
    // local shares the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a required view as missing, matching the @NonNull contract on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
