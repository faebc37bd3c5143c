/*
 * Declares the release-builder activity binding with a wrapper layout, toolbar, connectivity view
 * and fragment container, plus a bindable RBActivityViewModel field that subclasses fill in.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.releaseBuilder.RBActivityViewModel;
import io.amuse.android.presentation.views.ConnectivityView;

public abstract class ActivityRbBinding extends ViewDataBinding {
  @NonNull
  public final ConnectivityView connectivityView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout wrapper;

  @Bindable
  protected RBActivityViewModel mViewModel;

  protected ActivityRbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectivityView connectivityView, FrameLayout fragmentContainer, Toolbar toolbar,
      LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectivityView = connectivityView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.wrapper = wrapper;
  }
}
