/*
 * Binds a clickable monthly-statement row to a MonthlyStatementItem: the item's date fills the
 * subtitle, its title fills the title, and a tap on the root layout calls the item's onClick.
 * Dirty bit 0x1 marks the item as replaced or changed, and 0x2 marks a full refresh. Clicks route
 * through _internalCallbackOnClick, which reads whatever item is bound at tap time. Because of
 * that, the listener is set on a full refresh and is not replaced when the item changes.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

/**
 * Implementing the callback listener interface lets one OnClickListener object forward clicks to
 * _internalCallbackOnClick together with its source id.
 */
public class WalletMonthlyStatementItemBindingImpl extends WalletMonthlyStatementItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow view has no bound expression; mapping its resource id to slot 3 makes
        // mapBindings still put it in the array for the imgArrow field.
        sViewsWithIds.put(R.id.imgArrow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public WalletMonthlyStatementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the title, 2 the subtitle and 3 the arrow
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletMonthlyStatementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 here is both the full-refresh bit and the only bit that reattaches the click
                // listener.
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
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Replacing the item sets only 0x1, which refreshes the texts but leaves the click
            // listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
        io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementItem item = mItem;
        java.lang.String itemDate = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both texts are cleared.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // For example, after setItem the flags are 0x1 and 0x1 & 0x2 = 0, so the listener is
        // skipped; after invalidateAll they are 0x2 and the listener is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
        }
    }
    /**
     * sourceId is not checked; this binding creates only the one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Taps that arrive while no item is bound do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {





            item.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
