/*
 * Shows a WithdrawAdvanceViewModel's balance, advance, fee and description strings in four text
 * views, plus a fixed legal text from resources. Each observable property has its own bit in
 * mDirtyFlags: onChangeViewModel sets the bit when the view model reports a change, and
 * executeBindings takes and clears the bits under the lock. It then re-reads and writes only the
 * views whose mask matches. Bit 0x20 is tied to no property but is part of every mask, so
 * invalidateAll forces a full pass.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydalio.android.Sydalio;

import io.amuse.android.BR;
import io.amuse.android.R;

public class WalletWithdrawAdvanceFragmentBindingImpl extends WalletWithdrawAdvanceFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button has an id but no binding expression, so it is found by id and stored in slot
        // 6 of the bindings array.
        sViewsWithIds.put(R.id.btnWithdraw, 6);
    }
    // views
    @NonNull
    private final io.amuse.android.presentation.custom.views.SafeNestedScrollView mboundView0;

    public WalletWithdrawAdvanceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: slot 0 is the root scroll view, slots 1 to 5 are the tagged text
        // views, and slot 6 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WalletWithdrawAdvanceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model is observed, as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0];
        // mapBindings found these views through their binding tags, and the tags are cleared once
        // the views are mapped.
        this.mboundView0.setTag(null);
        this.txtAdvance.setTag(null);
        this.txtBalance.setTag(null);
        this.txtFee.setTag(null);
        this.txtInfoSub2.setTag(null);
        this.txtLegal.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, including the
        // legal text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field is assigned rather than OR'd because 0x20 is already in every mask.
                // For example, 0x20 & 0x25 != 0, so every view is rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false so the caller can tell
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.wallet.withdraw.WithdrawAdvanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.wallet.withdraw.WithdrawAdvanceViewModel ViewModel) {
        // Registers a change listener on the new view model as local field 0 and drops the one on
        // the previous model, so property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all four property masks, so swapping the model re-reads every
            // property. A null model leaves all four strings null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.wallet.withdraw.WithdrawAdvanceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.wallet.withdraw.WithdrawAdvanceViewModel ViewModel, int fieldId) {
        // A change to the whole object is treated like a new view model and marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.balanceAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.advanceAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.feeAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Property ids not listed here return false and schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelBalanceAmount = null;
        java.lang.String viewModelAdvanceAmount = null;
        java.lang.String viewModelFeeAmount = null;
        io.amuse.android.presentation.screens.wallet.withdraw.WithdrawAdvanceViewModel viewModel = mViewModel;

        // 0x3f is the union of all six flag bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is viewModel (0x1), advanceAmount (0x4) and the full-rebind bit (0x20). If only
            // balanceAmount changed (0x2), then 0x2 & 0x25 == 0, so the advance amount is neither
            // re-read nor written.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.advanceAmount
                        viewModelAdvanceAmount = viewModel.getAdvanceAmount();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.balanceAmount
                        viewModelBalanceAmount = viewModel.getBalanceAmount();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.feeAmount
                        viewModelFeeAmount = viewModel.getFeeAmount();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is written only when its string was
        // just read, or left null when there is no view model.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAdvance, viewModelAdvanceAmount);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBalance, viewModelBalanceAmount);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFee, viewModelFeeAmount);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtInfoSub2, viewModelDescription);
        }
        // The legal text depends only on bit 0x20, so it is set on the first pass and after
        // invalidateAll, never when the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // The resource string is fetched through Sydalio and converted from HTML before it is
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLegal, io.amuse.android.domain.utils.AmuseTextUtils.fromHtml(Sydalio.getStringNoDefaultValue(txtLegal.getResources(), R.string.wallet_wallet_legal_advance)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.balanceAmount
        flag 2 (0x4L): viewModel.advanceAmount
        flag 3 (0x8L): viewModel.feeAmount
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): null
    flag mapping end*/
}
