/*
 * Holds the progress bar and status text of the view_connectivity layout, and offers static
 * inflate methods that build a binding from that layout.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public abstract class ViewConnectivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView txtStatus;

  protected ViewConnectivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.txtStatus = txtStatus;
  }

  /**
   * Uses DataBindingUtil's default component, so callers that do not supply one get the app-wide
   * default.
   */
  @NonNull
  public static ViewConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_connectivity and returns its binding; the cast relies
    // on that layout being bound by a ViewConnectivityBinding subclass.
    return (ViewConnectivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_connectivity, root, attachToRoot, component);
  }
}
