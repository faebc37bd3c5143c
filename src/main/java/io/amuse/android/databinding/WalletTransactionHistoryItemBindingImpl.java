/*
 * Binds a TransactionHistoryItem to a row's title and subtitle and attaches a click listener to
 * the row's root layout. Setters and observable changes record what changed as bits in mDirtyFlags
 * and request a rebind; executeBindings later snapshots those bits and updates only the views they
 * affect. Bit 0x1 marks the item, 0x2 the callback and 0x4 a full invalidation.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.amuse.android.generated.callback.OnClickListener;
import io.amuse.android.presentation.screens.wallet.transactions.TransactionHistoryCallback;
import io.amuse.android.presentation.screens.wallet.transactions.items.TransactionHistoryItem;

public class WalletTransactionHistoryItemBindingImpl extends WalletTransactionHistoryItemBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout mboundView0;

  // listeners
  private final View.OnClickListener mCallback1;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 0x4; every
   * method that touches it after construction does so under this binding's lock.
   */
  private long mDirtyFlags = -1L;

  public WalletTransactionHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WalletTransactionHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Of the three mapped views, index 0 is the root layout, 1 the title and 2 the subtitle; the 1
    // passed up reserves one observed slot, used for the item.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtSubtitle.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits collapse into 0x4, which the 0x5 and 0x4
        // masks in executeBindings both still match.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((TransactionHistoryItem) variable);
    }
    else if (BR.callback == variableId) {
      setCallback((TransactionHistoryCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(TransactionHistoryItem Item) {
    // Moves the observer in slot 0 from the old item to this one, so later property changes on the
    // item reach onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  public void setCallback(TransactionHistoryCallback Callback) {
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.callback);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((TransactionHistoryItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(TransactionHistoryItem Item, int fieldId) {
    switch (fieldId) {
      // Field id 0 stands for a change to the whole item; setting bit 0x1 and returning true makes
      // the base class schedule a rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together under the lock means changes that arrive while
      // views are being updated set fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TransactionHistoryItem item = mItem;
    String itemTitle = null;
    String itemDate = null;

    // Mask 0x5 matches an item change or a full invalidation; a null item leaves both strings
    // null, so both texts are cleared.
    if ((dirtyFlags & 0x5L) != 0) {

        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.date
          itemDate = item.getDate();
        }
    }
    // The listener is attached only on a full invalidation, so a later setItem that raises just
    // 0x1 updates the texts without reattaching it.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.txtSubtitle, itemDate);
      TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // no action is bound to row clicks
  }
}
