/*
 * Declares the typed handle for the email verification completion layout: the open-email-app
 * button is assigned once in the constructor, and a bindable view model slot is filled by a
 * subclass through setViewModel and read back with getViewModel.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailVerifyComplete2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnOpenEmailApp;

    /**
     * Protected so the subclass's setViewModel can assign it directly; getViewModel returns
     * whatever was last stored, and null before the first set.
     */
    @Bindable
    protected io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel mViewModel;

    protected FragmentEmailVerifyComplete2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnOpenEmailApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenEmailApp = btnOpenEmailApp;
    }

    public abstract void setViewModel(@Nullable io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel viewModel);

    @Nullable
    public io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel getViewModel() {
        return mViewModel;
    }
}
