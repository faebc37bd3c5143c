/*
 * Holds an RBActivityViewModel for the release-builder activity layout, which binds no view to it.
 * The constructor locates the wrapper, toolbar, connectivity view and fragment container.
 * setVariable and setViewModel only store the model, and executeBindings just clears mDirtyFlags.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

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
import io.amuse.android.presentation.screens.releaseBuilder.RBActivityViewModel;
import io.amuse.android.presentation.views.ConnectivityView;

public class ActivityRbBindingImpl extends ActivityRbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 3; the root wrapper takes slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.connectivityView, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityRbBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the view model, matching slot 0 in onFieldChange.
        super(bindingComponent, root, 1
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
                // 0x2 is flag 1, the full-invalidation bit; a pass does nothing with it beyond
                // clearing it.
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
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RBActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RBActivityViewModel ViewModel) {
        // Only stores the reference: it registers no listener, sets no flag and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((RBActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RBActivityViewModel ViewModel, int fieldId) {
        // A whole-object change in slot 0 sets bit 0x1; other property ids return false.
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
        // No view depends on the model, so a pass consists of clearing every pending bit, which
        // makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
