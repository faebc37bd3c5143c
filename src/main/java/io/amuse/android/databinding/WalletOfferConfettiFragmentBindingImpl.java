/*
 * Connects the confetti offer layout to its view model through Android data binding. The public
 * constructor maps the root ConstraintLayout and four id-only views in one pass, then requests a
 * first rebind. The dirty-flag word is shared state, changed inside synchronized blocks.
 * executeBindings only clears it, so no view is set from the view model here.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.presentation.screens.wallet.offer.confetti.OfferConfettiViewModel;

public class WalletOfferConfettiFragmentBindingImpl extends WalletOfferConfettiFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the
        // animation view, title, amount text and OK button take slots 1 to 4. The superclass
        // receives them as animation view, button, amount and title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.amuse.android.R.id.animationView, 1);
        sViewsWithIds.put(io.amuse.android.R.id.txtTitle, 2);
        sViewsWithIds.put(io.amuse.android.R.id.txtAmount, 3);
        sViewsWithIds.put(io.amuse.android.R.id.btnOk, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // State
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public WalletOfferConfettiFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four mapped views; the count must grow if
        // sViewsWithIds gains an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WalletOfferConfettiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, slot 0, which onFieldChange treats as the
        // view model.
        super(bindingComponent, root, 1
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full invalidate leaves exactly bit 0x2 set, replacing
            // the -1 start value.
            mDirtyFlags = 2L;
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
            // A value of another non-null type fails this cast with ClassCastException; null
            // passes through.
            setViewModel((io.amuse.android.presentation.screens.wallet.offer.confetti.OfferConfettiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.wallet.offer.confetti.OfferConfettiViewModel ViewModel) {
        // Only stores the inherited reference: nothing is marked dirty and no rebind is requested,
        // which matches executeBindings reading nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Any other local field id returns false, meaning the change schedules no rebind.
                return onChangeViewModel((OfferConfettiViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OfferConfettiViewModel ViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized (this) {
                    // Sets the view-model bit so hasPendingBindings turns true; returning true
                    // lets the framework schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit without touching any view.
            mDirtyFlags = 0;
        }
    }
}
