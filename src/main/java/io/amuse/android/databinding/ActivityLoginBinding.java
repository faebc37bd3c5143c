/*
 * Holds the container FrameLayout of the login activity layout and a protected LoginViewModel slot
 * that the subclass's setViewModel writes.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.screens.authentication.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected LoginViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
