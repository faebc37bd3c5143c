/*
 * Binds a BalanceRecoupItem to the recoup row: its percentage drives the progress bar, and its
 * percentage text and subtitle fill two text views. setItem, or an all-properties notification
 * from the item, sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits and applies the values. A single click listener on the terms button forwards to the item's
 * callback.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;
import io.amuse.android.R;

public class WalletBalanceRecoupItemBindingImpl extends WalletBalanceRecoupItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The title, percentage-sign frame and percentage-sign text are found by id into slots 5, 6 and
   * 7; none of them gets a bound value.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtTitle_recoup, 5);
    sViewsWithIds.put(R.id.progressBarRecoupPercentageSign, 6);
    sViewsWithIds.put(R.id.txtPercentageSign, 7);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // OnClickListener Callbacks
  private final android.view.View.OnClickListener mCallback18;
  // General
  private long mDirtyFlags = -1L;
  public WalletBalanceRecoupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private WalletBalanceRecoupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field, the item. Slot order: 4 is the terms button, 2 the progress bar,
    // 3 the percentage text and 1 the subtitle.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.btnTerms.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBarRecoup.setTag(null);
    this.txtLoadingPercentage.setTag(null);
    this.txtSubtitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback18 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full rebind and is the only bit that attaches the click listener; bit
        // 0x1 means the item changed. Both fall inside mask 0x3, so either one rereads all three
        // item values.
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
    // 39 is the binding id of the "item" variable
    if (BR.item == variableId) {
      setItem((io.amuse.android.presentation.screens.wallet.view.items.BalanceRecoupItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(io.amuse.android.presentation.screens.wallet.view.items.BalanceRecoupItem Item) {
    // Registers for property changes of the new item as local field 0 and drops the registration
    // on the previous item.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((io.amuse.android.presentation.screens.wallet.view.items.BalanceRecoupItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(io.amuse.android.presentation.screens.wallet.view.items.BalanceRecoupItem Item, int fieldId) {
    // Only the all-properties notification (field id 0) marks the row dirty. A notification naming
    // a single property returns false and leaves the views as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes that arrive during binding schedule another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemPercentage = 0;
    io.amuse.android.presentation.screens.wallet.view.items.BalanceRecoupItem Item = mItem;
    java.lang.String itemPercentageString = null;
    java.lang.String itemSubtitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the values stay 0 and null, so the bar resets to 0 and both
                // texts are emptied.
                if (Item != null) {
                    // read Item.percentage
                    itemPercentage = Item.getPercentage();
                    // read Item.percentageString
                    itemPercentageString = Item.getPercentageString();
                    // read Item.subtitle
                    itemSubtitle = Item.getSubtitle();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {

        // The listener is attached only on a full rebind; it reads mItem when clicked.
        this.btnTerms.setOnClickListener(mCallback18);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The item's percentage goes to the bar unchanged; for example, 40 sets progress 40.
        this.progressBarRecoup.setProgress(itemPercentage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLoadingPercentage, itemPercentageString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, itemSubtitle);
    }
  }
  /**
   * There is only one listener, with source id 1, so sourceId is not checked.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    io.amuse.android.presentation.screens.wallet.view.items.BalanceRecoupItem Item = mItem;
    // item != null
    boolean ItemJavaLangObjectNull = false;



    ItemJavaLangObjectNull = (Item) != (null);
    // Clicks do nothing when the item or its callback is null; otherwise the terms-of-use handler
    // runs.
    if (ItemJavaLangObjectNull) {


        // read Item.callback
        io.amuse.android.presentation.screens.wallet.view.items.BalanceItem.Callback itemCallback = Item.getCallback();


        // read Item.callback != null
        boolean itemCallbackJavaLangObjectNull = (itemCallback) != (null);
        if (itemCallbackJavaLangObjectNull) {



            itemCallback.onTermsOfUseClicked();
        }
    }
  }
}
