/*
 * Locates the SwipeRefreshLayout root and seven id-mapped views and hands them to
 * FragmentStreamsBinding's fields. It keeps the same dirty-flag bookkeeping as the other bindings:
 * invalidateAll sets 0x2, a whole-object change of the observed StreamsViewModel sets 0x1, and
 * hasPendingBindings reports non-zero flags. executeBindings only clears the flags and writes
 * nothing to the views. setVariable accepts the viewModel id and passes the value to setViewModel.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStreamsBindingImpl extends FragmentStreamsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 1 to 7; slot 0, the root, is the only view not found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.amuse.android.R.id.dataRoot, 1);
        sViewsWithIds.put(io.amuse.android.R.id.txtHeaderTitle, 2);
        sViewsWithIds.put(io.amuse.android.R.id.txtHeaderSubtitle, 3);
        sViewsWithIds.put(io.amuse.android.R.id.streamsView, 4);
        sViewsWithIds.put(io.amuse.android.R.id.topTracksView, 5);
        sViewsWithIds.put(io.amuse.android.R.id.topCountriesView, 6);
        sViewsWithIds.put(io.amuse.android.R.id.emptyRoot, 7);
    }

    public FragmentStreamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStreamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; for example, slot 1 is dataRoot and
        // slot 7 is emptyRoot.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (io.amuse.android.presentation.custom.views.streams.StreamsView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (io.amuse.android.presentation.custom.views.StreamCountriesView) bindings[6]
            , (io.amuse.android.presentation.custom.views.TopTracksView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root needs its tag cleared; the other views are located by id through
        // sViewsWithIds.
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 84 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.navigation.tabs.streams.StreamsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.navigation.tabs.streams.StreamsViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.navigation.tabs.streams.StreamsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; other property ids return false.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.navigation.tabs.streams.StreamsViewModel ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock makes hasPendingBindings return false until invalidateAll or
            // a view model change sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
