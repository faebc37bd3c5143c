/*
 * Abstract binding that exposes the two text inputs, the phone input and the wrapper LinearLayout
 * of an add-person layout as final fields, and holds a bindable AddPersonViewModel. A subclass
 * supplies the four views to the protected constructor, which stores each one unchanged. Storing
 * the model is left to the subclass's setViewModel.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddPersonBinding extends ViewDataBinding {
    @NonNull
    public final io.amuse.android.presentation.custom.views.InputTextUpdatedView inputEmail;

    @NonNull
    public final io.amuse.android.presentation.custom.views.InputTextUpdatedView inputName;

    @NonNull
    public final io.amuse.android.presentation.custom.views.phoneView.PhoneView inputPhoneView;

    @NonNull
    public final android.widget.LinearLayout wrapper;

    @Bindable
    protected io.amuse.android.presentation.screens.releaseBuilder.contributors.AddPersonViewModel mViewModel;

    /**
     * inputEmail and inputName share a type, so passing them in swapped order would compile and
     * silently exchange the two fields.
     */
    protected FragmentAddPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        io.amuse.android.presentation.custom.views.InputTextUpdatedView inputEmail,
        io.amuse.android.presentation.custom.views.InputTextUpdatedView inputName,
        io.amuse.android.presentation.custom.views.phoneView.PhoneView inputPhoneView,
        android.widget.LinearLayout wrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEmail = inputEmail;
        this.inputName = inputName;
        this.inputPhoneView = inputPhoneView;
        this.wrapper = wrapper;
    }

    public abstract void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.contributors.AddPersonViewModel viewModel);

    @Nullable
    public io.amuse.android.presentation.screens.releaseBuilder.contributors.AddPersonViewModel getViewModel() {
        return mViewModel;
    }
}
