/*
 * Declares the views of a form with username and password text fields, each in a TextInputLayout,
 * plus a connect button, a close icon and two text views. Static inflate methods build the layout
 * through the data binding library, which creates the concrete subclass that fills these fields.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.R;

public abstract class FragmentAuthenticateCampusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnectCampusCard;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tilPasswordInputLayout;

  @NonNull
  public final TextInputLayout tilUsernameInputLayout;

  @NonNull
  public final TextView tvAddCredential;

  @NonNull
  public final TextView tvConnectCampus;

  /**
   * Subclasses pass each view exactly once, and the fields are final, so none can be swapped after
   * construction.
   */
  protected FragmentAuthenticateCampusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConnectCampusCard, TextInputEditText etPassword,
      TextInputEditText etUserName, ImageView ivClose, TextInputLayout tilPasswordInputLayout,
      TextInputLayout tilUsernameInputLayout, TextView tvAddCredential, TextView tvConnectCampus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectCampusCard = btnConnectCampusCard;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.ivClose = ivClose;
    this.tilPasswordInputLayout = tilPasswordInputLayout;
    this.tilUsernameInputLayout = tilUsernameInputLayout;
    this.tvAddCredential = tvAddCredential;
    this.tvConnectCampus = tvConnectCampus;
  }

  @NonNull
  public static FragmentAuthenticateCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so callers without a custom component can
    // use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthenticateCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, and the returned binding still
    // refers to the layout's own views rather than to root.
    return ViewDataBinding.<FragmentAuthenticateCampusBinding>inflateInternal(inflater, R.layout.fragment_authenticate_campus, root, attachToRoot, component);
  }
}
