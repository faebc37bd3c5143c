/*
 * Binds a PaywallPagerViewModel to the pager fragment's loading spinner, buy confirmation overlay
 * and terms text. setViewModel registers the view model as observed object 0, and
 * onChangeViewModel turns loadInProgress and waitingForBuyConfirm changes into dirty bits.
 * executeBindings reads and clears those bits and updates only the matching views. The tab layout
 * and view pager are only looked up here and get no values from the view model.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class PaywallPagerFragmentBindingImpl extends PaywallPagerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // viewPager and tabLayout have ids but no binding expressions; they take slots 4 and 5 of
        // the 6-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
    }
    @NonNull
    private final FrameLayout buyConfirmContainer;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ProgressBar loadingProgress;

    public PaywallPagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaywallPagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model. Slot 1 holds txtTerms, while slots 0, 2 and 3 hold the
        // root, the progress bar and the overlay, which are kept as private fields.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (io.amuse.android.presentation.custom.views.TermsTextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[2];
        this.loadingProgress.setTag(null);
        this.buyConfirmContainer = (android.widget.FrameLayout) bindings[3];
        this.buyConfirmContainer.setTag(null);
        this.txtTerms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-binding bit 0x8, which every view update mask includes, so
                // the first pass refreshes all three bound views.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.paywall.pager.PaywallPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.paywall.pager.PaywallPagerViewModel ViewModel) {
        // Moves observation to the new view model at local field id 0, then sets bit 0x1 and asks
        // for a rebind; 0x1 is in both 0xb and 0xd, so the spinner and the overlay are both
        // refreshed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.paywall.pager.PaywallPagerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, which schedules a rebind, only for the whole object (id 0) or the two
     * properties read in executeBindings; a change to any other property is ignored.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.paywall.pager.PaywallPagerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            // whole view model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loadInProgress) {
            // loadInProgress
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.waitingForBuyConfirm) {
            // waitingForBuyConfirm
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a change made during the view updates sets
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadInProgress = false;
        io.amuse.android.presentation.screens.paywall.pager.PaywallPagerViewModel viewModel = mViewModel;
        boolean viewModelWaitingForBuyConfirm = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is loadInProgress (0x2) plus view model (0x1) plus initial binding (0x8), and
            // 0xd has waitingForBuyConfirm (0x4) in place of 0x2; with a null view model both
            // values stay false and both views are bound with false.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadInProgress
                        viewModelLoadInProgress = viewModel.getLoadInProgress();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.waitingForBuyConfirm
                        viewModelWaitingForBuyConfirm = viewModel.getWaitingForBuyConfirm();
                    }
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.loadingProgress, viewModelLoadInProgress);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.buyConfirmContainer, viewModelWaitingForBuyConfirm);
        }
        // txtTerms is set only on the initial binding, with true passed to bindTextRes; later view
        // model changes leave it alone.
        if ((dirtyFlags & 0x8L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtTerms, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loadInProgress
        flag 2 (0x4L): viewModel.waitingForBuyConfirm
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
