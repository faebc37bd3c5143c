/*
 * Shows one string in the text view of a layout whose root is a LinearLayout. setLabelText, also
 * reached through setVariable, stores the string and sets dirty bit 0x1; invalidateAll sets bit
 * 0x2. executeBindings copies the text into the view whenever either bit is set. Nothing is
 * observed, so the text changes only through the setter or a full invalidation.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemProFeatureLabelBindingImpl extends ItemProFeatureLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither of the two captured views needs an id lookup table; mapBindings fills both
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemProFeatureLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemProFeatureLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, because the label is a plain String with no change
        // notifications. This is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses bit 0x2. Because executeBindings tests 0x3, this bit forces the
                // text to be written even if the label was never set, which leaves the view with a
                // null text. It also replaces the all-ones initial mask.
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
            // Unknown ids return false. A value for labelText that is not a String throws a
            // ClassCastException at the cast.
            if (BR.labelText == variableId) {
                setLabelText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setLabelText(@Nullable java.lang.String LabelText) {
        // Unlike an observable view model, a String needs no listener registration before it is
        // stored.
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.labelText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock keeps a bit set during this pass pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelText = mLabelText;

        // Example: after setLabelText("Pro") the mask is 0x1, and 0x1 & 0x3 = 0x1, so the view
        // shows the new text. A pass with a zero mask writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, labelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labelText
    flag mapping end*/
}
