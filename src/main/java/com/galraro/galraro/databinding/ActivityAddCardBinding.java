/*
 * Declares the typed view references for the add-card layout and the static factories that inflate
 * that layout into a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_add_card; the overloads without a component first fetch the default binding
 * component from DataBindingUtil. A subclass such as ActivityAddCardBindingImpl hands every view
 * to the protected constructor, which stores each one in a final public field. Callers then reach
 * the card fields, address fields, error card and header views directly instead of searching the
 * tree.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.R;

/**
 * Abstract because the dirty-flag and rebind logic lives in a subclass; this type only fixes which
 * views exist and their types.
 */
public abstract class ActivityAddCardBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, and never reassigned, so a
   * reference stays tied to the view tree it was bound from.
   */
  @NonNull
  public final TextView avsDisclaimerIcon;

  @NonNull
  public final CardView avsDisclaimerLayout;

  @NonNull
  public final TextView avsDisclaimerMessage;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final CardView cvGenericError;

  /**
   * Each et field is the text input nested inside the tl field of the same name; the
   * TextInputLayout carries hint and error display, the edit text carries the typed value.
   */
  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final TextInputEditText etCardholderName;

  @NonNull
  public final TextInputEditText etCvv;

  @NonNull
  public final TextInputEditText etExpiryDate;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputEditText etStreetName;

  @NonNull
  public final TextInputEditText etStreetNumber;

  @NonNull
  public final View guestCheckoutViewLine;

  @NonNull
  public final ImageView ivClearNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGenericError;

  @NonNull
  public final ImageView ivScanCard;

  @NonNull
  public final LinearLayout llGuestUserHeader;

  @NonNull
  public final LinearLayout llPostalCode;

  @NonNull
  public final LinearLayout llStreet;

  /**
   * Receives slot 0 of the mapped views in ActivityAddCardBindingImpl, which is the root of the
   * inflated layout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rlPaymentScreenHeader;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tlCardNumber;

  @NonNull
  public final TextInputLayout tlCardholderName;

  @NonNull
  public final TextInputLayout tlCvv;

  @NonNull
  public final TextInputLayout tlExpiryDate;

  @NonNull
  public final TextInputLayout tlPostalCode;

  @NonNull
  public final TextInputLayout tlStreetName;

  @NonNull
  public final TextInputLayout tlStreetNumber;

  @NonNull
  public final TextView tvAddCardTitle;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvGenericErrorText;

  @NonNull
  public final TextView tvGuestCheckoutTitle;

  /**
   * Parameter order is a contract with the subclass: ActivityAddCardBindingImpl casts its mapped
   * slots in exactly this order, so inserting or reordering a parameter silently pairs views with
   * the wrong fields.
   */
  protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avsDisclaimerIcon, CardView avsDisclaimerLayout, TextView avsDisclaimerMessage,
      Button btnAddCard, CardView cvGenericError, TextInputEditText etCardNumber,
      TextInputEditText etCardholderName, TextInputEditText etCvv, TextInputEditText etExpiryDate,
      TextInputEditText etPostalCode, TextInputEditText etStreetName,
      TextInputEditText etStreetNumber, View guestCheckoutViewLine, ImageView ivClearNumber,
      ImageView ivClose, ImageView ivGenericError, ImageView ivScanCard,
      LinearLayout llGuestUserHeader, LinearLayout llPostalCode, LinearLayout llStreet,
      LinearLayout mainLayout, RelativeLayout rlPaymentScreenHeader, RecyclerView rvBrands,
      NestedScrollView scrollView, TextInputLayout tlCardNumber, TextInputLayout tlCardholderName,
      TextInputLayout tlCvv, TextInputLayout tlExpiryDate, TextInputLayout tlPostalCode,
      TextInputLayout tlStreetName, TextInputLayout tlStreetNumber, TextView tvAddCardTitle,
      TextView tvCardNumber, TextView tvGenericErrorText, TextView tvGuestCheckoutTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0 because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.avsDisclaimerIcon = avsDisclaimerIcon;
    this.avsDisclaimerLayout = avsDisclaimerLayout;
    this.avsDisclaimerMessage = avsDisclaimerMessage;
    this.btnAddCard = btnAddCard;
    this.cvGenericError = cvGenericError;
    this.etCardNumber = etCardNumber;
    this.etCardholderName = etCardholderName;
    this.etCvv = etCvv;
    this.etExpiryDate = etExpiryDate;
    this.etPostalCode = etPostalCode;
    this.etStreetName = etStreetName;
    this.etStreetNumber = etStreetNumber;
    this.guestCheckoutViewLine = guestCheckoutViewLine;
    this.ivClearNumber = ivClearNumber;
    this.ivClose = ivClose;
    this.ivGenericError = ivGenericError;
    this.ivScanCard = ivScanCard;
    this.llGuestUserHeader = llGuestUserHeader;
    this.llPostalCode = llPostalCode;
    this.llStreet = llStreet;
    this.mainLayout = mainLayout;
    this.rlPaymentScreenHeader = rlPaymentScreenHeader;
    this.rvBrands = rvBrands;
    this.scrollView = scrollView;
    this.tlCardNumber = tlCardNumber;
    this.tlCardholderName = tlCardholderName;
    this.tlCvv = tlCvv;
    this.tlExpiryDate = tlExpiryDate;
    this.tlPostalCode = tlPostalCode;
    this.tlStreetName = tlStreetName;
    this.tlStreetNumber = tlStreetNumber;
    this.tvAddCardTitle = tvAddCardTitle;
    this.tvCardNumber = tvCardNumber;
    this.tvGenericErrorText = tvGenericErrorText;
    this.tvGuestCheckoutTitle = tvGuestCheckoutTitle;
  }

  /**
   * Uses the default binding component, so callers that never set one get the same result as the
   * deprecated four-argument form with a null component.
   */
  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Otherwise
   * the default binding components will be used.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a general ViewDataBinding; the cast only succeeds when the binding
    // produced for this layout is a subtype of this class, otherwise it throws ClassCastException.
    return (ActivityAddCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent; the resulting root is not attached to any view group.
   */
  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Otherwise
   * the default binding components will be used.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means the root's layout params are not resolved
    // against any parent, and the caller must add the view itself.
    return (ActivityAddCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
  }
}
