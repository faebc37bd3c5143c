/*
 * Binds the edit-code input of the account edit 2fa layout to AccountViewModel.inputSmsCode in
 * both directions. A new view model or a change to that field sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes the flags once, re-reads the field and pushes its
 * text into inputCode. Text typed into inputCode returns through inputCodevalueAttrChanged into
 * the same field.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class AccountEdit2faFragmentBindingImpl extends AccountEdit2faFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the 8-slot bindings array; slots 0 and 1, the root and inputCode,
     * have no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_subtitle, 3);
        sViewsWithIds.put(R.id.txt_contact_support, 4);
        sViewsWithIds.put(R.id.progressBar2, 5);
        sViewsWithIds.put(R.id.btn_resend, 6);
        sViewsWithIds.put(R.id.btn_verify, 7);
    }
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public AccountEdit2faFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1: inputSmsCode, registered as local field 0 in executeBindings, is the
     * only tracked observable.
     */
    private AccountEdit2faFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (io.amuse.android.ui.custom.views.InputTextUpdated) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.inputCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 marks a full rebind, and it lies inside the 0x7
                // mask, so every binding runs, including attaching the text watcher.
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

    /**
     * Returns false for any id but viewModel, so the caller knows the variable was not taken; a
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.ui.screens.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(io.amuse.android.ui.screens.account.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces inputSmsCode to be read again from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelInputSmsCode, int fieldId) {
        // Only fieldId 0 marks the input dirty; other ids return false and cause no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change that arrives mid-pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.amuse.android.ui.screens.account.AccountViewModel viewModel = mViewModel;
        java.lang.String viewModelInputSmsCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputSmsCode1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inputSmsCode
                    viewModelInputSmsCode1 = viewModel.getInputSmsCode();
                }
                // Moves the listener to the current field, or drops it when none is found, so set
                // calls on a replaced field stop marking this binding dirty.
                updateRegistration(0, viewModelInputSmsCode1);


                if (viewModelInputSmsCode1 != null) {
                    // read viewModel.inputSmsCode.get()
                    viewModelInputSmsCode = viewModelInputSmsCode1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setting inputSmsCode from code sets bit 0x1. Since 0x1 & 0x7 is nonzero,
            // the text is pushed here, while 0x1 & 0x4 is zero, so the watcher is not attached
            // again. Without a view model, null text is pushed.
            io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.setText(this.inputCode, viewModelInputSmsCode);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputCode, null, null, null, inputCodevalueAttrChanged);
        }
    }
    // Writes the edited code back into viewModel.inputSmsCode
    private InverseBindingListener inputCodevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model or its inputSmsCode is null, the text read here is dropped and
            // nothing is written.
            java.lang.String callbackArg_0 = io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.getTextString(inputCode);
            // localize variables for thread safety
            io.amuse.android.ui.screens.account.AccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputSmsCode != null
            boolean viewModelSetInputSmsCodeInputSmsCodeGetViewModelEtInputSmsCode1 = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelInputSmsCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.inputSmsCode
                viewModelInputSmsCode = viewModel.getInputSmsCode();

                viewModelSetInputSmsCodeInputSmsCodeGetViewModelEtInputSmsCode1 = (viewModelInputSmsCode) != (null);
                if (viewModelSetInputSmsCodeInputSmsCodeGetViewModelEtInputSmsCode1) {




                    viewModelInputSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
