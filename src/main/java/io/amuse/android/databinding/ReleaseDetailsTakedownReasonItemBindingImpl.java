/*
 * Binds one takedown reason row whose root is a single checkbox: its label comes from
 * item.getString() and its checked state from the checked variable. Nothing is observed, so the
 * row changes only when setItem or setChecked is called. Each setter sets its own dirty bit and
 * requests a rebind, and executeBindings then updates only the property that changed.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

public class ReleaseDetailsTakedownReasonItemBindingImpl extends ReleaseDetailsTakedownReasonItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the one binding slot is the tagged root checkbox.
        sViewsWithIds = null;
    }
    // views
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView0;

    public ReleaseDetailsTakedownReasonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ReleaseDetailsTakedownReasonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the initial pass; both masks in executeBindings (0x6 and 0x5) include
                // it, so the first pass sets both text and checked state.
                mDirtyFlags = 0x4L;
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
        // item
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.items.TakedownReasonItem) variable);
        }
        // checked
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observer is registered on the item, so changes inside it show only after setItem is
     * called again.
     */
    public void setItem(io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.items.TakedownReasonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setChecked(java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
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
        io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.items.TakedownReasonItem item = mItem;
        java.lang.String aItem = null;
        boolean aCheckedUnboxed = false;
        java.lang.Boolean aChecked = mChecked;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                        // read safeUnbox(aChecked)
                        aCheckedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(aChecked);
            }
            if ((dirtyFlags & 0x5L) != 0) {

                        if (item != null) {
                            // read item.string
                            aItem = item.getString();
                        }
            }
        }

        // Example: setChecked(true) alone sets 0x2, so only this call runs and the label keeps its
        // current text.
        if ((dirtyFlags & 0x6L) != 0) {
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, aCheckedUnboxed);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves aItem null, which clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, aItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): checked
    flag mapping end*/
}
