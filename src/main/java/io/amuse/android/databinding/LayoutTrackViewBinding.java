/*
 * Inflates the layout_track_view layout and returns its binding, giving typed access to an upload
 * button, a default container, a custom item view, a progress bar and a text view. The
 * three-argument inflate fetches the default binding component from DataBindingUtil and passes it
 * to the four-argument form. That form leaves inflation, attachment and creation of the binding to
 * ViewDataBinding.inflateInternal.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.ItemViewBlack;

public abstract class LayoutTrackViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final LinearLayout containerDefault;

  @NonNull
  public final ItemViewBlack itemView;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final TextView textView33;

  protected LayoutTrackViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpload, LinearLayout containerDefault, ItemViewBlack itemView,
      ProgressBar progressBar4, TextView textView33) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.containerDefault = containerDefault;
    this.itemView = itemView;
    this.progressBar4 = progressBar4;
    this.textView33 = textView33;
  }

  @NonNull
  public static LayoutTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Uses whatever component is currently set as the default in DataBindingUtil, which is null if
    // none was set.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // The inflated root is added to container only when attachToParent is true and container is
    // non-null. Otherwise the caller must attach the returned binding's root itself.
    return ViewDataBinding.<LayoutTrackViewBinding>inflateInternal(inflater, R.layout.layout_track_view, container, attachToParent, component);
  }
}
