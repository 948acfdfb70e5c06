/*
 * Holds the two buttons of the prototype layout as public final fields, which a subclass fills
 * through the constructor after mapping the view tree.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrototypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btAutoLogin;

  @NonNull
  public final Button btLogin;

  protected ActivityPrototypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAutoLogin, Button btLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAutoLogin = btAutoLogin;
    this.btLogin = btLogin;
  }
}
