/*
 * Binds one email-verification row to an AccountItem.EmailVerificationItem. setItem registers the
 * item in slot 0 and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings reads nothing
 * from the item. Bit 0x2 attaches mCallback7 to the send button, and either bit calls shrinkToZero
 * on the root with false. Clicks on the button are routed to _internalCallbackOnClick.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.account.view.items.AccountItem;

public class AccountEmailVerificationItemBindingImpl extends AccountEmailVerificationItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public AccountEmailVerificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two bound views, the root at slot 0 and the button at slot 1, and no views
        // with an id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AccountEmailVerificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            );
        this.btnSendVerificationEmail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-rebind bit. 0x2 passes both checks in executeBindings, so
                // one pass attaches the listener and runs shrinkToZero.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.account.view.items.AccountItem.EmailVerificationItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable io.amuse.android.presentation.screens.account.view.items.AccountItem.EmailVerificationItem Item) {
        // Observes the item through slot 0, so its property changes reach onFieldChange and set
        // bit 0x1.
        updateRegistration(0, Item);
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
                return onChangeItem((io.amuse.android.presentation.screens.account.view.items.AccountItem.EmailVerificationItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(AccountItem.EmailVerificationItem Item, int fieldId) {
        // Only fieldId 0 marks the row dirty; other property ids return false and cause no rebind.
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
            // Takes and clears the pending bits under the lock, so changes made during the pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }

        // The click listener is set once per full rebind; a new item alone (bit 0x1) keeps the
        // existing listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSendVerificationEmail.setOnClickListener(mCallback7);
        }
        // Example: setItem leaves dirtyFlags at 0x1. Because 0x1 & 0x3 is non-zero, shrinkToZero
        // runs again with false, while 0x1 & 0x2 is zero, so the listener is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            io.amuse.android.util.databinding.binders.GeneralViewBindersKt.shrinkToZero(mboundView0, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // no click action is bound
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
