/*
 * Concrete binding for the release list layout; it only looks up views and stores two view models.
 * mapBindings fills a four-slot array, with the root scroll view at 0 and the views in
 * sViewsWithIds at 1 to 3, and the constructor hands those to FragmentReleaseListBinding. No
 * expression reads either view model. The setters only assign fields, with no dirty bit and no
 * rebind, no observable is registered, and executeBindings only consumes the flags.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.ui.custom.views.ContributedReleaseRecyclerView;
import io.amuse.android.ui.custom.views.ReleasesRecyclerView;
import io.amuse.android.ui.screens.navigation.NavigationViewModel;
import io.amuse.android.ui.screens.navigation.releases.ReleasesViewModel;

public class FragmentReleaseListBindingImpl extends FragmentReleaseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvReleases, 1);
        sViewsWithIds.put(R.id.txtContributors, 2);
        sViewsWithIds.put(R.id.rvContributedReleases, 3);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentReleaseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this (bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, matching the empty switch in onFieldChange, which
        // therefore always returns false.
        super(bindingComponent, root, 0
            , (ContributedReleaseRecyclerView) bindings[3]
            , (ReleasesRecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit 0x4 is set. Since executeBindings only clears the flags,
                // this keeps hasPendingBindings true until the scheduled pass runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts BR.viewModel and BR.sharedViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReleasesViewModel) variable);
        }
        else if (BR.sharedViewModel == variableId) {
            setSharedViewModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assignment only: a new view model here triggers neither a rebind nor a property-change
     * notification.
     */
    public void setViewModel(@Nullable ReleasesViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setSharedViewModel(@Nullable NavigationViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): sharedViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
