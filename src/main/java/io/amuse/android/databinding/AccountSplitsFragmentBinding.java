/*
 * Abstract binding for the account splits screen. It exposes the list, the pull-to-refresh wrapper
 * and the fee acknowledgement text as fields, plus the AccountSplitsViewModel that the generated
 * subclass binds to them.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.amuse.android.presentation.screens.account.splits.AccountSplitsViewModel;

public abstract class AccountSplitsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSplits;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView txtFeeAcknowledgement;

  /**
   * Set through the subclass's setViewModel, which also registers it for change notifications.
   */
  @Bindable
  protected AccountSplitsViewModel mViewModel;

  protected AccountSplitsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSplits, SwipeRefreshLayout swipeToRefresh, TextView txtFeeAcknowledgement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSplits = rvSplits;
    this.swipeToRefresh = swipeToRefresh;
    this.txtFeeAcknowledgement = txtFeeAcknowledgement;
  }
}
