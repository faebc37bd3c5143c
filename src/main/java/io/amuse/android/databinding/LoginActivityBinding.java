/*
 * Binding for the login_activity layout, exposing only its toolbar. Both inflate methods pass a
 * null parent and attachToRoot false, so the caller receives a detached root view and must install
 * it itself, for example with setContentView.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are not resolved against any container
    // until the caller attaches the view.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }
}
