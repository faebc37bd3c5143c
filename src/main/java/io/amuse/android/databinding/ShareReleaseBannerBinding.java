/*
 * Holds typed references to a share-release banner's views and the NavigationViewModel it binds.
 * setViewModel is abstract, so the subclass decides how a new view model is stored, observed and
 * pushed to the views.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import io.amuse.android.presentation.screens.navigation.NavigationViewModel;

public abstract class ShareReleaseBannerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final MaterialButton laterBtn;

  @NonNull
  public final MaterialButton shareBtn;

  @NonNull
  public final TextView shareReleaseTitle;

  @Bindable
  protected NavigationViewModel mViewModel;

  protected ShareReleaseBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCover, MaterialButton laterBtn, MaterialButton shareBtn,
      TextView shareReleaseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.laterBtn = laterBtn;
    this.shareBtn = shareBtn;
    this.shareReleaseTitle = shareReleaseTitle;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);
}
