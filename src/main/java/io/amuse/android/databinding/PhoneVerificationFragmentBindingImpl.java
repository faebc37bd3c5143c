/*
 * Connects a phone-verification screen's views to a BasePhoneVerificationViewModel. setViewModel
 * watches the model as observed field 0 and marks it dirty, and onFieldChange turns the model's
 * property-change notices into bits in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, then writes into the views only the values whose bits are set. Text typed into
 * verificationCodeEt goes back to the model through an inverse listener, so the code field is
 * bound both ways. Bit 0x10 stands for one-time setup and is set only by invalidateAll.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class PhoneVerificationFragmentBindingImpl extends PhoneVerificationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there is no include table to pass to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here have ids but no binding expression; mapBindings puts heading and
        // labelCode into slots 8 and 9 of the bindings array, which the private constructor then
        // casts.
        sViewsWithIds.put(R.id.heading, 8);
        sViewsWithIds.put(R.id.labelCode, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener verificationCodeEtTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change reported by the watcher that executeBindings installs. It reads
        // the field's current text and writes it into the view model, and it does nothing while no
        // model is set.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCodeEt);
            // Copying mViewModel into a local makes the null check and the setter call use the
            // same reference.
            io.amuse.android.presentation.screens.account.phone.BasePhoneVerificationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setVerificationCode(callbackArg_0);
            }
        }
    };

    public PhoneVerificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-slot array by the indices the
        // layout assigns; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PhoneVerificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the view model, as local field 0, which
        // updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (io.amuse.android.presentation.views.PinCodeEntryEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to locate each view leaves the bound views with
        // no leftover tag.
        this.btnNext.setTag(null);
        this.btnResendCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.txtError.setTag(null);
        this.verificationCodeEt.setTag(null);
        this.verifyDescription.setTag(null);
        this.wrongNumber.setTag(null);
        // setRootTag links root to this binding, so the binding can be looked up from the view.
        setRootTag(root);
        // This schedules the first bind with only the setup bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces the all-ones starting value; every read mask in
                // executeBindings includes 0x10, so a full invalidation still refreshes every
                // view. For example, 0x10 & 0x19 = 0x10, which is nonzero, so the loading state is
                // read.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.account.phone.BasePhoneVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.account.phone.BasePhoneVerificationViewModel ViewModel) {
        // updateRegistration swaps the object watched as field 0, so notices from the new model
        // arrive as localFieldId 0 and the old model's notices stop.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies anyone observing this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.account.phone.BasePhoneVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.account.phone.BasePhoneVerificationViewModel ViewModel, int fieldId) {
        // Field id 0 is the catch-all id for a change to every property; it marks the whole model
        // dirty with 0x1, which every read mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.verificationCode) {
            synchronized(this) {
                    // A change to verificationCode sets bit 0x2, so only the code text is
                    // rewritten, because 0x2 & 0x13 is nonzero.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.error) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loadInProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property is not shown in this layout, so it returns false and no rebind
        // happens.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed in a single locked step; a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelError = false;
        boolean viewModelWrongNumberNoteVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgress = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgressNot = false;
        java.lang.String javaLangStringFormatSignupV2VerificationDescriptionViewModelPhoneNumber = null;
        java.lang.String viewModelVerificationCode = null;
        io.amuse.android.presentation.screens.account.phone.BasePhoneVerificationViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneNumber = null;

        // 0x1f covers all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x11 means the model was replaced or setup ran; the description and the wrong-number
            // visibility are not tied to any single notified property, so only these bits refresh
            // them.
            if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.wrongNumberNoteVisible()
                    viewModelWrongNumberNoteVisible = viewModel.wrongNumberNoteVisible();
                    // read viewModel.getPhoneNumber()
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // The string is formatted even when there is no model, with a null phone-number
                // argument.
                javaLangStringFormatSignupV2VerificationDescriptionViewModelPhoneNumber = java.lang.String.format(this.verifyDescription.getResources().getString(R.string.signup_v2_verification_description), viewModelPhoneNumber);
            }
            // safeUnbox turns a null Boolean into false, so with no model the screen counts as not
            // loading.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoadInProgress())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getLoadInProgress() : null);

                // The buttons are enabled only while no load is running.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgressNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgress;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    // read viewModel.getVerificationCode()
                viewModelVerificationCode = viewModel != null ? viewModel.getVerificationCode() : null;
            }
            // With no model, or a null error value, the error text is hidden.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isError())
                androidxDatabindingViewDataBindingSafeUnboxViewModelError = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isError() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, a loadInProgress notice sets 0x8: 0x8 & 0x19 is nonzero, so the buttons
            // and the progress bar update, while 0x8 & 0x13 = 0 leaves the code text alone.
            this.btnNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgressNot);
            this.btnResendCode.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgressNot);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgress);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtError, androidxDatabindingViewDataBindingSafeUnboxViewModelError);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCodeEt, viewModelVerificationCode);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is installed only under the setup bit; its last argument is the inverse
            // listener that sends edits back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCodeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeEtTextAttrChanged);
            // The styled wrong-number text depends only on string and color resources, so it is
            // set only during a full invalidation.
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindAttributedString(this.wrongNumber, this.wrongNumber.getResources().getString(R.string.signup_wrong_number_span), getColorFromResource(this.wrongNumber, R.color.amuse_yellow), null);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // This uses the description formatted above under the same 0x11 mask, so the value is
            // always current when written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyDescription, javaLangStringFormatSignupV2VerificationDescriptionViewModelPhoneNumber);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.wrongNumber, viewModelWrongNumberNoteVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.verificationCode
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel.loadInProgress
        flag 4 (0x10L): null
    flag mapping end*/
}
