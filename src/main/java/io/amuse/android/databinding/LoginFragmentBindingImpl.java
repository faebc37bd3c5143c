/*
 * Keeps the login views and LoginViewModel in two-way sync. setViewModel registers the view model
 * as observed field 0, and its property notifications reach onFieldChange, which sets one dirty
 * bit per property. executeBindings snapshots and clears those bits, calls only the getters whose
 * bits are set, and writes the results into the inputs and progress bar. In the other direction,
 * text watchers installed on a full-invalidate pass call the inverse listeners, which copy input
 * text back through setEmail and setPassword. Every read or write of mDirtyFlags happens under the
 * instance lock.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are listed. inputEmail, inputPassword and
        // progressBar take slots 1 to 3 from their tags, and the root ScrollView takes slot 0.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.btnFacebook, 5);
        sViewsWithIds.put(R.id.btnGoogle, 6);
        sViewsWithIds.put(R.id.btnSignIn, 7);
        sViewsWithIds.put(R.id.btnForgotPassword, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each edit of the email input. If no view model is bound, the text is dropped;
        // otherwise setEmail receives the current text.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.getTextString(inputEmail);
            // localize variables for thread safety
            // viewModel
            io.amuse.android.presentation.screens.authentication.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the email listener for the password input, so setPassword receives every edit while
     * a view model is bound.
     */
    private androidx.databinding.InverseBindingListener inputPasswordvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.getTextString(inputPassword);
            // localize variables for thread safety
            // viewModel
            io.amuse.android.presentation.screens.authentication.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size: the root, three tagged views and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which updateRegistration(0, ...) and the
        // case 0 branch in onFieldChange both use.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.Button) bindings[7]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[1]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the markers mapBindings used to find these views. setRootTag below lets
        // DataBindingUtil.getBinding recover this binding from the root.
        this.inputEmail.setTag(null);
        this.inputPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit, and every read and write mask includes it. For
                // example, with dirtyFlags 0x40, 0x40 & 0x43 is nonzero, so email is read and set,
                // and the same holds for every other property, plus the watchers are installed.
                mDirtyFlags = 0x40L;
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
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.authentication.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.authentication.login.LoginViewModel ViewModel) {
        // Drops any listener on the previous view model and subscribes to the new one as local
        // field 0; with null, the call only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every read mask, so all five properties are reread on the next
            // pass. The watcher bit 0x40 is not set, so the watchers are not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that viewModel changed; requestRebind then schedules
        // executeBindings instead of running it now, so several changes coalesce into one pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.authentication.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.authentication.login.LoginViewModel ViewModel, int fieldId) {
        // fieldId 0 is the notify-all id and is treated like a replaced view model. Each later
        // branch maps one property id to its own bit and returns true so the base class schedules
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.passwordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.loadInProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Changes to any other view-model property are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelEmailError = null;
        java.lang.String viewModelPassword = null;
        io.amuse.android.presentation.screens.authentication.login.LoginViewModel viewModel = mViewModel;
        boolean viewModelLoadInProgress = false;
        java.lang.String viewModelPasswordError = null;

        // 0x7f is the union of all seven bits; if none is set, no getter is called.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the property's bit plus 0x1 (view model replaced) and 0x40 (full
            // invalidate). For example, an email notification sets 0x2: 0x2 & 0x43 is nonzero, so
            // only getEmail runs, while 0x2 & 0x61 is 0, so loadInProgress stays false and is
            // never pushed.
            if ((dirtyFlags & 0x43L) != 0) {

                    // With a null view model, the locals keep their defaults, so the views receive
                    // null text and errors and false for loading.
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadInProgress
                        viewModelLoadInProgress = viewModel.getLoadInProgress();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getEmailError();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.getPasswordError();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is written only when its value was
        // freshly read and a default local never overwrites current view state.
        if ((dirtyFlags & 0x43L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelEmail);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.inputEmail, viewModelEmailError);
        }
        // Watchers are installed only on a full invalidate. Replacing the view model does not need
        // them reinstalled, because the listeners read mViewModel each time they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputEmail, null, null, null, inputEmailvalueAttrChanged);
            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputPassword, null, null, null, inputPasswordvalueAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setText(this.inputPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.inputPassword, viewModelPasswordError);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // loadInProgress is the only value that drives the progress bar, through
            // bindVisibility.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBar, viewModelLoadInProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.emailError
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.passwordError
        flag 5 (0x20L): viewModel.loadInProgress
        flag 6 (0x40L): null
    flag mapping end*/
}
