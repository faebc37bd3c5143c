/*
 * Keeps one TextView in step with a PayeeLockedItem. setVariable or setItem stores the item and
 * raises a dirty bit, and executeBindings later reads and clears the bits to apply the item's
 * clickable span and movement method to a styled disclaimer string. Changes observed on the item
 * return through onFieldChange and onChangeItem, which raise the same bit. Clicks on the view
 * reach _internalCallbackOnClick through the listener built in the constructor. mDirtyFlags is
 * shared between threads, so every read or write of it sits in a synchronized block.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.generated.callback.OnClickListener;
import io.amuse.android.presentation.screens.wallet.view.items.PayeeLockedItem;
import io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt;

public class WalletPayeeLockedItemBindingImpl extends WalletPayeeLockedItemBinding implements OnClickListener.Listener {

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

    public WalletPayeeLockedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WalletPayeeLockedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.txtCustomerRelations.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the pass it schedules has a listener to attach. It
        // also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending item bit is dropped. The value 0x2
                // still matches the 0x3 mask in executeBindings, so both the text block and the
                // listener block run.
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
            setItem((PayeeLockedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PayeeLockedItem Item) {
        // Ties changes of the new item to local field 0, which onFieldChange routes to
        // onChangeItem. A null item is accepted.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Sets only bit 0x1, so the next executeBindings reapplies the span, movement method
            // and text. It does not reattach the click listener, which needs bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((PayeeLockedItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty and returns true. A change reported for any single
     * property returns false and leaves the flags as they are.
     */
    private boolean onChangeItem(PayeeLockedItem Item, int fieldId) {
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
            // The copy and the reset happen under one lock, so a setItem racing with this pass
            // raises a fresh bit that triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once into a local so both item reads below use the same object.
        PayeeLockedItem item = mItem;
        ClickableSpan clickableSpan = null;
        MovementMethod movementMethod = null;

        // Mask 0x3 covers both bits, so flags of 0x1 after setItem and flags of 0x2 after
        // invalidateAll both enter this block.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the span and movement method stay null and are still passed
                // on, so the text is rebuilt without anything taken from the item.
                if (item != null) {
                    // read clickableSpan
                    clickableSpan = item.clickableSpan();
                    // read movementMethod
                    movementMethod = item.getMovementMethod();
                }

                this.txtCustomerRelations.setMovementMethod(movementMethod);

                // read @string/hyperwallet_trm_payee_locked_disclaimer_span
                String disclaimerSpan = this.txtCustomerRelations.getResources().getString(R.string.hyperwallet_trm_payee_locked_disclaimer_span);
                int amuseYellow = getColorFromResource(this.txtCustomerRelations, R.color.amuse_yellow);

                TextViewBindAdaptersKt.bindAttributedString(this.txtCustomerRelations, disclaimerSpan, amuseYellow, clickableSpan);
        }
        // Only the invalidateAll bit reaches here. After setItem alone (flags 0x1 & 0x2 = 0), the
        // listener already attached is kept.
        if ((dirtyFlags & 0x2L) != 0) {
            this.txtCustomerRelations.setOnClickListener(mCallback1);
        }
    }
    // Listener for item's onClick
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        PayeeLockedItem item = mItem;

        // The item comes from mItem at click time, so the click sees whichever item was set last,
        // even if no rebind has run yet.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.getOnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
