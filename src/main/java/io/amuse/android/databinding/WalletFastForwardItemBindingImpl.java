/*
 * Binds a FastForwardItem onto a clickable row. The balance string goes to the amount text, and
 * the row is dimmed to alpha 0.5 and disabled when the payee data reports an invalid American
 * state. setItem registers the item in observable slot 0 and sets bit 0x1, while invalidateAll
 * sets bit 0x2. executeBindings applies the item-derived values when either bit is set, but
 * installs the root click listener only on bit 0x2, and that listener looks up mItem at click
 * time.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class WalletFastForwardItemBindingImpl extends WalletFastForwardItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The title and more texts have no binding expressions and are found by id at indices 2
        // and 3.
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtMore, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;

    public WalletFastForwardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletFastForwardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 provides the single observable slot; bindings[1] is the amount
        // text.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAmount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
        // Runs after the listener is built so the first pass can attach it to the root.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.wallet.view.items.FastForwardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(io.amuse.android.presentation.screens.wallet.view.items.FastForwardItem Item) {
        // Moves observation to the new item so its property changes reach onFieldChange.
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
                return onChangeItem((io.amuse.android.presentation.screens.wallet.view.items.FastForwardItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.amuse.android.presentation.screens.wallet.view.items.FastForwardItem Item, int fieldId) {
        // Only field id 0 marks the item dirty; other ids return false.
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
        // item
        io.amuse.android.presentation.screens.wallet.view.items.FastForwardItem item = mItem;
        // item.balanceString
        java.lang.String itemBalanceString = null;
        // item.payeeData
        io.amuse.android.domain.model.hyperwallet.PayeeData itemPayeeData = null;
        // payeeData != null && payeeData.payeeHasInvalidAmericanState()
        boolean payeeDataPayeeHasInvalidAmericanState = false;
        // payeeHasInvalidAmericanState ? 0.5f : 1f
        float itemPayeeDataPayeeHasInvalidAmericanStateF05F10 = 0f;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.balanceString
                itemBalanceString = item.getBalanceString();
                // read item.payeeData
                itemPayeeData = item.getPayeeData();
            }
            // A null item or null payee data leaves the flag false, so the row stays enabled at
            // full alpha.
            if (itemPayeeData != null) {
                // read payeeData.payeeHasInvalidAmericanState()
                payeeDataPayeeHasInvalidAmericanState = itemPayeeData.payeeHasInvalidAmericanState();
            }
            if(payeeDataPayeeHasInvalidAmericanState) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // A true flag gives 0.5 and a false flag gives 1, the reverse mapping of the balance
            // row's buttons.
            itemPayeeDataPayeeHasInvalidAmericanStateF05F10 = (payeeDataPayeeHasInvalidAmericanState) ? (0.5f) : (1f);
        }
        // Set once per full invalidation; the listener reads mItem when clicked, so a new item
        // does not reset it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(itemPayeeDataPayeeHasInvalidAmericanStateF05F10);
            }
            // The row is disabled exactly when it is dimmed.
            this.mboundView0.setEnabled(!payeeDataPayeeHasInvalidAmericanState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmount, itemBalanceString);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        io.amuse.android.presentation.screens.wallet.view.items.FastForwardItem item = mItem;


        // A click does nothing while no item is set.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): itemPayeeData.payeeHasInvalidAmericanState() ? 0.5f : 1f
        flag 3 (0x8L): itemPayeeData.payeeHasInvalidAmericanState() ? 0.5f : 1f
    flag mapping end*/
}
