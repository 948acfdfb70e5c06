/*
 * Gives typed access to the views of the change-contact dialog: cancel and change Buttons, the
 * contact EditText, its TextInputLayout and a title TextView. The protected constructor stores
 * these five once. The inflate overloads create the dialog view from
 * R.layout.change_contact_dialog. The bind overloads wrap a view that is already inflated.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() before delegating,
 * so every route ends in inflateInternal or the base bind method.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChangeContactDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final TextInputLayout tilContact;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies btnCancel, btnChange, etContact, tilContact and tvTitle from array slots
   * 1 to 5 in that order; the two Buttons share a type, so swapping them would compile but attach
   * the wrong views.
   */
  protected ChangeContactDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnChange, EditText etContact, TextInputLayout tilContact, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.etContact = etContact;
    this.tilContact = tilContact;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChangeContactDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the dialog view to root at once; false leaves it detached, with root
    // only supplying layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.change_contact_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ChangeContactDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument casts inflateInternal's result to this binding type for this
    // layout id.
    return ViewDataBinding.<ChangeContactDialogBinding>inflateInternal(inflater, R.layout.change_contact_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.change_contact_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ChangeContactDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is detached and ready to hand to a dialog as its content.
    return ViewDataBinding.<ChangeContactDialogBinding>inflateInternal(inflater, R.layout.change_contact_dialog, null, false, component);
  }

  public static ChangeContactDialogBinding bind(@NonNull View view) {
    // Wraps an existing dialog view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ChangeContactDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the base method builds, and the result is cast to
    // this type.
    return (ChangeContactDialogBinding)bind(component, view, R.layout.change_contact_dialog);
  }
}
