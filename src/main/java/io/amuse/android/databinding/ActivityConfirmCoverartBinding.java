/*
 * Declares the binding for the cover-art confirmation layout, exposing its FrameLayout container
 * and Toolbar, and inflates that layout through the data-binding library.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public abstract class ActivityConfirmCoverartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityConfirmCoverartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityConfirmCoverartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmCoverartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a view hierarchy itself.
    return ViewDataBinding.<ActivityConfirmCoverartBinding>inflateInternal(inflater, R.layout.activity_confirm_coverart, null, false, component);
  }
}
