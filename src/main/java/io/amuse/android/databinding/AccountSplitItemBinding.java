/*
 * Abstract binding for one split row; mItem holds the AcountSplitItem that the generated subclass
 * reads when it rebinds its views.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.account.splits.item.AcountSplitItem;

public abstract class AccountSplitItemBinding extends ViewDataBinding {
  @Bindable
  protected AcountSplitItem mItem;

  protected AccountSplitItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
