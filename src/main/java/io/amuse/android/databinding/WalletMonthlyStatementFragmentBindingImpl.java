/*
 * Binds the monthly-statement screen to a MonthlyStatementViewModel and refreshes each view only
 * when its source changes. Five dirty bits track what is stale: 0x1 for the view model itself or
 * an unspecified property, 0x2 for loadInProgress, 0x4 for title, 0x8 for subtitle, and 0x10 for a
 * full refresh from invalidateAll. onChangeViewModel maps property ids to these bits.
 * executeBindings then reads and applies only the values whose mask overlaps the current bits.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WalletMonthlyStatementFragmentBindingImpl extends WalletMonthlyStatementFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public WalletMonthlyStatementFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the SwipeRefreshLayout root, 1 the title text, 2 the subtitle text and
        // 3 the RecyclerView; the super call below reorders them to match the base constructor's
        // parameter list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletMonthlyStatementFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.swipeToRefresh.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it is in every mask used by executeBindings, so
                // all four views are refreshed.
                mDirtyFlags = 0x10L;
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
        // 97: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.wallet.monthly.MonthlyStatementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.wallet.monthly.MonthlyStatementViewModel ViewModel) {
        // Slot 0 observes the new view model, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Replacing the view model sets only 0x1, which every mask also contains, so all
            // values are re-read from the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.wallet.monthly.MonthlyStatementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.wallet.monthly.MonthlyStatementViewModel ViewModel, int fieldId) {
        // Each named property sets its own bit, which lets executeBindings skip views whose source
        // did not change; id 0 means any property may have changed.
        switch (fieldId) {
            // any property changed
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
            // title
            case BR.title: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // subtitle
            case BR.subtitle: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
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
        boolean viewModelLoadInProgress = false;
        io.amuse.android.presentation.screens.wallet.monthly.adapter.MonthlyStatementReleaseAdapter viewModelAdapter = null;
        io.amuse.android.presentation.screens.wallet.monthly.MonthlyStatementViewModel ViewModel = mViewModel;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;

        // 0x1f is the union of all five bits; with flags of zero nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The adapter has no property bit of its own, so it is re-read only when the view
            // model is replaced, a catch-all change arrives, or a full refresh runs (0x1 | 0x10 =
            // 0x11).
            if ((dirtyFlags & 0x11L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = ViewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = ViewModel.getSubtitle();
                    }
            }
            // For example, a title notification leaves the flags at 0x4: 0x4 & 0x15 is non-zero,
            // but 0x4 & 0x11, 0x4 & 0x13 and 0x4 & 0x19 are all zero, so only the title is read
            // and only txtTitle is updated.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.title
                        viewModelTitle = ViewModel.getTitle();
                    }
            }
            // With a null view model, loadInProgress stays false and false is what reaches
            // bindRefreshing.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.loadInProgress
                        viewModelLoadInProgress = ViewModel.getLoadInProgress();
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A null view model or a null adapter leaves the list with no adapter.
            this.recyclerView.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The loading flag goes through a project binder function for the SwipeRefreshLayout
            // rather than through a setter on the view.
            io.amuse.android.util.databinding.binders.CustomViewBindersKt.bindRefreshing(this.swipeToRefresh, viewModelLoadInProgress);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
