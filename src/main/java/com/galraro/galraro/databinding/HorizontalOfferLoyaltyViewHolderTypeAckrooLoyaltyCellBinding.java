/*
 * Wraps one inflated loyalty card layout, a CardView root, and gives typed, final references to
 * its fourteen child views. Callers use inflate to build the layout, or bind to wrap a view tree
 * they already have. Both paths end in bind, which looks up every required child by id and passes
 * them all to the private constructor. A missing child stops binding and raises an error that
 * names the resource it could not find, so a layout that drifts from this class fails when it is
 * bound rather than later in use.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.galraro.MaryBrowns.R;

public final class HorizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding {
  /**
   * The layout root; bind always casts it to CardView, so any other root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout balanceBreakdownLayout;

  @NonNull
  public final TextView giftBalanceTitle;

  @NonNull
  public final Guideline guidelineCentre;

  @NonNull
  public final TextView loyaltyBalanceTitle;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child view.
   */
  @NonNull
  public final CardView loyaltyCard;

  @NonNull
  public final ImageView loyaltyCardIcon;

  @NonNull
  public final ConstraintLayout loyaltyJoinNowLayout;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final TextView titleJoinNow;

  @NonNull
  public final TextView titleLoyaltyProgram;

  @NonNull
  public final TextView txtGiftBalance;

  @NonNull
  public final TextView txtLoyaltyBalance;

  @NonNull
  public final TextView txtTotalBalance;

  @NonNull
  public final TextView yourBalanceTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private HorizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding(
      @NonNull CardView rootView, @NonNull ConstraintLayout balanceBreakdownLayout,
      @NonNull TextView giftBalanceTitle, @NonNull Guideline guidelineCentre,
      @NonNull TextView loyaltyBalanceTitle, @NonNull CardView loyaltyCard,
      @NonNull ImageView loyaltyCardIcon, @NonNull ConstraintLayout loyaltyJoinNowLayout,
      @NonNull AppCompatImageView qrCodeImage, @NonNull TextView titleJoinNow,
      @NonNull TextView titleLoyaltyProgram, @NonNull TextView txtGiftBalance,
      @NonNull TextView txtLoyaltyBalance, @NonNull TextView txtTotalBalance,
      @NonNull TextView yourBalanceTitle) {
    this.rootView = rootView;
    this.balanceBreakdownLayout = balanceBreakdownLayout;
    this.giftBalanceTitle = giftBalanceTitle;
    this.guidelineCentre = guidelineCentre;
    this.loyaltyBalanceTitle = loyaltyBalanceTitle;
    this.loyaltyCard = loyaltyCard;
    this.loyaltyCardIcon = loyaltyCardIcon;
    this.loyaltyJoinNowLayout = loyaltyJoinNowLayout;
    this.qrCodeImage = qrCodeImage;
    this.titleJoinNow = titleJoinNow;
    this.titleLoyaltyProgram = titleLoyaltyProgram;
    this.txtGiftBalance = txtGiftBalance;
    this.txtLoyaltyBalance = txtLoyaltyBalance;
    this.txtTotalBalance = txtTotalBalance;
    this.yourBalanceTitle = yourBalanceTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static HorizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view; the add happens below only on request, and bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.horizontal_offer_loyalty_view_holder_type_ackroo_loyalty_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one that is missing, so the error
   * reports that view even if later ones are missing too.
   */
  @NonNull
  public static HorizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.balance_breakdown_layout;
      ConstraintLayout balanceBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.giftBalanceTitle;
      TextView giftBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftBalanceTitle == null) {
        break missingId;
      }

      id = R.id.guideline_centre;
      Guideline guidelineCentre = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCentre == null) {
        break missingId;
      }

      id = R.id.loyaltyBalanceTitle;
      TextView loyaltyBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBalanceTitle == null) {
        break missingId;
      }

      // Needs no lookup and no null check, so id keeps the previous value; the cast cannot yield
      // null for a non-null root.
      CardView loyaltyCard = (CardView) rootView;

      id = R.id.loyalty_card_icon;
      ImageView loyaltyCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardIcon == null) {
        break missingId;
      }

      id = R.id.loyalty_join_now_layout;
      ConstraintLayout loyaltyJoinNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyJoinNowLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.title_join_now;
      TextView titleJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (titleJoinNow == null) {
        break missingId;
      }

      id = R.id.title_loyalty_program;
      TextView titleLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (titleLoyaltyProgram == null) {
        break missingId;
      }

      id = R.id.txtGiftBalance;
      TextView txtGiftBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftBalance == null) {
        break missingId;
      }

      id = R.id.txtLoyaltyBalance;
      TextView txtLoyaltyBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtLoyaltyBalance == null) {
        break missingId;
      }

      id = R.id.txtTotalBalance;
      TextView txtTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalance == null) {
        break missingId;
      }

      id = R.id.your_balance_title;
      TextView yourBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourBalanceTitle == null) {
        break missingId;
      }

      return new HorizontalOfferLoyaltyViewHolderTypeAckrooLoyaltyCellBinding((CardView) rootView,
          balanceBreakdownLayout, giftBalanceTitle, guidelineCentre, loyaltyBalanceTitle,
          loyaltyCard, loyaltyCardIcon, loyaltyJoinNowLayout, qrCodeImage, titleJoinNow,
          titleLoyaltyProgram, txtGiftBalance, txtLoyaltyBalance, txtTotalBalance, yourBalanceTitle);
    }
    // For example, if the txtGiftBalance lookup returned null, id holds R.id.txtGiftBalance, and
    // its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
