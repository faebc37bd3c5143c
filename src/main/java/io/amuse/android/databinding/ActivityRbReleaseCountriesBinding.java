/*
 * Declares the binding for the release-countries layout: a ReleaseCountriesRecyclerView, a toolbar
 * and the txtExcludedCountriesWarning TextView, plus a bindable RBCountriesViewModel.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.ReleaseCountriesRecyclerView;
import io.amuse.android.presentation.screens.releaseBuilder.distribution.countries.RBCountriesViewModel;

public abstract class ActivityRbReleaseCountriesBinding extends ViewDataBinding {
  @NonNull
  public final ReleaseCountriesRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtExcludedCountriesWarning;

  @Bindable
  protected RBCountriesViewModel mViewModel;

  /**
   * The constructor stores the three views as given; the observed-field count passes through to
   * ViewDataBinding.
   */
  protected ActivityRbReleaseCountriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReleaseCountriesRecyclerView recyclerView, Toolbar toolbar,
      TextView txtExcludedCountriesWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtExcludedCountriesWarning = txtExcludedCountriesWarning;
  }
}
