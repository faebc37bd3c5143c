/*
 * Connects the track-streams screen layout to typed view references, with no data variables to
 * bind. The constructor locates eight views by slot number, hands them to the base class, and then
 * requests one binding pass. No objects are observed, so the dirty flags only record whether that
 * first pass is still pending, and executeBindings simply clears them.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.amuse.android.R;

public class ActivityTrackStreamsBindingImpl extends ActivityTrackStreamsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the root
     * view, so the seven ids fill slots 1 to 7 and mapBindings is asked for 8 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.appConnectivityView, 2);
        sViewsWithIds.put(R.id.swipeToRefresh, 3);
        sViewsWithIds.put(R.id.txtTrackName, 4);
        sViewsWithIds.put(R.id.txtError, 5);
        sViewsWithIds.put(R.id.streamsView, 6);
        sViewsWithIds.put(R.id.topCountriesView, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTrackStreamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTrackStreamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes no objects. The casts follow the
        // slot numbers fixed in sViewsWithIds: for example, slot 2 is the connectivity view and
        // slot 0 is the root.
        super(bindingComponent, root, 0
            , (io.amuse.android.presentation.views.ConnectivityView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (io.amuse.android.presentation.custom.views.streams.StreamsView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (io.amuse.android.presentation.custom.views.StreamCountriesView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass runs
        // and clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings take, so a
        // change made on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; clearing the flags under the lock is all that ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
