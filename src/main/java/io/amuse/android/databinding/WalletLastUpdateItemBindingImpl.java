/*
 * Shows a LastUpdateItem's date-time in one text view by formatting it into a string resource.
 * setItem registers the item in observable slot 0 and sets bit 0x1; an observed change with field
 * id 0 sets the same bit, and invalidateAll sets bit 0x2. executeBindings clears the flags and, if
 * either bit was set, formats the string and sets the text.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WalletLastUpdateItemBindingImpl extends WalletLastUpdateItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through its binding tag, so no id lookup is needed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WalletLastUpdateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WalletLastUpdateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtUpdated.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass format the text even before an item is set.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.wallet.view.items.LastUpdateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(io.amuse.android.presentation.screens.wallet.view.items.LastUpdateItem Item) {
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
        // Slot 0 is the only registered observable; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((io.amuse.android.presentation.screens.wallet.view.items.LastUpdateItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.amuse.android.presentation.screens.wallet.view.items.LastUpdateItem Item, int fieldId) {
        // Only field id 0 dirties the item; other property ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.dateTime
        java.lang.String itemDateTime = null;
        // item
        io.amuse.android.presentation.screens.wallet.view.items.LastUpdateItem item = mItem;
        // String.format(@string/wallet_lbl_last_update, item.dateTime)
        java.lang.String StringFormatWalletLblLastUpdateItemDateTime = null;

        // Runs for a new item (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item still reaches the format call, with a null date-time argument.
            if (item != null) {
                // read item.dateTime
                itemDateTime = item.getDateTime();
            }
            // read String.format(@string/wallet_lbl_last_update, item.dateTime)
            StringFormatWalletLblLastUpdateItemDateTime = String.format(txtUpdated.getResources().getString(io.amuse.android.R.string.wallet_lbl_last_update), itemDateTime);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUpdated, StringFormatWalletLblLastUpdateItemDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
