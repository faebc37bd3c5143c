/*
 * Binds a PaywallViewModel to the paywall screen's views. The constructor looks up the views, and
 * setViewModel registers the view model as the one observed object. onChangeViewModel turns each
 * property change into a bit in mDirtyFlags; executeBindings later reads and clears those bits and
 * pushes only the affected values into the views. Per the flag mapping at the end of the class,
 * bits 0 to 10 are set by callers, while bits 11 to 16 are only set inside an executeBindings pass
 * to record which side of a condition was taken. mDirtyFlags is read and written under the
 * instance lock, while view updates run outside it.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class PaywallActivityBindingImpl extends PaywallActivityBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has nothing
     * nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have an id but no binding expression their slot in the bindings array:
     * btnClose goes to slot 11 and guideline to slot 12, the two highest of the 13 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 11);
        sViewsWithIds.put(R.id.guideline, 12);
    }
    @NonNull
    private final FrameLayout buyConfirmContainer;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ScrollView scrollView;

    /**
     * Builds the 13-slot bindings array (indices 0 to 12) from the inflated root and hands it to
     * the private constructor.
     */
    public PaywallActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because the view model is the only observable tracked, at
     * local field id 0; each cast takes a view from the slot it was mapped to, so slot numbers and
     * view types must agree with the layout.
     */
    private PaywallActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (io.amuse.android.presentation.custom.views.TermsTextView) bindings[6]
            , (io.amuse.android.presentation.custom.views.TermsTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already placed every bound view in its slot, so the tags used to find
        // those views are cleared here.
        this.btnUpgrade.setTag(null);
        this.imgBackground.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.buyConfirmContainer = (android.widget.FrameLayout) bindings[10];
        this.buyConfirmContainer.setTag(null);
        this.progress.setTag(null);
        this.rvSubscriptions.setTag(null);
        this.txtDescription.setTag(null);
        this.txtTerms.setTag(null);
        this.txtTermsDecoy.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Sets the initial-binding bit and schedules the first executeBindings, so every view gets
        // a value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x400 alone rather than OR-ing it in; every view update
        // mask in executeBindings includes 0x400, so this single bit refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller learns this layout
     * has no such variable, and a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.paywall.upgrade.PaywallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration at local field id 0 moves observation to this view model, so its property
     * change callbacks arrive in onFieldChange with localFieldId 0.
     */
    public void setViewModel(@Nullable io.amuse.android.presentation.screens.paywall.upgrade.PaywallViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is enough to refresh all views except the terms texts, because every view
            // update mask other than the initial-only 0x400 includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the view model registered in setViewModel, the only registration
        // this binding makes.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.paywall.upgrade.PaywallViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit; returning true tells the base class to schedule a
     * rebind, while an unknown property returns false and causes no rebind. For example, a
     * loadInProgress change sets 0x100, which later matches the 0x503 mask and refreshes the
     * progress bar and the upgrade button's enabled state.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.paywall.upgrade.PaywallViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            // whole view model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.googlePlayBillingReady) {
            // googlePlayBillingReady
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.imageRes) {
            // imageRes
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.titleRes) {
            // titleRes
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.descriptionRes) {
            // descriptionRes
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.spanCount) {
            // spanCount
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.buttonVisible) {
            // buttonVisible
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.buttonText) {
            // buttonText
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.loadInProgress) {
            // loadInProgress
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.waitingForBuyConfirm) {
            // waitingForBuyConfirm
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock so that a change arriving while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when mViewModel is null: zero resource ids,
        // null text and false flags.
        int viewModelTitleRes = 0;
        java.lang.String viewModelButtonText = null;
        boolean viewModelGooglePlayBillingReady = false;
        boolean viewModelLoadInProgress = false;
        boolean notViewModelLoadInProgress = false;
        boolean viewModelButtonVisible = false;
        int viewModelSpanCount = 0;
        int viewModelDescriptionRes = 0;
        boolean viewModelWaitingForBuyConfirm = false;
        // mViewModel is read once so the whole pass works on a single instance even if
        // setViewModel runs meanwhile.
        io.amuse.android.presentation.screens.paywall.upgrade.PaywallViewModel viewModel = mViewModel;
        io.amuse.android.presentation.screens.paywall.upgrade.PaywallSubscriptionsAdapter viewModelAdapter = null;
        boolean notViewModelGooglePlayBillingReady = false;
        boolean progressVisible = false;
        boolean upgradeEnabled = false;
        boolean termsVisible = false;
        boolean upgradeVisible = false;
        int viewModelImageRes = 0;

        // 0x7ff covers bits 0 to 10, every bit a caller can set. Each inner mask is the property's
        // own bit plus 0x1 (view model replaced) and 0x400 (initial binding); for example, 0x411
        // is the mask for descriptionRes.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionRes
                        viewModelDescriptionRes = viewModel.getDescriptionRes();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageRes
                        viewModelImageRes = viewModel.getImageRes();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonVisible
                        viewModelButtonVisible = viewModel.getButtonVisible();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }
            // After billing readiness is read, the outcome is kept as bit 0x1000 (ready) or 0x800
            // (not ready) so later steps can tell which branch applies.
            if ((dirtyFlags & 0x443L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.googlePlayBillingReady
                        viewModelGooglePlayBillingReady = viewModel.getGooglePlayBillingReady();
                    }
                if ((dirtyFlags & 0x443L) != 0) {
                    if(viewModelGooglePlayBillingReady) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.titleRes
                        viewModelTitleRes = viewModel.getTitleRes();
                    }
            }
            // The adapter has no property bit of its own, so it is re-read only when the view
            // model is replaced or on the initial binding (0x401).
            if ((dirtyFlags & 0x401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.waitingForBuyConfirm
                        viewModelWaitingForBuyConfirm = viewModel.getWaitingForBuyConfirm();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spanCount
                        viewModelSpanCount = viewModel.getSpanCount();
                    }
            }
            // Mask 0x503 also includes the billing bit 0x2, because progressVisible and
            // upgradeEnabled depend on both loading and billing state.
            if ((dirtyFlags & 0x503L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadInProgress
                        viewModelLoadInProgress = viewModel.getLoadInProgress();
                    }
                // Sets 0x4000 while loading and 0x2000 otherwise; 0x2000 later triggers the
                // billing read that progressVisible needs when nothing is loading.
                if ((dirtyFlags & 0x503L) != 0) {
                    if(viewModelLoadInProgress) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read !viewModel.loadInProgress
                    notViewModelLoadInProgress = !viewModelLoadInProgress;
                // Records the negated value as 0x10000 (true) or 0x8000 (false), mirroring the
                // branch above.
                if((dirtyFlags & 0x503L) != 0) {
                    if(notViewModelLoadInProgress) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }

        // billing state is needed while nothing is loading
        if ((dirtyFlags & 0x12000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.googlePlayBillingReady
                    viewModelGooglePlayBillingReady = viewModel.getGooglePlayBillingReady();
                }
            if ((dirtyFlags & 0x443L) != 0) {
                if(viewModelGooglePlayBillingReady) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // The negated billing value is only derived when nothing is loading, the one case in
            // which progressVisible uses it.
            if ((dirtyFlags & 0x2000L) != 0) {
                    // read !viewModel.googlePlayBillingReady
                    notViewModelGooglePlayBillingReady = !viewModelGooglePlayBillingReady;
            }
        }
        // Example: loadInProgress false and billing not ready set 0x2000, so the block above
        // yields notViewModelGooglePlayBillingReady true, and progressVisible becomes true.
        if ((dirtyFlags & 0x503L) != 0) {
                // progress shows while loading or while billing is not ready
                progressVisible = viewModelLoadInProgress ? true : notViewModelGooglePlayBillingReady;
                // Upgrade is enabled only when nothing is loading and billing is ready: loading
                // false with ready true gives true, while loading true gives false whatever
                // billing says.
                upgradeEnabled = notViewModelLoadInProgress ? viewModelGooglePlayBillingReady : false;
        }
        // termsVisible starts from the buttonVisible value read earlier and is re-read from the
        // view model when billing is ready (bit 0x1000).
        termsVisible = viewModelButtonVisible;
        if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonVisible
                    termsVisible = viewModel.getButtonVisible();
                }
        }
        // The upgrade button shows only when billing is ready and termsVisible is true; for
        // example, ready true with buttonVisible false hides it.
        if ((dirtyFlags & 0x443L) != 0) {
                upgradeVisible = viewModelGooglePlayBillingReady ? termsVisible : false;
        }

        // Each view block below runs only when one of its inputs changed, using the same mask as
        // the matching read above.
        if ((dirtyFlags & 0x503L) != 0) {

            this.btnUpgrade.setEnabled(upgradeEnabled);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progress, progressVisible);
        }
        if ((dirtyFlags & 0x443L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnUpgrade, upgradeVisible);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpgrade, viewModelButtonText);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageRes(this.imgBackground, viewModelImageRes);
        }
        // The scroll view's visibility follows billing readiness alone.
        if ((dirtyFlags & 0x403L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.scrollView, viewModelGooglePlayBillingReady);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.buyConfirmContainer, viewModelWaitingForBuyConfirm);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            this.rvSubscriptions.setAdapter(viewModelAdapter);
        }
        // Span count is applied in its own block so that a spanCount change (0x20) does not set
        // the adapter again.
        if ((dirtyFlags & 0x421L) != 0) {

            io.amuse.android.util.databinding.binders.RecyclerViewBindAdaptersKt.setSpanCount(this.rvSubscriptions, viewModelSpanCount);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtDescription, viewModelDescriptionRes);
        }
        // The terms text and its decoy get content only on the initial binding, since 0x400 is the
        // only bit in this mask; both pass true to bindTextRes.
        if ((dirtyFlags & 0x400L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtTerms, true);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtTermsDecoy, true);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // txtTerms visibility follows termsVisible, the buttonVisible value derived above.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtTerms, termsVisible);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtTitle, viewModelTitleRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.googlePlayBillingReady
        flag 2 (0x4L): viewModel.imageRes
        flag 3 (0x8L): viewModel.titleRes
        flag 4 (0x10L): viewModel.descriptionRes
        flag 5 (0x20L): viewModel.spanCount
        flag 6 (0x40L): viewModel.buttonVisible
        flag 7 (0x80L): viewModel.buttonText
        flag 8 (0x100L): viewModel.loadInProgress
        flag 9 (0x200L): viewModel.waitingForBuyConfirm
        flag 10 (0x400L): initial binding
        flag 11 (0x800L): !viewModel.googlePlayBillingReady
        flag 12 (0x1000L): viewModel.googlePlayBillingReady
        flag 13 (0x2000L): !viewModel.loadInProgress
        flag 14 (0x4000L): viewModel.loadInProgress
        flag 15 (0x8000L): !viewModel.loadInProgress is false
        flag 16 (0x10000L): !viewModel.loadInProgress is true
    flag mapping end*/
}
