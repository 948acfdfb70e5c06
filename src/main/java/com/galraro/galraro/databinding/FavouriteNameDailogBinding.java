/*
 * Declares typed references to the views of the favourite-name dialog layout, plus static inflate
 * entry points that build it through the data binding library. A concrete subclass supplies the
 * views through the protected constructor, and callers read the final fields after inflation.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.R;

public abstract class FavouriteNameDailogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout createFavouriteBody;

  @NonNull
  public final TextInputEditText favName;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextInputLayout inputEditText;

  @NonNull
  public final TextView tvDialogHeader;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed
   * straight to ViewDataBinding.
   */
  protected FavouriteNameDailogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnOk, RelativeLayout createFavouriteBody,
      TextInputEditText favName, RelativeLayout header, TextInputLayout inputEditText,
      TextView tvDialogHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.createFavouriteBody = createFavouriteBody;
    this.favName = favName;
    this.header = header;
    this.inputEditText = inputEditText;
    this.tvDialogHeader = tvDialogHeader;
  }

  @NonNull
  public static FavouriteNameDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavouriteNameDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout under root and returns the binding the library
    // maps to that layout, cast to this type.
    return ViewDataBinding.<FavouriteNameDailogBinding>inflateInternal(inflater, R.layout.favourite_name_dailog, root, attachToRoot, component);
  }
}
