/*
 * Binds a TransactionsHistoryItem to the history entry: its total fills the subtitle, its onClick
 * becomes the container's click listener, and a total longer than two characters makes the
 * container clickable and drives the arrow's visibility. Bit 0x1 of mDirtyFlags marks an item
 * change and 0x2 a full invalidation; executeBindings reads and clears them and reapplies every
 * bound view when either is set.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.wallet.view.items.TransactionsHistoryItem;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

import kotlin.jvm.functions.Function0;

public class WalletTransactionsHistoryItemBindingImpl extends WalletTransactionsHistoryItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // txtTitle is located by its view id and mapped to index 3, so it is found for the base class
    // but never written in executeBindings.
    sViewsWithIds.put(R.id.txtTitle, 3);
  }

  private long mDirtyFlags = -1L;

  public WalletTransactionsHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WalletTransactionsHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Mapped indices are 0 container, 1 subtitle, 2 arrow and 3 title; one observed slot is
    // reserved for the item.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.btnWithDrawHistory.setTag(null);
    this.imgArrow.setTag(null);
    this.txtSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
      setItem((TransactionsHistoryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(TransactionsHistoryItem Item) {
    // Moves observation in slot 0 to the new item, so its change notifications set bit 0x1 through
    // onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((TransactionsHistoryItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(TransactionsHistoryItem Item, int fieldId) {
    switch (fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemTotalLengthGreaterThan2 = false;
    TransactionsHistoryItem item = mItem;
    Function0 itemOnClick = null;
    String itemTotal = null;
    int itemTotalLength = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.onClick
          itemOnClick = item.getOnClick();
          // read item.total
          itemTotal = item.getTotal();
        }

        // read item.total.length()
        itemTotalLength = (itemTotal) == null ? 0 : itemTotal.length();

        // Strictly more than two characters: "12" gives false while "1.5" gives true; a null item
        // yields false and a null listener.
        itemTotalLengthGreaterThan2 = (itemTotalLength) > (2);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The same flag sets clickability and is handed to bindVisibility for the arrow, keeping the
      // two in step.
      this.btnWithDrawHistory.setClickable(itemTotalLengthGreaterThan2);
      ViewBindingAdaptersKt.setSafeClickListener(this.btnWithDrawHistory, itemOnClick);
      ViewBindingAdaptersKt.bindVisibility(this.imgArrow, itemTotalLengthGreaterThan2);
      TextViewBindingAdapter.setText(this.txtSubtitle, itemTotal);
    }
  }
}
