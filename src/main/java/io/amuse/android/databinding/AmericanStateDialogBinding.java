/*
 * Declares the views and the view-model slot of a dialog for picking an American state. It holds
 * two buttons, a title, a subtitle, a list, and a pull-to-refresh layout around the list.
 * Subclasses pass the views in through the constructor and fill in the view model when they bind.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.AmericanStateViewModel;

public abstract class AmericanStateDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView title;

  /**
   * This field is set by the subclass's setViewModel, and the bindings read it to get the adapter
   * and the loading flag.
   */
  protected AmericanStateViewModel mViewModel;

  /**
   * The views arrive already cast and are assigned once; the local field count tells the base
   * class how many observable fields the subclass tracks.
   */
  protected AmericanStateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView btnDismiss, RecyclerView rvHistory, TextView subtitle,
      SwipeRefreshLayout swipeToRefresh, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnDismiss = btnDismiss;
    this.rvHistory = rvHistory;
    this.subtitle = subtitle;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
  }
}
