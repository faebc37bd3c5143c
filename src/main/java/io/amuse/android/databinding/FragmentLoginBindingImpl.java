/*
 * Binds the email and password inputs of the login layout to two string fields of a
 * LoginViewModel, in both directions. Values go to the views in executeBindings, which reads the
 * fields, registers for their changes and pushes their text through InputUpdatedBindingAdapterKt.
 * Edits come back through two InverseBindingListener objects that write the typed text into the
 * same fields. The bits of mDirtyFlags record what changed between passes; they are guarded by
 * synchronizing on this instance. setViewModel, the field-change callbacks and invalidateAll set
 * bits and request a rebind, and executeBindings takes and clears them.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.BR;
import io.amuse.android.R;
import io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt;
import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.screens.authentication.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id, not by binding tag. Each value is the view's slot in the
        // array that mapBindings fills; the private constructor casts slots 3 to 6 to the button
        // and text view fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnFacebook, 3);
        sViewsWithIds.put(R.id.btnGoogle, 4);
        sViewsWithIds.put(R.id.btnSignIn, 5);
        sViewsWithIds.put(R.id.btnForgotPassword, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputEmailvalueAttrChanged = new InverseBindingListener() {
        // Runs when the email input reports a text change. It copies the view's text into
        // viewModel.inputEmail and does nothing if the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputEmail.get()
            String inputEmailValue = InputUpdatedBindingAdapterKt.getTextString(inputEmail);
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelInputEmailJavaLangObjectNull = false;
            // viewModel.inputEmail
            ObservableField<String> viewModelInputEmail = null;



            viewModelInputEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelInputEmailJavaLangObjectNull) {


                viewModelInputEmail = viewModel.getInputEmail();
                // viewModel.inputEmail != null
                boolean viewModelInputEmailJavaLangObjectNull1 = false;

                viewModelInputEmailJavaLangObjectNull1 = (viewModelInputEmail) != (null);
                if (viewModelInputEmailJavaLangObjectNull1) {




                    // Setting the field notifies its observers, which reaches onFieldChange with
                    // local id 0 and sets bit 0x1. The next pass then writes this same text back
                    // into the email view.
                    viewModelInputEmail.set(((String) (inputEmailValue)));
                }
            }
        }
    };
    /**
     * Same as the email listener, but reads the password input and writes viewModel.inputPassword.
     */
    private InverseBindingListener inputPasswordvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPassword.get()
            String inputPasswordValue = InputUpdatedBindingAdapterKt.getTextString(inputPassword);
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelInputPasswordJavaLangObjectNull = false;
            // viewModel.inputPassword
            ObservableField<String> viewModelInputPassword = null;



            viewModelInputPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelInputPasswordJavaLangObjectNull) {


                viewModelInputPassword = viewModel.getInputPassword();
                // viewModel.inputPassword != null
                boolean viewModelInputPasswordJavaLangObjectNull1 = false;

                viewModelInputPasswordJavaLangObjectNull1 = (viewModelInputPassword) != (null);
                if (viewModelInputPasswordJavaLangObjectNull1) {




                    viewModelInputPassword.set(((String) (inputPasswordValue)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 and 2 are the tagged email and password inputs, and
        // 3 to 6 are the views listed in sViewsWithIds.
        this (bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observable ids used with updateRegistration: 0
        // for inputEmail and 1 for inputPassword.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (TextView) bindings[6]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (InputTextUpdated) bindings[1]
            , (InputTextUpdated) bindings[2]
            );
        // Clears the tags that let mapBindings locate these views.
        this.inputEmail.setTag(null);
        this.inputPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, and only invalidateAll sets bit 0x8, so only that pass
        // attaches the text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. Bit 0x8 alone is enough because both the 0xd and 0xe
                // masks include it, so a full invalidation re-reads both fields and reattaches the
                // watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and the value is ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks. A new view model therefore makes the
            // next pass re-read and re-register both fields, but does not reattach the watchers,
            // which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's own bindable property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the ones passed to updateRegistration in executeBindings. An unknown id
        // returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputEmail(ObservableField<String> ViewModelInputEmail, int fieldId) {
        // Only a whole-object change, which is what ObservableField.set reports, sets the email
        // bit. Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPassword(ObservableField<String> ViewModelInputPassword, int fieldId) {
        // Same as the email case but sets bit 0x2. Only the 0xe mask includes that bit, so only
        // the password view is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.amuse.android.ui.screens.authentication.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelInputPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;
        java.lang.String viewModelInputEmailGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is the email bit plus the viewModel and initial bits. Example: a password
            // edit leaves only 0x2, and 0x2 & 0xd is 0, so this block and the email setText are
            // both skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEmail
                        viewModelInputEmail = viewModel.getInputEmail();
                    }
                    // Moves the registration for local id 0 to the current field. With no view
                    // model, null is passed here, which drops the earlier registration, and the
                    // email view then gets null text.
                    updateRegistration(0, viewModelInputEmail);
    
                    if (viewModelInputEmail != null) {
                        // read viewModel.inputEmail.get()
                        viewModelInputEmailGet = viewModelInputEmail.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPassword
                        viewModelInputPassword = viewModel.getInputPassword();
                    }
                    // Same registration step, for local id 1 and the password field.
                    updateRegistration(1, viewModelInputPassword);
    
                    if (viewModelInputPassword != null) {
                        // read viewModel.inputPassword.get()
                        viewModelInputPasswordGet = viewModelInputPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelInputEmailGet);
        }
        // Watchers are attached only on a pass started by invalidateAll; the adapter's three other
        // arguments are passed as null.
        if ((dirtyFlags & 0x8L) != 0) {

            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputEmail, null, null, null, inputEmailvalueAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputPassword, null, null, null, inputPasswordvalueAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputPassword, viewModelInputPasswordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputEmail
        flag 1 (0x2L): viewModel.inputPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
