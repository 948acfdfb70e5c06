/*
 * Holds direct references to every view of the loyalty view-holder layout and finds them by id
 * without data binding. inflate creates the view tree and passes it to bind. bind looks up each
 * required child in a fixed order and either builds the binding with all twenty-three views or
 * throws an error naming the first id it could not find. The root must be a ConstraintLayout, and
 * the fields never change after construction.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.galraro.MaryBrowns.R;

public final class FragmentAckrooLoyaltyViewHolderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddAGiftCardOption;

  @NonNull
  public final Button btnReloadGiftCardOption;

  @NonNull
  public final TextView giftBalanceTitle;

  /**
   * A Guideline is a ConstraintLayout helper that positions its siblings and draws nothing, yet
   * bind still requires it to be present.
   */
  @NonNull
  public final Guideline guidelineCentre;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ConstraintLayout llBalanceBreakdownLayout;

  @NonNull
  public final TextView loyaltyBalanceTitle;

  @NonNull
  public final ConstraintLayout loyaltyCard;

  @NonNull
  public final ImageView loyaltyCardIcon;

  @NonNull
  public final LinearLayout loyaltyCardLL;

  @NonNull
  public final ConstraintLayout loyaltyCardLayout;

  @NonNull
  public final ConstraintLayout loyaltyJoinNowLayout;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final TextView titleBalanceBreakdown;

  @NonNull
  public final TextView titleCardNumber;

  @NonNull
  public final TextView titleJoinNow;

  @NonNull
  public final TextView titleLoyaltyProgram;

  @NonNull
  public final ConstraintLayout topBalanceBreakdownLayout;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtGiftBalance;

  @NonNull
  public final TextView txtLoyaltyBalance;

  @NonNull
  public final TextView txtTotalBalance;

  @NonNull
  public final TextView yourBalanceTitle;

  /**
   * Private, so instances come only from bind, which ensures that every argument is a non-null
   * view found under the root.
   */
  private FragmentAckrooLoyaltyViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddAGiftCardOption, @NonNull Button btnReloadGiftCardOption,
      @NonNull TextView giftBalanceTitle, @NonNull Guideline guidelineCentre,
      @NonNull ImageView iconInfo, @NonNull ConstraintLayout llBalanceBreakdownLayout,
      @NonNull TextView loyaltyBalanceTitle, @NonNull ConstraintLayout loyaltyCard,
      @NonNull ImageView loyaltyCardIcon, @NonNull LinearLayout loyaltyCardLL,
      @NonNull ConstraintLayout loyaltyCardLayout, @NonNull ConstraintLayout loyaltyJoinNowLayout,
      @NonNull AppCompatImageView qrCodeImage, @NonNull TextView titleBalanceBreakdown,
      @NonNull TextView titleCardNumber, @NonNull TextView titleJoinNow,
      @NonNull TextView titleLoyaltyProgram, @NonNull ConstraintLayout topBalanceBreakdownLayout,
      @NonNull TextView txtCardNumber, @NonNull TextView txtGiftBalance,
      @NonNull TextView txtLoyaltyBalance, @NonNull TextView txtTotalBalance,
      @NonNull TextView yourBalanceTitle) {
    // Every field is assigned once here and never reassigned, so the references stay tied to the
    // view tree that bind was given.
    this.rootView = rootView;
    this.btnAddAGiftCardOption = btnAddAGiftCardOption;
    this.btnReloadGiftCardOption = btnReloadGiftCardOption;
    this.giftBalanceTitle = giftBalanceTitle;
    this.guidelineCentre = guidelineCentre;
    this.iconInfo = iconInfo;
    this.llBalanceBreakdownLayout = llBalanceBreakdownLayout;
    this.loyaltyBalanceTitle = loyaltyBalanceTitle;
    this.loyaltyCard = loyaltyCard;
    this.loyaltyCardIcon = loyaltyCardIcon;
    this.loyaltyCardLL = loyaltyCardLL;
    this.loyaltyCardLayout = loyaltyCardLayout;
    this.loyaltyJoinNowLayout = loyaltyJoinNowLayout;
    this.qrCodeImage = qrCodeImage;
    this.titleBalanceBreakdown = titleBalanceBreakdown;
    this.titleCardNumber = titleCardNumber;
    this.titleJoinNow = titleJoinNow;
    this.titleLoyaltyProgram = titleLoyaltyProgram;
    this.topBalanceBreakdownLayout = topBalanceBreakdownLayout;
    this.txtCardNumber = txtCardNumber;
    this.txtGiftBalance = txtGiftBalance;
    this.txtLoyaltyBalance = txtLoyaltyBalance;
    this.txtTotalBalance = txtTotalBalance;
    this.yourBalanceTitle = yourBalanceTitle;
  }

  /**
   * Returns the same root view that bind received.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a fresh view tree, so the returned binding never shares views with an
   * earlier one.
   */
  @NonNull
  public static FragmentAckrooLoyaltyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root instead
    // of the parent, while parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_ackroo_loyalty_view_holder, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAckrooLoyaltyViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the exception below
    // only when a lookup gave null.
    missingId: {
      // id is set before each lookup, so at any break it holds the id that failed.
      id = R.id.btn_add_a_gift_card_option;
      // findChildViewById searches the views below rootView, not rootView itself, and the result
      // takes the declared type. A view with the right id but a different class therefore fails
      // with ClassCastException at this assignment.
      Button btnAddAGiftCardOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAGiftCardOption == null) {
        break missingId;
      }

      id = R.id.btn_reload_gift_card_option;
      Button btnReloadGiftCardOption = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadGiftCardOption == null) {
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

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.ll_balanceBreakdownLayout;
      ConstraintLayout llBalanceBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyBalanceTitle;
      TextView loyaltyBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBalanceTitle == null) {
        break missingId;
      }

      id = R.id.loyaltyCard;
      ConstraintLayout loyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCard == null) {
        break missingId;
      }

      id = R.id.loyalty_card_icon;
      ImageView loyaltyCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardIcon == null) {
        break missingId;
      }

      id = R.id.loyaltyCardLL;
      LinearLayout loyaltyCardLL = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardLL == null) {
        break missingId;
      }

      id = R.id.loyalty_card_layout;
      ConstraintLayout loyaltyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardLayout == null) {
        break missingId;
      }

      id = R.id.loyalty_join_now_layout;
      ConstraintLayout loyaltyJoinNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyJoinNowLayout == null) {
        break missingId;
      }

      // Typed as AppCompatImageView, so the view found under this id must be that class or a
      // subclass of it.
      id = R.id.qrCodeImage;
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.titleBalanceBreakdown;
      TextView titleBalanceBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (titleBalanceBreakdown == null) {
        break missingId;
      }

      id = R.id.titleCardNumber;
      TextView titleCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleCardNumber == null) {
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

      id = R.id.top_balance_breakdown_layout;
      ConstraintLayout topBalanceBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBalanceBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      TextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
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

      // Reached only when all twenty-three lookups succeeded. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentAckrooLoyaltyViewHolderBinding((ConstraintLayout) rootView,
          btnAddAGiftCardOption, btnReloadGiftCardOption, giftBalanceTitle, guidelineCentre,
          iconInfo, llBalanceBreakdownLayout, loyaltyBalanceTitle, loyaltyCard, loyaltyCardIcon,
          loyaltyCardLL, loyaltyCardLayout, loyaltyJoinNowLayout, qrCodeImage, titleBalanceBreakdown,
          titleCardNumber, titleJoinNow, titleLoyaltyProgram, topBalanceBreakdownLayout,
          txtCardNumber, txtGiftBalance, txtLoyaltyBalance, txtTotalBalance, yourBalanceTitle);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the error
    // point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a required view absent from the inflated tree, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
