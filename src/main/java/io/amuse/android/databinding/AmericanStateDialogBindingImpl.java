/*
 * Binds the American-state dialog to its view model. Setting the view model registers it for
 * change events and marks it dirty. executeBindings then reads the model's adapter and loading
 * flag and pushes them onto the list and the refresh layout. Three dirty bits decide which steps
 * run: 0x1 for a new view model, 0x2 for a loadInProgress change, and 0x4 for a full refresh.
 * Every change to the flags happens under the instance lock.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.AmericanStateViewModel;
import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.adapter.AmericanStateAdapter;
import io.amuse.android.util.databinding.binders.CustomViewBindersKt;

public class AmericanStateDialogBindingImpl extends AmericanStateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title, subtitle and both buttons are found only by id, at indexes 3 to 6. They take
        // part in no expressions and are never rebound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.btnDismiss, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The binding array has seven slots: index 0 is the root FrameLayout, 1 the refresh layout, 2
     * the list, and 3 to 6 the views found by id.
     */
    public AmericanStateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AmericanStateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the one tracked observable, the view model, at local field id 0. The views
        // follow in the order the parent constructor expects, so the button at index 6 becomes
        // btnConfirm.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two bound views have their tags cleared; setRootTag then tags the
        // root with this binding.
        this.rvHistory.setTag(null);
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        // Setting the full-refresh bit here means the first executeBindings applies both the
        // adapter and the refreshing state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of adding to them, and 0x4 alone passes both the
                // 0x7 and 0x5 checks, so everything gets rebound.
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
        // viewModel
        if (BR.viewModel == variableId) {
            // Only the viewModel variable is accepted; any other id returns false and leaves the
            // binding unchanged.
            setViewModel((AmericanStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AmericanStateViewModel ViewModel) {
        // The view model is registered as observable field 0, so its property changes reach
        // onFieldChange. Passing null ends any earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass read both the adapter and the loading flag again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in setViewModel; no other field is
                // tracked.
                return onChangeViewModel((AmericanStateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AmericanStateViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // loadInProgress
            case BR.loadInProgress: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made while bindings run are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmericanStateViewModel viewModel = mViewModel;
        AmericanStateAdapter viewModelAdapter = null;
        boolean viewModelLoadInProgress = false;

        // 0x7 means any of the three bits is set, and nothing is read when none is set.
        if ((dirtyFlags & 0x7L) != 0) {

                // The adapter is read only when the view model was replaced or everything was
                // invalidated (mask 0x5).
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
                }

                // The loading flag is read for any dirty bit. With a null view model it stays
                // false, which turns the spinner off.
                if (viewModel != null) {
                    // read viewModel.loadInProgress
                    viewModelLoadInProgress = viewModel.getLoadInProgress();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null view model leaves the adapter null, which removes the list's adapter.
            this.rvHistory.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The refresh layout's spinner follows the loading flag through the app's own binder.
            CustomViewBindersKt.bindRefreshing(this.swipeToRefresh, viewModelLoadInProgress);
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
