/*
 * Binds the lifetime-earnings row, whose root view is itself the TextView, to a
 * LifetimeEarningsItem. setItem and any catch-all property change on the observed item set dirty
 * bit 0x1, and invalidateAll sets 0x2. executeBindings clears the bits under the lock and copies
 * the item's string into the text view whenever either bit is set.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WalletLifetimeEarningsItemBindingImpl extends WalletLifetimeEarningsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public WalletLifetimeEarningsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array: the root TextView sits at slot 0 and is passed to the base class as
        // txtLifetimeEarnings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WalletLifetimeEarningsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the root TextView.
        this.txtLifetimeEarnings.setTag(null);
        setRootTag(root);
        // Called after the view field is assigned, so the first pass has a target; it forces one
        // full pass with bit 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave the state unchanged and return false.
        boolean variableSet = true;
        // 42: item
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.wallet.view.items.LifetimeEarningsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable io.amuse.android.presentation.screens.wallet.view.items.LifetimeEarningsItem Item) {
        // Slot 0 now listens to the new item, and the previous item, if any, stops being observed.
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
                return onChangeItem((io.amuse.android.presentation.screens.wallet.view.items.LifetimeEarningsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.amuse.android.presentation.screens.wallet.view.items.LifetimeEarningsItem Item, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // Only the catch-all id 0 marks the row dirty; named-property ids return false.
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
            // Flags are taken and zeroed in one locked step, so updates that land during the pass
            // trigger a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemString = null;
        io.amuse.android.presentation.screens.wallet.view.items.LifetimeEarningsItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemString null, which clears the text.
                if (Item != null) {
                    // read item.string
                    itemString = Item.getString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, setItem(x) leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so
            // x.getString() was read above and is shown here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLifetimeEarnings, itemString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
