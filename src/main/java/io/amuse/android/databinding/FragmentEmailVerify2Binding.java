/*
 * Abstract binding that exposes the send-verification button and the email input as final fields
 * and holds a bindable EmailVerifyViewModel. A subclass supplies both views to the protected
 * constructor and implements setViewModel, while getViewModel returns the stored model, null until
 * one is set.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailVerify2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSendVerificationEmail;

    @NonNull
    public final io.amuse.android.presentation.custom.views.InputTextUpdatedView inputEmail;

    @Bindable
    protected io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel mViewModel;

    /**
     * The button comes first and the input second. The subclass must pass its bindings in that
     * order, whatever their slot numbers.
     */
    protected FragmentEmailVerify2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnSendVerificationEmail,
        io.amuse.android.presentation.custom.views.InputTextUpdatedView inputEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendVerificationEmail = btnSendVerificationEmail;
        this.inputEmail = inputEmail;
    }

    public abstract void setViewModel(@Nullable io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel viewModel);

    @Nullable
    public io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel getViewModel() {
        return mViewModel;
    }
}
