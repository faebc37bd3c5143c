/*
 * Binds the release confirm dialog by gathering its two buttons, RecyclerView and two text views,
 * and it binds no variables. mapBindings fills a six-slot array in one pass over the tree. The
 * private constructor casts slots 1 to 5 into the base class fields. After that, the dirty flag
 * only records whether the empty bind requested at construction is pending.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class DialogRelease2ConfirmBindingImpl extends DialogRelease2ConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The put order does not matter, but the slot number does: txtSubtitle in slot 5 is the
        // last argument to the base constructor even though it is registered first.
        sViewsWithIds.put(R.id.txtSubtitle, 5);
        sViewsWithIds.put(R.id.textView39, 4);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnRelease, 2);
    }

    public DialogRelease2ConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root plus five views with ids, so the highest index is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRelease2ConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given in the static block. bindings[3] is the
        // recyclerview entry, so changing either side alone breaks the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit, 0x1, is used, and setting it makes hasPendingBindings true until
                // executeBindings clears it.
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
        // No variables exist, so every id returns false.
        return false;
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
