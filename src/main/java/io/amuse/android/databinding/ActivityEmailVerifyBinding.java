/*
 * Declares the views of the email-verify activity layout and inflates that layout into a binding.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public abstract class ActivityEmailVerifyBinding extends ViewDataBinding {

  // views
  @NonNull
  public final io.amuse.android.presentation.views.ConnectivityView connectivityView;
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  /**
   * wrapper is the layout root, held at slot 0 by the implementation.
   */
  @NonNull
  public final android.widget.LinearLayout wrapper;

  /**
   * Subclasses pass in the views they have already located; localFieldCount is the number of
   * observable slots the base class reserves.
   */
  protected ActivityEmailVerifyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , io.amuse.android.presentation.views.ConnectivityView connectivityView
      , android.widget.FrameLayout fragmentContainer
      , androidx.appcompat.widget.Toolbar toolbar
      , android.widget.LinearLayout wrapper
  ) {
    super(bindingComponent, root, localFieldCount);
    this.connectivityView = connectivityView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.wrapper = wrapper;
  }

  @NonNull
  public static ActivityEmailVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityEmailVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates R.layout.activity_email_verify with no parent and without attaching it, so the
    // caller must add binding.getRoot() to a view hierarchy itself.
    return (ActivityEmailVerifyBinding)androidx.databinding.ViewDataBinding.<ActivityEmailVerifyBinding>inflateInternal(inflater, R.layout.activity_email_verify, null, false, component);
  }
}
