/*
 * Binds the SMS code input of the two-step verification layout to SignupViewModel.inputSmsCode, in
 * both directions. executeBindings reads the field, registers for its changes as local id 0 and
 * pushes its text into the view. inputCodevalueAttrChanged copies typed text back into the field.
 * The bits of mDirtyFlags are set by setViewModel, onFieldChange and invalidateAll under a lock on
 * this instance, and they decide what each pass does; only the initial pass attaches the text
 * watcher.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel;

public class FragmentSignup2faBindingImpl extends FragmentSignup2faBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by resource id. The numbers are their slots in the array from mapBindings,
        // which the private constructor casts; slot 0 is the root and slot 1 the tagged code
        // input.
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtSubtitle, 3);
        sViewsWithIds.put(R.id.txtContactSupport, 4);
        sViewsWithIds.put(R.id.progressBar2, 5);
        sViewsWithIds.put(R.id.btnResend, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputCodevalueAttrChanged = new InverseBindingListener() {
        // Copies the code input's text into viewModel.inputSmsCode, and skips the write if the
        // view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputSmsCode.get()
            String inputCodeValue = InputUpdatedBindingAdapterKt.getTextString(inputCode);
            // viewModel
            SignupViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelInputSmsCodeJavaLangObjectNull = false;
            // viewModel.inputSmsCode
            ObservableField<String> viewModelInputSmsCode = null;



            viewModelInputSmsCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelInputSmsCodeJavaLangObjectNull) {


                viewModelInputSmsCode = viewModel.getInputSmsCode();
                // viewModel.inputSmsCode != null
                boolean viewModelInputSmsCodeJavaLangObjectNull1 = false;

                viewModelInputSmsCodeJavaLangObjectNull1 = (viewModelInputSmsCode) != (null);
                if (viewModelInputSmsCodeJavaLangObjectNull1) {




                    // The set notifies the field's observers, which reaches onFieldChange with
                    // local id 0 and sets bit 0x1. The next pass then writes the same value back
                    // into the view.
                    viewModelInputSmsCode.set(((String) (inputCodeValue)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentSignup2faBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this (bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSignup2faBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: id 0, for inputSmsCode.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (InputTextUpdated) bindings[1]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tag that identified this view during mapBindings.
        this.inputCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that attaches the watcher. It also falls inside the 0x7
                // mask, so the first pass reads and shows the current code as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SignupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside 0x7 but not 0x4. A new view model therefore re-reads and
            // re-registers the field and refreshes the text, without reattaching the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only registered field; other ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputSmsCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputSmsCode(ObservableField<String> ViewModelInputSmsCode, int fieldId) {
        // Reacts only to whole-object change notifications, which ObservableField.set sends.
        // Returning true tells the base class to schedule a rebind.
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
        // Snapshot and clear under the lock, so changes made during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputSmsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputSmsCode = null;
        io.amuse.android.ui.screens.authentication.signup.SignupViewModel viewModel = mViewModel;

        // All three bits lead here, so any change re-reads the field. Example: a code edit gives
        // flags 0x1; 0x1 & 0x7 is nonzero while 0x1 & 0x4 is 0, so the text is refreshed and the
        // watcher is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inputSmsCode
                    viewModelInputSmsCode = viewModel.getInputSmsCode();
                }
                // Moves the registration for id 0 to the current field. When there is no view
                // model, null is passed, which removes the previous registration, and the view is
                // then set to null text.
                updateRegistration(0, viewModelInputSmsCode);

                if (viewModelInputSmsCode != null) {
                    // read viewModel.inputSmsCode.get()
                    viewModelInputSmsCodeGet = viewModelInputSmsCode.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputCode, viewModelInputSmsCodeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputCode, null, null, null, inputCodevalueAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputSmsCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
