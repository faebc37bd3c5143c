/*
 * Binds the account screen's RecyclerView and progress bar to an AccountViewModel. setViewModel
 * and onChangeViewModel set bits in mDirtyFlags and request a rebind, and executeBindings then
 * reads the adapter and loadInProgress and applies them. The adapter is read again only for bit
 * 0x1 or 0x4, while loadInProgress drives the progress bar and the scroll call for any pending
 * bit.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.account.view.AccountAdapter;
import io.amuse.android.presentation.screens.account.view.AccountViewModel;

public class AccountFragmentBindingImpl extends AccountFragmentBinding  {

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
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public AccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three bound views: the root at slot 0, the RecyclerView at slot 1 and the
        // progress bar at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks of executeBindings, so it refreshes the adapter, the
                // scroll call and the progress bar.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.account.view.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.account.view.AccountViewModel ViewModel) {
        // Observes the view model in slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 passes the 0x5 mask, so a new view model also replaces the RecyclerView's
            // adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.account.view.AccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AccountViewModel ViewModel, int fieldId) {
        // fieldId 0 is handled like a new view model: bit 0x1 also loads the adapter again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loadInProgress) {
            // loadInProgress sets only 0x2. That bit reaches the 0x7 block but not the 0x5
            // adapter block, so the adapter is not reset.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Takes and clears the bits under the lock; changes made after this set fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        AccountAdapter viewModelAdapter = null;
        io.amuse.android.presentation.screens.account.view.AccountViewModel viewModel = mViewModel;
        boolean viewModelLoadInProgress = false;
        boolean viewModelLoadInProgressBooleanFalse = false;

        // Any of the three bits enters this block. loadInProgress is read whenever the block runs,
        // and it stays false when the view model is null.
        if ((dirtyFlags & 0x7L) != 0) {


            // With a null view model and bit 0x1 set, viewModelAdapter stays null, so
            // setAdapter(null) detaches the current adapter.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {

                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
            }
                if (viewModel != null) {

                        // read viewModel.loadInProgress
                        viewModelLoadInProgress = viewModel.getLoadInProgress();
                }


                // read !viewModel.loadInProgress
                viewModelLoadInProgressBooleanFalse = !viewModelLoadInProgress;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            io.amuse.android.util.databinding.binders.RecyclerViewBindAdaptersKt.scrollToPosition(this.mboundView1, viewModelLoadInProgressBooleanFalse, 0);
            // The progress bar gets loadInProgress directly while the scroll call gets its
            // negation, so each pass sends them opposite values.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBar, viewModelLoadInProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loadInProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
