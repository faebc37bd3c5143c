/*
 * Concrete binding for a layout with no binding expressions. It gathers eight views by id and
 * hands them to the base constructor as typed fields. mapBindings fills a nine-slot array, with
 * the root at slot 0 and the id-mapped views at slots 1 to 8. The constructor clears the root's
 * tag and calls invalidateAll. With no variables or observable fields, setVariable and
 * onFieldChange always return false, and executeBindings only resets the dirty flags.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class DialogResendInvitationBindingImpl extends DialogResendInvitationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. The slot must match the
        // index cast in the private constructor: for example, R.id.btnSend maps to slot 2 and is
        // passed as the second Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnSend, 2);
        sViewsWithIds.put(R.id.flowButtons, 3);
        sViewsWithIds.put(R.id.flowText, 4);
        sViewsWithIds.put(R.id.inputEmail, 5);
        sViewsWithIds.put(R.id.inputPhoneNumber, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }

    public DialogResendInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogResendInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[3]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[5]
            , (io.amuse.android.presentation.custom.views.phoneView.PhoneView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding. Setting it keeps hasPendingBindings true
                // until executeBindings clears it.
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
        // This layout declares no variables, so every variable id is rejected.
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
