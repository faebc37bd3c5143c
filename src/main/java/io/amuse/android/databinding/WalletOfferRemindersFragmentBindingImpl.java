/*
 * Binds the wallet offer reminders screen to an OfferRemindersViewModel. The screen has a
 * transfer-amount line, a fee line, four numbered steps from an included item layout, a
 * confirmation checkbox and a confirm button. Setters and observed view-model notifications only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, updates just the views whose bits are set, then flushes the four child bindings. The
 * checkbox is two-way: setChecked pushes model to view, and the inverse listener writes
 * termsConfirmed back.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import io.amuse.android.R;

public class WalletOfferRemindersFragmentBindingImpl extends WalletOfferRemindersFragmentBinding {

    /**
     * sIncludes declares ten bound slots and places four copies of the reminders item layout
     * inside slot 1, in binding slots 6 to 9; with sViewsWithIds null, every bound view is located
     * through mapBindings rather than by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"wallet_offer_reminders_item", "wallet_offer_reminders_item", "wallet_offer_reminders_item", "wallet_offer_reminders_item"},
            new int[] {6, 7, 8, 9},
            new int[] {io.amuse.android.R.layout.wallet_offer_reminders_item, io.amuse.android.R.layout.wallet_offer_reminders_item,
                io.amuse.android.R.layout.wallet_offer_reminders_item, io.amuse.android.R.layout.wallet_offer_reminders_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final io.amuse.android.presentation.custom.views.SafeNestedScrollView scrollView;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final io.amuse.android.databinding.WalletOfferRemindersItemBinding mboundView6;
    @NonNull
    private final io.amuse.android.databinding.WalletOfferRemindersItemBinding mboundView7;
    @NonNull
    private final io.amuse.android.databinding.WalletOfferRemindersItemBinding mboundView8;
    @NonNull
    private final io.amuse.android.databinding.WalletOfferRemindersItemBinding mboundView9;
    // listeners
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles the checkbox and pushes the new checked state into
        // viewModel.termsConfirmed; with no view model set, the toggle is not written anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.termsConfirmed
            //         is viewModel.setTermsConfirmed((boolean) callbackArg_0)
            boolean callbackArg_0 = confirmAgeCheckBox.isChecked();
            // viewModel
            io.amuse.android.presentation.screens.wallet.offer.reminders.OfferRemindersViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setTermsConfirmed(((boolean) (callbackArg_0)));
            }
        }
    };

    public WalletOfferRemindersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of ten: 0 the scroll view, 1 the step container, 2 and 3 the
        // text lines, 4 the checkbox, 5 the confirm button, 6 to 9 the included step bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WalletOfferRemindersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            );
        this.btnConfirm.setTag(null);
        this.confirmAgeCheckBox.setTag(null);
        this.scrollView = (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (io.amuse.android.databinding.WalletOfferRemindersItemBinding) bindings[6];
        // Each included step binding is attached to this one as its parent, which is what lets the
        // child calls in invalidateAll, setLifecycleOwner and executeBindings reach them.
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (io.amuse.android.databinding.WalletOfferRemindersItemBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (io.amuse.android.databinding.WalletOfferRemindersItemBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (io.amuse.android.databinding.WalletOfferRemindersItemBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        setRootTag(root);
        // Sets the 0x20 bit, so the first executeBindings fills every view, including the constant
        // step texts and the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
                // executeBindings includes it, so all updates run. The children are invalidated
                // too so their texts refresh.
                mDirtyFlags = 0x20L;
        }
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included step also counts as pending here, checked only after this
        // binding's own bits.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.wallet.offer.reminders.OfferRemindersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.wallet.offer.reminders.OfferRemindersViewModel ViewModel) {
        // Observes the new view model in slot 0 in place of the previous one, so its property
        // notifications arrive in onFieldChange; passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask (0x29, 0x23, 0x25, 0x31), so replacing the view
            // model refreshes all model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included step is its own binding, so it gets the same lifecycle owner here.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed. Returning true tells the base binding the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.wallet.offer.reminders.OfferRemindersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.wallet.offer.reminders.OfferRemindersViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // txtTransferAmount
        else if (fieldId == BR.txtTransferAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // txtFee
        else if (fieldId == BR.txtFee) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // isFFWD
        else if (fieldId == BR.ffwd) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // termsConfirmed
        else if (fieldId == BR.termsConfirmed) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Notifications for any other property are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean viewModelIsFFWD = false;
        java.lang.String balanceNumber = null;
        java.lang.String recoupNumber = null;
        java.lang.String transferAmountText = null;
        java.lang.String feeTitle = null;
        java.lang.String feeText = null;
        boolean viewModelTermsConfirmed = false;
        // Read once into a local. With a null view model every read below is skipped, and the
        // defaults false and null are bound.
        io.amuse.android.presentation.screens.wallet.offer.reminders.OfferRemindersViewModel viewModel = mViewModel;

        // 0x3f covers bits 0 to 5; if none is set, no view-model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is the view model (0x1), isFFWD (0x8) or a full refresh (0x20).
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFFWD
                        viewModelIsFFWD = viewModel.isFFWD();
                    }


                    if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModelIsFFWD) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // the tracks step is only shown for FFWD, so the later steps move up by one
                    balanceNumber = ((viewModelIsFFWD) ? (java.lang.String.valueOf(3)) : (java.lang.String.valueOf(2)));
                    // Example: isFFWD true gives balance "3" and recoup "4"; false gives "2" and
                    // "3".
                    recoupNumber = java.lang.String.valueOf((viewModelIsFFWD) ? (4) : (3));
            }

            // 0x23 is the view model, txtTransferAmount (0x2) or a full refresh.
            if ((dirtyFlags & 0x23L) != 0) {
                    java.lang.String viewModelTxtTransferAmount = null;
                    if (viewModel != null) {
                        // read viewModel.txtTransferAmount
                        viewModelTxtTransferAmount = viewModel.getTxtTransferAmount();
                    }


                    // The amount is passed as the format argument of a string resource; with no
                    // view model the argument is null.
                    transferAmountText = mboundView2.getResources().getString(R.string.wallet_hint_reminders_lbl_transfer_amount, viewModelTxtTransferAmount);
            }

            // 0x25 is the view model, txtFee (0x4) or a full refresh. The one fee value feeds two
            // strings: the first step's title and the fee line.
            if ((dirtyFlags & 0x25L) != 0) {
                    java.lang.String viewModelTxtFee = null;
                    if (viewModel != null) {
                        // read viewModel.txtFee
                        viewModelTxtFee = viewModel.getTxtFee();
                    }


                    feeTitle = getRoot().getResources().getString(R.string.wallet_hint_reminders_lbl_fee_title, viewModelTxtFee);
                    feeText = mboundView3.getResources().getString(R.string.wallet_hint_reminders_lbl_fee, viewModelTxtFee);
            }

            // 0x31 is the view model, termsConfirmed (0x10) or a full refresh.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.termsConfirmed
                        viewModelTermsConfirmed = viewModel.getTermsConfirmed();
                    }
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // The confirm button and the checkbox both follow termsConfirmed. setChecked leaves
            // the box alone when it already has that state, so the write-back from the inverse
            // listener does not loop.
            io.amuse.android.util.databinding.binders.CustomViewBindersKt.actionsEnabled(this.btnConfirm, viewModelTermsConfirmed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.confirmAgeCheckBox, viewModelTermsConfirmed);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full refresh (0x20), not on model changes. No plain
            // OnCheckedChangeListener is attached, only the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.confirmAgeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            this.mboundView6.setDesc(getRoot().getResources().getString(R.string.wallet_hint_reminders_lbl_fee_desc));
            // Steps 1 and 2 have fixed numbers. Steps 3 and 4 get theirs from isFFWD below, and
            // step 1's title comes from the fee.
            this.mboundView6.setNumber(java.lang.String.valueOf(1));
            this.mboundView7.setDesc(getRoot().getResources().getString(R.string.wallet_hint_reminders_lbl_tracks_desc));
            this.mboundView7.setNumber(java.lang.String.valueOf(2));
            this.mboundView7.setTitle(getRoot().getResources().getString(R.string.wallet_hint_reminders_lbl_tracks_title));
            this.mboundView8.setDesc(getRoot().getResources().getString(R.string.wallet_hint_reminders_lbl_balance_desc));
            this.mboundView8.setTitle(getRoot().getResources().getString(R.string.wallet_hint_reminders_lbl_balance_title));
            this.mboundView9.setDesc(getRoot().getResources().getString(R.string.wallet_hint_reminders_lbl_recoup_desc));
            this.mboundView9.setTitle(getRoot().getResources().getString(R.string.wallet_hint_reminders_lbl_recoup_title));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.mboundView6.setTitle(feeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, feeText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The tracks step is visible only when isFFWD is true, which is why the later step
            // numbers shift.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView7.getRoot(), viewModelIsFFWD);
            this.mboundView8.setNumber(balanceNumber);
            this.mboundView9.setNumber(recoupNumber);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, transferAmountText);
        }
        // Flushes each included binding now, so the values just set on it appear in this same
        // pass.
        executeBindingsOn(this.mboundView6);
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.mboundView8);
        executeBindingsOn(this.mboundView9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.txtTransferAmount
        flag 2 (0x4L): viewModel.txtFee
        flag 3 (0x8L): viewModel.isFFWD
        flag 4 (0x10L): viewModel.termsConfirmed
        flag 5 (0x20L): null
        flags 6-9 (0x40L-0x200L): branches of viewModel.isFFWD
    flag mapping end*/
    //end
}
