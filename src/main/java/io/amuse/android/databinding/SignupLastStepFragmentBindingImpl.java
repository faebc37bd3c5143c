/*
 * Resolves the six views of the final signup step from an inflated root, and passes them to the
 * superclass, which exposes them as fields. The constructor raises one dirty bit and schedules a
 * pass. executeBindings takes and clears the flags under the lock but binds nothing, so the only
 * visible effect is hasPendingBindings turning false.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView;

/**
 * Binding with no variables or observed fields; it only looks up the views of the last signup step
 * by their ids.
 */
public class SignupLastStepFragmentBindingImpl extends SignupLastStepFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackground, 1);
        sViewsWithIds.put(R.id.appCompatImageView, 2);
        sViewsWithIds.put(R.id.txtGreat, 3);
        sViewsWithIds.put(R.id.txtUploadReleaseQuestion, 4);
        sViewsWithIds.put(R.id.btnYeah, 5);
        sViewsWithIds.put(R.id.btnNotNow, 6);
    }
    private final LinearLayout mboundView0;


    public SignupLastStepFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 slots hold the root LinearLayout at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignupLastStepFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // each index must match its id in sViewsWithIds: 2 is appCompatImageView, 6 btnNotNow, 5
        // btnYeah, 1 imgBackground, 3 txtGreat and 4 txtUploadReleaseQuestion.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (AdjustableHeightSquareImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under the same lock that invalidateAll uses, so a bit
            // set by another thread lands either before the reset or after it, and in the second
            // case it keeps hasPendingBindings true.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
