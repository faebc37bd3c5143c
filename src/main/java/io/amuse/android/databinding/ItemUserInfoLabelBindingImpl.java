/*
 * Fills a label/value row and hides the whole row when its isEmpty flag is true. Each setter
 * stores its value, sets its own dirty bit (isEmpty 0x1, labelText 0x2, labelValue 0x4) and
 * requests a rebind; invalidateAll sets 0x8. executeBindings tests each view against its own bit
 * plus 0x8. As a result a setter refreshes only the view it affects, while a full invalidation
 * refreshes all three.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemUserInfoLabelBindingImpl extends ItemUserInfoLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUserInfoLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root LinearLayout at 0, the label at 1 and the value at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUserInfoLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, because all three variables are plain values;
        // onFieldChange therefore has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in every mask tested below (0x9, 0xa and 0xc), so this one bit
                // refreshes visibility, label and value together. It also replaces the all-ones
                // initial value.
                mDirtyFlags = 0x8L;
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
            // Ids are checked in turn, and an unmatched id returns false. A value of the wrong
            // type for a matched id throws a ClassCastException.
            if (BR.isEmpty == variableId) {
                setIsEmpty((java.lang.Boolean) variable);
            }
            else if (BR.labelText == variableId) {
                setLabelText((java.lang.String) variable);
            }
            else if (BR.labelValue == variableId) {
                setLabelValue((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setLabelText(@Nullable java.lang.String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setLabelValue(@Nullable java.lang.String LabelValue) {
        this.mLabelValue = LabelValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEmpty = mIsEmpty;
        java.lang.String labelText = mLabelText;
        java.lang.String labelValue = mLabelValue;
        // Starts at 0, which equals View.VISIBLE. It is applied only under the same 0x9 test that
        // computes it.
        int viewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEmpty = false;

        // safeUnbox turns a null isEmpty into false. Example: setIsEmpty(true) gives a mask of
        // 0x1, and 0x1 & 0x9 is non-zero; the flag unboxes to true and viewGONE becomes View.GONE.
        // Null or false gives View.VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isEmpty)
                androidxDatabindingViewDataBindingSafeUnboxIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);
            // Records the chosen branch in the local copy of the mask: 0x20 when the row is
            // hidden, 0x10 when it is shown.
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isEmpty) ? View.GONE : View.VISIBLE
                viewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: calling setLabelText alone gives a mask of 0x2. 0x2 & 0xa is non-zero, while
        // 0x2 & 0x9 and 0x2 & 0xc are zero, so only the label text is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Visibility is set on the root, so hiding it hides the label and the value with it.
            this.mboundView0.setVisibility(viewGONE);
        }
        // The value text is rewritten when bit 0x4 (labelValue) or 0x8 (invalidateAll) is set.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, labelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): labelText
        flag 2 (0x4L): labelValue
        flag 3 (0x8L): null
        flag 4 (0x10L): isEmpty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): isEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
