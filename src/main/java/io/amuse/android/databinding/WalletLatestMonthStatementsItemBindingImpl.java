/*
 * Binds a single list row that shows a title, a subtitle and a nested RecyclerView, all taken from
 * one LatestMonthStatementsItem. Setting the item registers it as observed slot 0 and marks dirty
 * bit 0x1. A catch-all property change on that item sets the same bit through onFieldChange, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the dirty bits under the lock,
 * reads title, subtitle and adapter from the item, and pushes all three into the views whenever
 * either bit is set.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WalletLatestMonthStatementsItemBindingImpl extends WalletLatestMonthStatementsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;

    public WalletLatestMonthStatementsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array by tag: slot 0 is the
        // root LinearLayout, slots 1 and 2 are the two text views, and slot 3 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletLatestMonthStatementsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single item slot used by
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view no longer carries
        // binding data.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.rvCurrentMonth.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are replaced by the single full-refresh bit
                // 0x2, which the 0x3 mask in executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, either the item bit 0x1 or the full-refresh bit 0x2, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the item variable id is accepted; for any other id nothing is stored and false is
        // returned, so callers can tell the variable is not part of this layout.
        boolean variableSet = true;
        // 42: item
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.wallet.view.items.LatestMonthStatementsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable io.amuse.android.presentation.screens.wallet.view.items.LatestMonthStatementsItem Item) {
        // Moves the change listener in slot 0 from the previous item to this one; with a null item
        // nothing stays observed.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces on this binding that the item property itself was replaced.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other id falls through to false and
                // triggers no rebind.
                return onChangeItem((io.amuse.android.presentation.screens.wallet.view.items.LatestMonthStatementsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.amuse.android.presentation.screens.wallet.view.items.LatestMonthStatementsItem Item, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // Only the catch-all property id 0 is handled here; a change to a named property
            // returns false and does not mark the row dirty.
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
            // Snapshot and clear happen together under the lock, so a change arriving mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        // Reading mItem once keeps the whole pass on one item, even if setItem runs at the same
        // time.
        io.amuse.android.presentation.screens.wallet.view.items.LatestMonthStatementsItem Item = mItem;
        io.amuse.android.presentation.screens.wallet.monthly.adapter.MonthlyStatementReleaseAdapter itemAdapter = null;

        // 0x3 covers both bits: after setItem the flags are 0x1 and after invalidateAll they are
        // 0x2, and either gives a non-zero result, so all three values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three locals stay null, so both texts are set to null and
                // the RecyclerView is left with no adapter.
                if (Item != null) {
                    // read item.title
                    itemTitle = Item.getTitle();
                    // read item.subtitle
                    itemSubtitle = Item.getSubtitle();
                    // read item.adapter
                    itemAdapter = Item.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            this.rvCurrentMonth.setAdapter(itemAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
