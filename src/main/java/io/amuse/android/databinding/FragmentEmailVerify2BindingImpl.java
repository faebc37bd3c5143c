/*
 * Concrete binding that keeps inputEmail in step with the view model's ObservableField email.
 * Storing a view model, or a change notification from that field, sets a dirty bit and leads to
 * executeBindings. That method snapshots and clears the bits, re-reads viewModel.getEmail() and
 * moves its single observable registration to that field. It then pushes the current string into
 * inputEmail through a binding adapter.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;
import io.amuse.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the view model's email in inputEmail. Dirty bits are 0x1 for the email field, 0x2 for the
 * view model and 0x4 for a full rebind.
 */
public class FragmentEmailVerify2BindingImpl extends FragmentEmailVerify2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the button needs an id-only entry. inputEmail fills slot 1 without one, and its tag
        // is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSendVerificationEmail, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentEmailVerify2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEmailVerify2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is reserved for the observable email field registered in
        // executeBindings. The casts take slot 2 first because the base constructor expects the
        // button before the input.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[1]
            );
        this.inputEmail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4 alone. Since 0x4 lies inside the 0x7 mask, the next
                // pass re-reads the email.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel ViewModel) {
        // The model is stored before its bit is set, so a pass triggered by this call reads the
        // new model. Example: flags 0 become 0x2, and 0x2 & 0x7 is nonzero, so the email text is
        // rebound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the email ObservableField. Any other id falls through and returns
            // false.
            case 0 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        // Only whole-object notifications (BR._all, the id ObservableField.set reports) mark the
        // email dirty. Any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a bit set by a setter during this
        // pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;
        io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel viewModel = mViewModel;

        // Any of the three bits triggers a re-read. With a null model or a null field,
        // viewModelEmailGet stays null and the input's text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Runs even when viewModelEmail is null, so a new or cleared model takes slot 0's
                // listener off the old field.
                updateRegistration(0, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
        }
        // Uses the same mask as above, so the adapter is called on every pass, including the first
        // one after invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelEmailGet);
        }
    }
}
