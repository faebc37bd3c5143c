/*
 * Binds the wallet offer screen to an observable OfferViewModel. setViewModel registers the model
 * as local field 0, and each property change reaches onChangeViewModel, which sets one bit of
 * mDirtyFlags. executeBindings later snapshots those bits, reads only what the set bits need and
 * updates just the matching views. Bits 0x1 to 0x40 stand for the whole model and its six watched
 * properties. Bit 0x80, set by invalidateAll, refreshes every view, including the terms text that
 * depends on no property. Every method changes the flags under the instance lock.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.presentation.screens.wallet.offer.OfferViewModel;

public class WalletOfferFragmentBindingImpl extends WalletOfferFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only txtTitle and btnFaqs are found by id, at slots 14 and 15; every other view fills
        // slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.amuse.android.R.id.txtTitle, 14);
        sViewsWithIds.put(io.amuse.android.R.id.btnFaqs, 15);
    }

    // views
    @NonNull
    private final io.amuse.android.presentation.custom.views.SafeNestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;

    // State
    private long mDirtyFlags = -1L;

    public WalletOfferFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: root at 0, bound views at 1 to 13, id-only views at 14 and 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private WalletOfferFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the observed view model. The view arguments
        // follow the superclass parameter order, not slot order; for example btnFaqs comes first,
        // from slot 15.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
        );
        // Tags are cleared on every view from slots 0 to 13, including the root; txtTitle and
        // btnFaqs are left as they are.
        this.btnNext.setTag(null);
        this.btnSetupAccount.setTag(null);
        this.mboundView0 = (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtBalance.setTag(null);
        this.txtDescription.setTag(null);
        this.txtTerms.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, since mDirtyFlags becomes 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask executeBindings tests, so after this call each view block runs
            // once, with defaults if no view model is set yet.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 64 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.wallet.offer.OfferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.wallet.offer.OfferViewModel ViewModel) {
        // Registering under local field 0 makes this model's property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask except the terms-only 0x80, so a new model refreshes every
            // view but the terms text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast relies on slot 0 holding only the OfferViewModel registered by
                // setViewModel.
                return onChangeViewModel((OfferViewModel) object, fieldId);
        }
        return false;
    }

    // maps the changed property id of the view model to its dirty bit
    private boolean onChangeViewModel(OfferViewModel ViewModel, int fieldId) {
        // A generic change (id 0) marks the whole model with 0x1. Each named property below gets
        // its own bit, and an unlisted id returns false so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.txtTotalAmount) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.txtBalance) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.txtAmount) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.txtFee) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.ffwd) {
            synchronized (this) {
                    // Example: an ffwd change sets 0x20, which only the 0xa1 mask contains. The
                    // backgrounds, how-it-works texts and icon visibilities refresh, while the
                    // amount texts stay as they are.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hayPayee) {
            synchronized (this) {
                    // 0x40 feeds only the 0xc1 mask, the pair of button visibilities.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock means a change arriving mid-pass sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read and applied under the same mask, so these defaults reach the views
        // only when viewModel is null; for example isFFWD stays false and picks the quick-pay
        // drawables and non-ffwd strings.
        boolean viewModelIsFFWD = false;
        boolean viewModelIsFFWDNot = false;
        io.amuse.android.presentation.screens.wallet.offer.OfferViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable btnSetupAccountBackground = null;
        android.graphics.drawable.Drawable btnNextBackground = null;
        java.lang.String stringOfferFFWDHowitworksText00 = null;
        java.lang.String stringOfferFFWDHowitworksText21 = null;
        java.lang.String viewModelGetHint = null;
        java.lang.String viewModelGetTxtTotalAmount = null;
        boolean viewModelHasPayee = false;
        boolean viewModelHasPayeeBtnNextIsInvisible = false;
        java.lang.String viewModelGetTxtFee = null;
        java.lang.String viewModelTxtBalance = null;
        java.lang.String viewModelGetDescription = null;
        java.lang.String viewModelGetTxtAmount = null;
        java.lang.String viewModelTxtBalanceLabelGetResourcesGetStringWalletHintLblBalanceViewModelTxtBalance = null;
        io.amuse.android.presentation.screens.wallet.offer.OfferFaqAdapter viewModelAdapter = null;

        // Every bit this class sets lies within 0xff, so this outer check only skips a pass with
        // no dirty bits at all.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xa1 is the ffwd bit plus the model and full-pass bits.
                if ((dirtyFlags & 0xa1L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.isFFWD
                            viewModelIsFFWD = viewModel.isFFWD();
                        }
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(viewModelIsFFWD) {
                                // These higher bits go only into the local copy, recording which
                                // branch was taken; mDirtyFlags is not touched.
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // Both how-it-works lines, both button backgrounds and the icon visibility
                    // pairs all derive from the same isFFWD value, so they switch together.
                    stringOfferFFWDHowitworksText21 = mboundView7.getResources().getString(viewModelIsFFWD ? io.amuse.android.R.string.wallet_hint_lbl_how_it_works_ffwd_1 : io.amuse.android.R.string.wallet_hint_lbl_how_it_works_1);
                    viewModelIsFFWDNot = !viewModelIsFFWD;
                    btnSetupAccountBackground = viewModelIsFFWD
                            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnSetupAccount.getContext(), io.amuse.android.R.drawable.wallet_fast_forward_btn_next)
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnSetupAccount.getContext(), io.amuse.android.R.drawable.wallet_quick_pay_btn_next);
                    btnNextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnNext.getContext(), viewModelIsFFWD ? io.amuse.android.R.drawable.wallet_fast_forward_btn_next : io.amuse.android.R.drawable.wallet_quick_pay_btn_next);
                    stringOfferFFWDHowitworksText00 = mboundView10.getResources().getString(viewModelIsFFWD ? io.amuse.android.R.string.wallet_hint_lbl_how_it_works_ffwd_2 : io.amuse.android.R.string.wallet_hint_lbl_how_it_works_2);
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        // With no view model hasPayee stays false, so btnNext gets false and
                        // btnSetupAccount gets true.
                        if(viewModel != null) {
                            // read viewModel.hayPayee
                            viewModelHasPayee = viewModel.getHayPayee();
                        }
                            // read !viewModel.hayPayee
                            viewModelHasPayeeBtnNextIsInvisible = !viewModelHasPayee;
                }
                if ((dirtyFlags & 0x83L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.txtTotalAmount
                            viewModelGetTxtTotalAmount = viewModel.getTxtTotalAmount();
                        }
                }
                // The adapter has no bit of its own: it is rebound only for a new model, a generic
                // change or a full pass.
                if ((dirtyFlags & 0x81L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                        }
                }
                // 0x9d joins the balance, amount and fee bits; the description formats all three,
                // so a change to any one re-reads all three.
                if ((dirtyFlags & 0x9dL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.txtAmount
                            viewModelGetTxtAmount = viewModel.getTxtAmount();
                                // read viewModel.txtBalance
                                viewModelTxtBalance = viewModel.getTxtBalance();
                                // read viewModel.txtFee
                                viewModelGetTxtFee = viewModel.getTxtFee();
                        }
                        // The balance label depends on balance alone, so it is reformatted only
                        // under 0x85; a fee change (0x10) skips it.
                        if ((dirtyFlags & 0x85L) != 0) {
                                // read @string/wallet_hint_lbl_balance
                                viewModelTxtBalanceLabelGetResourcesGetStringWalletHintLblBalanceViewModelTxtBalance = mboundView5.getResources().getString(io.amuse.android.R.string.wallet_hint_lbl_balance, viewModelTxtBalance);
                        }
                        // read @string/wallet_hint_lbl_fee
                        viewModelGetDescription = txtDescription.getResources().getString(io.amuse.android.R.string.wallet_hint_lbl_fee, viewModelTxtBalance, viewModelGetTxtAmount, viewModelGetTxtFee);
                }
                // The terms string depends on no model property, so it is loaded only on a full
                // pass (0x80).
                if ((dirtyFlags & 0x80L) != 0) {
                        // read @string/wallet_hint_lbl_terms
                        viewModelGetHint = txtTerms.getResources().getString(io.amuse.android.R.string.wallet_hint_lbl_terms);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {
            // Each apply block repeats its read mask, so a view is set only when its value was
            // just computed.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNext, btnNextBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSetupAccount, btnSetupAccountBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringOfferFFWDHowitworksText00);
            // Slots 8 and 11 receive !isFFWD while slots 9 and 12 receive isFFWD, so each pair
            // always gets opposite values.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView11, viewModelIsFFWDNot);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView12, viewModelIsFFWD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringOfferFFWDHowitworksText21);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView8, viewModelIsFFWDNot);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView9, viewModelIsFFWD);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // hasPayee goes to btnNext and its negation to btnSetupAccount, so exactly one of the
            // two receives true.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnNext, viewModelHasPayee);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnSetupAccount, viewModelHasPayeeBtnNextIsInvisible);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // With no view model this passes null, which detaches any adapter set earlier.
            this.mboundView13.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTxtBalanceLabelGetResourcesGetStringWalletHintLblBalanceViewModelTxtBalance);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBalance, viewModelGetTxtTotalAmount);
        }
        if ((dirtyFlags & 0x9dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, viewModelGetDescription);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The terms string is passed through fromHtml only here, once per full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTerms, io.amuse.android.domain.utils.AmuseTextUtils.fromHtml(viewModelGetHint));
        }
    }
}
