/*
 * Binds the upgrading layout to an UpgradingViewModel, driving one view: a progress bar whose
 * visibility adapter receives the model's isLoading flag. setViewModel sets bit 0x2, invalidateAll
 * sets 0x4, and a change to the isLoading observable sets 0x1. executeBindings takes and clears
 * this mask under the lock and, when any of the three bits is set, re-reads and re-registers
 * isLoading before updating the bar. The toolbar, pager, tabs and terms text are only located by
 * id and receive no values here.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.BR;
import io.amuse.android.R;

public class ActivityUpgradingBindingImpl extends ActivityUpgradingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.txtTerms, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The base class has no field for the root layout or the progress bar, so they are kept here
     * from slots 0 and 1 of the bindings array.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUpgradingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the progress bar, 2 to 5 the id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the isLoading observable in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (io.amuse.android.ui.custom.views.TermsTextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within mask 0x7, so the next pass re-reads isLoading and updates the
                // bar.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.ui.screens.upgrading.UpgradingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.ui.screens.upgrading.UpgradingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the re-read; with a null model the bar receives false and the
            // isLoading observer is dropped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only a whole-object change on isLoading marks 0x1; any other property id returns false.
        if (fieldId == BR._all) {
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
        io.amuse.android.ui.screens.upgrading.UpgradingViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGetBoolean0 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;

        // Mask 0x7 covers all three bits, so any change leads to the single read and write.
        // Example: with no model, or isLoading holding null, safeUnbox yields false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registration is renewed each pass so the observer tracks the current model's
                // field, or is dropped when there is no model.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading.get());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.mboundView1, viewModelIsLoadingGetBoolean0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
