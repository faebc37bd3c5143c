/*
 * Binds the view_expandable_fabs layout with no variables. A static table gives each view id a
 * slot, and the public constructor has the runtime fill a nine-slot array from the root. The
 * private constructor then hands those slots to the base class as typed views. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object lock: invalidateAll
 * marks work and schedules a rebind, and executeBindings only clears the flag because nothing is
 * copied into the views.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.amuse.android.R;

public class ViewExpandableFabsBindingImpl extends ViewExpandableFabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 8 hold the id'd views and slot 0 is the root, which is why mapBindings is
        // asked for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab1, 1);
        sViewsWithIds.put(R.id.imgFab1, 2);
        sViewsWithIds.put(R.id.fab2, 3);
        sViewsWithIds.put(R.id.imgFab2, 4);
        sViewsWithIds.put(R.id.fab3, 5);
        sViewsWithIds.put(R.id.imgFab3, 6);
        sViewsWithIds.put(R.id.fabToggle, 7);
        sViewsWithIds.put(R.id.fabToggleTopSpace, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so pending work is reported even before invalidateAll first
     * runs.
     */
    private long mDirtyFlags = -1;

    public ViewExpandableFabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewExpandableFabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order; for example fab2 comes from slot 3 and imgFab1
        // from slot 2, as set in the table above.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (FloatingActionButton) bindings[7]
            , (Space) bindings[8]
            , (FloatingActionButton) bindings[2]
            , (FloatingActionButton) bindings[4]
            , (FloatingActionButton) bindings[6]
            );

        this.mboundView0 = (ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        // Stores this binding on the root view, then forces a first pass, so hasPendingBindings
        // stays true until executeBindings runs.
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any id and value.
        boolean variableSet = true;
        return variableSet;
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
}
