/*
 * Declares the typed view handles for the user detail screen and the entry points that inflate it.
 * Each public final field is filled once by the protected constructor, which a concrete subclass
 * calls with views already located in the inflated tree. ccpDialog and includedToolbarLayout are
 * themselves bindings of included layouts rather than plain views. Both inflate methods route
 * through the shared ViewDataBinding inflation, so callers get a subclass instance tied to the
 * activity_user_detail layout.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.galraroK.util.SmoothCircularImageView;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputLayout birthLayout;

  @NonNull
  public final TextView birthdayTitle;

  /**
   * Binding of an included dialog layout; its own views are reached through this object, not
   * through fields declared here.
   */
  @NonNull
  public final CountryCodePickerDialogBinding ccpDialog;

  @NonNull
  public final AppCompatImageView changePasswordNextIcon;

  @NonNull
  public final SmoothCircularImageView civUserImage;

  @NonNull
  public final AppCompatImageView deleteAccountNextIcon;

  @NonNull
  public final TextInputEditText editBirthday;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final TextView firstName;

  /**
   * Second included binding: appbar is the AppBarLayout view itself, while this field holds the
   * toolbar layout placed inside it.
   */
  @NonNull
  public final ToolbarBinding includedToolbarLayout;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final NestedScrollView scrollAccountDetails;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final SwitchCompat switchText;

  @NonNull
  public final TextView tvPersonalDetailHeader;

  @NonNull
  public final TextView tvUserInitials;

  /**
   * Arguments are positional and several share a type, so passing two TextViews or two
   * SwitchCompats in the wrong order still compiles but binds the wrong view; _localFieldCount
   * sizes the parent's observed-field slots.
   */
  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextInputLayout birthLayout, TextView birthdayTitle,
      CountryCodePickerDialogBinding ccpDialog, AppCompatImageView changePasswordNextIcon,
      SmoothCircularImageView civUserImage, AppCompatImageView deleteAccountNextIcon,
      TextInputEditText editBirthday, TextView emailId, TextView firstName,
      ToolbarBinding includedToolbarLayout, TextView lastName, RelativeLayout rlChangePassword,
      RelativeLayout rlDeleteAccount, NestedScrollView scrollAccountDetails, SwitchCompat switchEmail,
      SwitchCompat switchNotification, SwitchCompat switchText, TextView tvPersonalDetailHeader,
      TextView tvUserInitials) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned only after the parent constructor returns, so the parent sees none of
    // them during its own setup.
    this.appbar = appbar;
    this.birthLayout = birthLayout;
    this.birthdayTitle = birthdayTitle;
    this.ccpDialog = ccpDialog;
    this.changePasswordNextIcon = changePasswordNextIcon;
    this.civUserImage = civUserImage;
    this.deleteAccountNextIcon = deleteAccountNextIcon;
    this.editBirthday = editBirthday;
    this.emailId = emailId;
    this.firstName = firstName;
    this.includedToolbarLayout = includedToolbarLayout;
    this.lastName = lastName;
    this.rlChangePassword = rlChangePassword;
    this.rlDeleteAccount = rlDeleteAccount;
    this.scrollAccountDetails = scrollAccountDetails;
    this.switchEmail = switchEmail;
    this.switchNotification = switchNotification;
    this.switchText = switchText;
    this.tvPersonalDetailHeader = tvPersonalDetailHeader;
    this.tvUserInitials = tvUserInitials;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the activity_user_detail layout into root according to attachToRoot
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, com.galraro.MaryBrowns.R.layout.activity_user_detail, root, attachToRoot, component);
  }
}
