/*
 * Base binding for a country picker screen: it exposes the cancel button, the search input and its
 * layout, the progress bar, the root layout, the search container and the no-results text. It
 * keeps the bound BasePickerViewModel in mViewModel, which the implementing subclass sets and
 * reads when it writes the model's state into these views.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class SignupPickerFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputCountry;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputCountryTil;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow searchContainer;
    @NonNull
    public final TextView txtNoResults;
    /**
     * Protected and marked bindable so the subclass can read the model in its binding pass, and so
     * observers can be told when it changes.
     */
    @Bindable
    protected io.amuse.android.presentation.screens.authentication.signup.picker.BasePickerViewModel mViewModel;
    protected SignupPickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , com.google.android.material.textfield.TextInputEditText inputCountry
        , com.google.android.material.textfield.TextInputLayout inputCountryTil
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.helper.widget.Flow searchContainer
        , TextView txtNoResults
    ) {
        // The subclass passes these views in from its mapped bindings array, and each one is
        // stored once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.inputCountry = inputCountry;
        this.inputCountryTil = inputCountryTil;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.searchContainer = searchContainer;
        this.txtNoResults = txtNoResults;
    }
}
