/*
 * Declares the binding for the add-contributor layout: a LinearLayout wrapper holding a toolbar, a
 * connectivity view and a fragment container. Static inflate methods create the binding from
 * activity_contributor_add. The constructor only stores the views it is given; the subclass
 * locates them.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.views.ConnectivityView;

public abstract class ActivityContributorAddBinding extends ViewDataBinding {
  @NonNull
  public final ConnectivityView connectivityView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout wrapper;

  protected ActivityContributorAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConnectivityView connectivityView, FrameLayout fragmentContainer,
      Toolbar toolbar, LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectivityView = connectivityView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.wrapper = wrapper;
  }

  @NonNull
  public static ActivityContributorAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the library's default binding component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContributorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityContributorAddBinding>inflateInternal(inflater, R.layout.activity_contributor_add, null, false, component);
  }
}
