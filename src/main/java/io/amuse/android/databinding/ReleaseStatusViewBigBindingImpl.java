/*
 * Connects the large status layout's views to the fields of its base class. It declares no
 * variables and observes nothing, so it sets no view properties. Its binding passes only reset the
 * dirty flag, which makes hasPendingBindings false again.
 */
package io.amuse.android.databinding;

import android.view.View;

import io.amuse.android.R;

public class ReleaseStatusViewBigBindingImpl extends ReleaseStatusViewBigBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 2 to 6 are found by id; index 0, the root frame, and index 1, the status
        // container, are tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.bubbleContainer, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.shareIcon, 4);
        sViewsWithIds.put(R.id.statusView, 5);
        sViewsWithIds.put(R.id.txtTakenDown, 6);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public ReleaseStatusViewBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven binding slots in all, 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReleaseStatusViewBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[2] != null ? io.amuse.android.databinding.LayoutSmallBubbleBinding.bind((android.view.View) bindings[2]) : null
            , (io.amuse.android.presentation.custom.views.CoverArtDisplayImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (io.amuse.android.presentation.custom.views.statusview.StatusView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout, only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
