/*
 * Concrete binding for the phone-contact layout. At construction it collects the layout's views
 * into an array in one tree walk and casts them into the parent's fields. With no variables
 * declared, the dirty-flag cycle only sets and clears a single bit, so a rebind never touches any
 * view.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.R;

public class CustomViewPhoneContactBindingImpl extends CustomViewPhoneContactBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root coordinator, so it has
        // no entry here, and slots 0 to 7 give the array size of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheet, 1);
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.containerPhones, 3);
        sViewsWithIds.put(R.id.listPhones, 4);
        sViewsWithIds.put(R.id.containerEmails, 5);
        sViewsWithIds.put(R.id.listEmails, 6);
        sViewsWithIds.put(R.id.btnConfirm, 7);
    }

    public CustomViewPhoneContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomViewPhoneContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (io.amuse.android.presentation.custom.fragment.WrappedListView) bindings[6]
            , (io.amuse.android.presentation.custom.fragment.WrappedListView) bindings[4]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[2]
            );
        // Clears the marker tag that mapBindings used to find the root. setRootTag then stores
        // this binding on the root so DataBindingUtil.getBinding can look it up.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
            // The layout has no variables, so the value is ignored and every id is reported as
            // accepted.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
