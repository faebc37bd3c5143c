/*
 * Binds a BalanceItem onto a wallet balance row: the balance, description and transfer-method
 * text, plus the enabled state, alpha, visibility and click handling of the setup-account and
 * withdraw buttons. setItem registers the item in observable slot 0, so a change notice with field
 * id 0 marks it dirty just like a new item does. executeBindings reads the item once, derives the
 * button states and applies them. The setup-account and terms listeners are installed only on a
 * full invalidation and look up mItem when fired, while the withdraw listener wraps the current
 * item and is rebound on every item change.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class WalletBalanceItemBindingImpl extends WalletBalanceItemBinding implements io.amuse.android.generated.callback.Function0.Listener, io.amuse.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // txtTitle and txtSubtitle have no binding expressions, so they are located by id at
        // indices 7 and 8.
        sViewsWithIds.put(R.id.txtTitle, 7);
        sViewsWithIds.put(R.id.txtSubtitle, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private Function0Impl mItemOnWithdrawClickedKotlinJvmFunctionsFunction0;
    // listeners
    private final kotlin.jvm.functions.Function0 mCallback6;
    /**
     * Forwards clicks on the terms text, through source id 1, to the item's callback.
     */
    private final android.view.View.OnClickListener mCallback5;

    public WalletBalanceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WalletBalanceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single slot used by updateRegistration(0, ...). The
        // indices follow the base constructor's order, for example bindings[5] is the setup button
        // and bindings[6] the withdraw button.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.btnSetupAccount.setTag(null);
        this.btnTerms.setTag(null);
        this.btnWithdraw.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBalance.setTag(null);
        this.txtDescription.setTag(null);
        this.txtMethod.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new io.amuse.android.generated.callback.Function0(this, 2);
        // Both listeners are built before invalidateAll, so the first pass, which checks bit 0x2,
        // can install them; the Function0 uses source id 2 and this one source id 1.
        mCallback5 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 drives both the item-dependent block and the block that installs the
                // fixed listeners.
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
            setItem((io.amuse.android.presentation.screens.wallet.view.items.BalanceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(io.amuse.android.presentation.screens.wallet.view.items.BalanceItem Item) {
        // Moves observation from the previous item to this one in slot 0, so its later property
        // changes arrive through onFieldChange.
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
        // Slot 0 is the only registered observable; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((io.amuse.android.presentation.screens.wallet.view.items.BalanceItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.amuse.android.presentation.screens.wallet.view.items.BalanceItem Item, int fieldId) {
        // Only field id 0 dirties the item; other property ids return false and leave the flags
        // untouched.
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
        io.amuse.android.presentation.screens.wallet.view.items.BalanceItem item = mItem;
        // item.withdrawVisible
        boolean itemWithdrawVisible = false;
        // item.payeeData
        io.amuse.android.domain.model.hyperwallet.PayeeData itemPayeeData = null;
        // item.balance
        double itemBalance = 0.0;
        // item::onWithdrawClicked
        Function0Impl itemOnWithdrawClicked = null;
        // item.setupAccountEnabled
        boolean itemSetupAccountEnabled = false;
        // item.setupAccountVisible
        boolean itemSetupAccountVisible = false;
        // item.isWithdrawEnabled(balance)
        boolean itemWithdrawEnabled = false;
        // item.transferMethodString
        java.lang.String itemTransferMethodString = null;
        // item.balanceString
        java.lang.String itemBalanceString = null;
        // item.getDescriptionString(balance)
        java.lang.String itemDescriptionString = null;
        // payeeData != null && payeeData.hasTransferMethod()
        boolean payeeDataHasTransferMethod = false;
        // setupAccountEnabled ? 1f : 0.5f
        float itemSetupAccountEnabledF10F05 = 0f;
        // withdrawEnabled ? 1f : 0.5f
        float itemWithdrawEnabledF10F05 = 0f;

        // Runs for a new item (0x1) or a full invalidation (0x2). With a null item every value
        // keeps its default, so both buttons end up disabled at alpha 0.5 with empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.balanceString
                itemBalanceString = item.getBalanceString();
                // read item.balance
                itemBalance = item.getBalance();
                // read item::onWithdrawClicked
                if (mItemOnWithdrawClickedKotlinJvmFunctionsFunction0 == null) {
                    // The wrapper is created once and then reused on later passes.
                    mItemOnWithdrawClickedKotlinJvmFunctionsFunction0 = new Function0Impl();
                }
                // Points the shared wrapper at this item; since item is non-null here, setValue
                // returns the wrapper itself.
                itemOnWithdrawClicked = mItemOnWithdrawClickedKotlinJvmFunctionsFunction0.setValue(item);
                // read item.withdrawVisible
                itemWithdrawVisible = item.isWithdrawVisible();
                // read item.setupAccountEnabled
                itemSetupAccountEnabled = item.isSetupAccountEnabled();
                // read item.transferMethodString
                itemTransferMethodString = item.getTransferMethodString();
                // read item.payeeData
                itemPayeeData = item.getPayeeData();
                // read item.setupAccountVisible
                itemSetupAccountVisible = item.isSetupAccountVisible();
            }
            if(itemSetupAccountEnabled) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // The balance is read first because both the withdraw check and the description text
            // take it as an argument.
            if (item != null) {
                // read item.isWithdrawEnabled(balance)
                itemWithdrawEnabled = item.isWithdrawEnabled(itemBalance);
                // read item.getDescriptionString(balance)
                itemDescriptionString = item.getDescriptionString(itemBalance);
            }
            if(itemWithdrawEnabled) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // A disabled button is dimmed. For example, setupAccountEnabled false gives alpha 0.5
            // and true gives 1.
            itemSetupAccountEnabledF10F05 = (itemSetupAccountEnabled) ? (1f) : (0.5f);
            // Without payee data the row counts as having no transfer method, so the method text
            // is bound as not visible.
            payeeDataHasTransferMethod = (itemPayeeData != null) ? itemPayeeData.hasTransferMethod() : false;
            itemWithdrawEnabledF10F05 = (itemWithdrawEnabled) ? (1f) : (0.5f);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // setAlpha is called only when the build SDK reports 11 or higher; the enabled state
            // is set either way.
            if(getBuildSdkInt() >= 11) {
                this.btnSetupAccount.setAlpha(itemSetupAccountEnabledF10F05);
                this.btnWithdraw.setAlpha(itemWithdrawEnabledF10F05);
            }
            this.btnSetupAccount.setEnabled(itemSetupAccountEnabled);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnSetupAccount, itemSetupAccountVisible);
            this.btnWithdraw.setEnabled(itemWithdrawEnabled);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnWithdraw, itemWithdrawVisible);
            // Rebound on every item change because the wrapper now targets the current item.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.setSafeClickListener(this.btnWithdraw, itemOnWithdrawClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBalance, itemBalanceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, itemDescriptionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMethod, itemTransferMethodString);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtMethod, payeeDataHasTransferMethod);
        }
        // Only a full invalidation installs these listeners; they read mItem when fired, so a new
        // item needs no rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.setSafeClickListener(this.btnSetupAccount, mCallback6);
            this.btnTerms.setOnClickListener(mCallback5);
        }
    }
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        io.amuse.android.presentation.screens.wallet.view.items.BalanceItem item = mItem;


        // sourceId is not checked since mCallback6 is the only Function0 routed here; a null item
        // makes the click a no-op, and null is returned as the result.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onSetupAccountClicked();
        }
        return null;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.callback
        io.amuse.android.presentation.screens.wallet.view.items.BalanceItem.Callback itemCallback = null;
        // item != null ? item.callback : null
        io.amuse.android.presentation.screens.wallet.view.items.BalanceItem.Callback itemJavaLangObjectNullItemCallback = null;
        // item.callback != null
        boolean itemJavaLangObjectNullItemCallbackJavaLangObjectNullBoolean = false;
        // item != null ? item.callback != null : false
        boolean itemJavaLangObjectNullBoolean = false;
        // item
        io.amuse.android.presentation.screens.wallet.view.items.BalanceItem item = mItem;


        // The click does nothing unless both the item and its callback are non-null.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



                itemJavaLangObjectNullItemCallback = item.getCallback();

            itemJavaLangObjectNullItemCallbackJavaLangObjectNullBoolean = (itemJavaLangObjectNullItemCallback) != (null);
            itemJavaLangObjectNullBoolean = itemJavaLangObjectNullItemCallbackJavaLangObjectNullBoolean;
        }
        if (itemJavaLangObjectNullBoolean) {

            itemCallback = itemJavaLangObjectNullItemCallback;


            itemCallback.onTermsOfUseClicked();
        }
    }
    /**
     * Adapts a BalanceItem to a no-argument function so a withdraw click reaches onWithdrawClicked
     * on the item it was last pointed at.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0 {
        private io.amuse.android.presentation.screens.wallet.view.items.BalanceItem value;
        public kotlin.Unit invoke() { value.onWithdrawClicked(); return null;}
        /**
         * Returns null for a null item so no listener is bound; otherwise it returns this same
         * instance.
         */
        public Function0Impl setValue(io.amuse.android.presentation.screens.wallet.view.items.BalanceItem value) { this.value = value; return value==null?null:this; }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): setupAccountEnabled ? 1f : 0.5f
        flag 3 (0x8L): setupAccountEnabled ? 1f : 0.5f
        flag 4 (0x10L): withdrawEnabled ? 1f : 0.5f
        flag 5 (0x20L): withdrawEnabled ? 1f : 0.5f
    flag mapping end*/
}
