/*
 * Binds the add-contributor layout without any variables. The constructor locates the root wrapper
 * and three child views by id, and the binding methods only manage a single invalidation flag.
 * executeBindings writes nothing to any view; it only clears the flag, so hasPendingBindings turns
 * false after each pass.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.views.ConnectivityView;

public class ActivityContributorAddBindingImpl extends ActivityContributorAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to binding slots 1 to 3; slot 0 is the root wrapper.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.connectivity_view, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityContributorAddBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: wrapper, toolbar, connectivity view and fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityContributorAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The slot order differs from the superclass
        // argument order, so each cast picks its slot by index.
        super(bindingComponent, root, 0
                , (ConnectivityView) bindings[2]
                , (FrameLayout) bindings[3]
                , (Toolbar) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.wrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, set to request the first pass.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id without storing the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
