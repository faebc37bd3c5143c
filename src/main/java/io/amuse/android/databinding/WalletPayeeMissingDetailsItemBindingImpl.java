/*
 * Binds a PayeeMissingDetailsItem to one TextView that shows a styled disclaimer and forwards
 * clicks to the item's callback. setItem and onChangeItem raise only bit 0x1, while
 * executeBindings acts on bit 0x2 alone, which invalidateAll sets. As a result, the text and
 * listener are applied on full invalidation, and the item itself is read only when a click
 * arrives. mDirtyFlags is shared between threads and is touched only inside synchronized blocks.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.generated.callback.OnClickListener;
import io.amuse.android.presentation.screens.wallet.view.items.PayeeMissingDetailsItem;
import io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt;

public class WalletPayeeMissingDetailsItemBindingImpl extends WalletPayeeMissingDetailsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback1;

    public WalletPayeeMissingDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WalletPayeeMissingDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.txtCustomerRelations.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called after mCallback1 exists, so the full pass it schedules can attach the listener.
        // It also replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction, this assignment is the only place bit 0x2 gets set, so it is
                // the only path that makes executeBindings do work.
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
        // 31 is the id of the "item" variable
        if (BR.item == variableId) {
            setItem((PayeeMissingDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PayeeMissingDetailsItem Item) {
        // Registers the item under local field 0, the slot that onFieldChange routes to
        // onChangeItem. A null item is accepted.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, but no check in executeBindings tests it. For
            // example, flags 0x1 & 0x2 is 0, so a pass after setItem alone only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((PayeeMissingDetailsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(PayeeMissingDetailsItem Item, int fieldId) {
        // field id 0 means the whole object changed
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
            // Reading and clearing the bits under one lock means a bit raised during the pass is
            // left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.txtCustomerRelations.setOnClickListener(mCallback1);

            // read @string/hyperwallet_payee_missing_details_disclaimer_span
            String disclaimerSpan = this.txtCustomerRelations.getResources().getString(R.string.hyperwallet_payee_missing_details_disclaimer_span);
            int amuseYellow = getColorFromResource(this.txtCustomerRelations, R.color.amuse_yellow);

            // The item is never read here, so null is passed in place of an item span. Taps are
            // handled by the view listener set above instead.
            TextViewBindAdaptersKt.bindAttributedString(this.txtCustomerRelations, disclaimerSpan, amuseYellow, null);
        }
    }
    // Listener for item's onClick
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        PayeeMissingDetailsItem item = mItem;

        // The item is read at click time, so the callback of whichever item was set last runs,
        // even though setItem never leads to a rebind.
        itemJavaLangObjectNull = (item) != (null);
        // A click with no item or no callback set does nothing.
        if (itemJavaLangObjectNull && item.getOnClick() != null) {

            // The clicked view is handed to the item's callback as its argument.
            item.getOnClick().invoke(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
