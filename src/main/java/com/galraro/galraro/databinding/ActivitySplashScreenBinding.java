/*
 * Exposes the splash layout's image view and video view as public final fields, set once by the
 * constructor from a subclass that maps the view tree.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final VideoView videoView;

  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView splashImage, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashImage = splashImage;
    this.videoView = videoView;
  }
}
