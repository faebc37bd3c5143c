/*
 * Keeps the signup screen's toolbar, assigned once in the constructor, and a bindable
 * SignupViewModel slot that a subclass fills through setViewModel.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.authentication.signup.SignupViewModel;

/**
 * Binding of signup_activity: its toolbar and the view model the layout declares.
 */
public abstract class SignupActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Protected so a subclass can assign it; getViewModel returns null until a view model has been
     * set.
     */
    @Bindable
    protected SignupViewModel mViewModel;

    protected SignupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SignupViewModel viewModel);

    @Nullable
    public SignupViewModel getViewModel() {
        return mViewModel;
    }
}
