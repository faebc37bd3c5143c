/*
 * Declares the typed view references and the bindable view model for the phone verification
 * screen. The constructor stores the nine views supplied by an implementation subclass. mViewModel
 * holds the BasePhoneVerificationViewModel that the subclass binds to those views. The view fields
 * are final, so the set of views is fixed once the binding is built.
 */
package io.amuse.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.account.phone.BasePhoneVerificationViewModel;

public abstract class PhoneVerificationFragmentBinding extends ViewDataBinding {
    // variables
    @Bindable
     protected BasePhoneVerificationViewModel mViewModel;

    /**
     * The views arrive in alphabetical order of their field names, so an implementation must pass
     * its bindings slots in this same sequence.
     */
    protected PhoneVerificationFragmentBinding(@Nullable java.lang.Object bindingComponent, @NonNull android.view.View root, int localFieldCount, @NonNull android.widget.Button btnNext, @NonNull com.google.android.material.button.MaterialButton btnResendCode, @NonNull android.widget.TextView heading, @NonNull android.widget.TextView labelCode, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView txtError, @NonNull io.amuse.android.presentation.views.PinCodeEntryEditText verificationCodeEt, @NonNull android.widget.TextView verifyDescription, @NonNull android.widget.TextView wrongNumber) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.btnResendCode = btnResendCode;
        this.heading = heading;
        this.labelCode = labelCode;
        this.progressBar = progressBar;
        this.txtError = txtError;
        this.verificationCodeEt = verificationCodeEt;
        this.verifyDescription = verifyDescription;
        this.wrongNumber = wrongNumber;
    }

    @NonNull
    public final android.widget.Button btnNext;
    /**
     * btnResendCode is typed as MaterialButton while btnNext is a plain Button, so only the resend
     * button exposes the Material button API through this binding.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnResendCode;
    @NonNull
    public final android.widget.TextView heading;
    @NonNull
    public final android.widget.TextView labelCode;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView txtError;
    /**
     * verificationCodeEt has the app's own PinCodeEntryEditText type, so code holding this binding
     * can call that view's methods without a cast.
     */
    @NonNull
    public final io.amuse.android.presentation.views.PinCodeEntryEditText verificationCodeEt;
    @NonNull
    public final android.widget.TextView verifyDescription;
    @NonNull
    public final android.widget.TextView wrongNumber;
}
