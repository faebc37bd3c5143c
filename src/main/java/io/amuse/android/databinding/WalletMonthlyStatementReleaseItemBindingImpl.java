/*
 * Binds a release row whose root is a StatementItemView to a MonthlyStatementItem. setItem stores
 * the item in mItem without observing it or marking anything dirty. executeBindings only clears
 * the dirty bits, so no view is written from the item here. invalidateAll and onChangeItem still
 * set bits, which makes hasPendingBindings report true until the next pass.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WalletMonthlyStatementReleaseItemBindingImpl extends WalletMonthlyStatementReleaseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final io.amuse.android.presentation.views.wallet.StatementItemView rootView;

    public WalletMonthlyStatementReleaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root StatementItemView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WalletMonthlyStatementReleaseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootView = (io.amuse.android.presentation.views.wallet.StatementItemView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a pass that clears them; that pass writes no views.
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
        // Only the item id is accepted; any other id returns false.
        boolean variableSet = true;
        // 42: item
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementItem Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementItem Item, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // Catch-all changes set bit 0x1; named property ids are ignored and return false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false once the pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
