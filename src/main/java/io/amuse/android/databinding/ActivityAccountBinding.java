/*
 * Holds the container FrameLayout and Toolbar of the account activity layout, together with a
 * protected AccountViewModel slot that the subclass's setViewModel writes.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.screens.account.AccountViewModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final Toolbar toolbar;

  protected AccountViewModel mViewModel;

  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
