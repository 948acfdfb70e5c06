/*
 * Exposes the ten views of the transaction card layout as final typed fields: the card root, a
 * points row, an arrow image and seven text views for store, date, totals, points, refund and
 * label. The static inflate methods create the view tree and its binding in one step. The overload
 * without a component uses the default one, and both end in ViewDataBinding.inflateInternal with
 * the card layout id.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;

public abstract class TransactionDetailCardviewV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView total;

  @NonNull
  public final CardView transactionCard;

  @NonNull
  public final LinearLayout transactionLayoutPoints;

  @NonNull
  public final TextView transactionRefundText;

  @NonNull
  public final TextView tvPurchaseFromLabel;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtTotal;

  /**
   * Callers pass the views in this exact parameter order. The base class receives only the root
   * and the count of observable fields to track.
   */
  protected TransactionDetailCardviewV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrow, TextView storeName, TextView total,
      CardView transactionCard, LinearLayout transactionLayoutPoints,
      TextView transactionRefundText, TextView tvPurchaseFromLabel, TextView txtDate,
      TextView txtPoints, TextView txtTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.storeName = storeName;
    this.total = total;
    this.transactionCard = transactionCard;
    this.transactionLayoutPoints = transactionLayoutPoints;
    this.transactionRefundText = transactionRefundText;
    this.tvPurchaseFromLabel = tvPurchaseFromLabel;
    this.txtDate = txtDate;
    this.txtPoints = txtPoints;
    this.txtTotal = txtTotal;
  }

  /**
   * When attachToRoot is true the inflated card is added to root. When it is false, root (which
   * may be null) only supplies layout parameters.
   */
  @NonNull
  public static TransactionDetailCardviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionDetailCardviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.transaction_detail_cardview_v2 and returns the binding the
    // library creates for that layout, typed through the explicit generic argument.
    return ViewDataBinding.<TransactionDetailCardviewV2Binding>inflateInternal(inflater, R.layout.transaction_detail_cardview_v2, root, attachToRoot, bindingComponent);
  }
}
