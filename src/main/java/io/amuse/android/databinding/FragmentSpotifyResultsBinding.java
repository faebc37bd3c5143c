/*
 * Holds the binding for a search-results layout: a button, a ProgressBar, a RecyclerView and an
 * empty-results TextView. It also has two bindable slots, a SpotifyResultsViewModel and a shared
 * RBContributorViewModel. The constructor passes setup to ViewDataBinding, then stores the four
 * views.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel;
import io.amuse.android.presentation.screens.releaseBuilder.contributors.SpotifyResultsViewModel;

public abstract class FragmentSpotifyResultsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoOptions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtEmptyResults;

  @Bindable
  protected SpotifyResultsViewModel mViewModel;

  /**
   * Shared contributor view model; in FragmentSpotifyResultsBindingImpl, setting it only stores
   * the reference and requests no rebind.
   */
  @Bindable
  protected RBContributorViewModel mSharedViewModel;

  protected FragmentSpotifyResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNoOptions, ProgressBar progressBar, RecyclerView recyclerView,
      TextView txtEmptyResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoOptions = btnNoOptions;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txtEmptyResults = txtEmptyResults;
  }
}
