/*
 * Holds direct references to the views of a contributor edit screen, together with the bound
 * RBContributorEditViewModel, the same view model type the artist edit binding uses. The views are
 * mixer and producer checkboxes inside a LinearLayout, a contributor role error view, and name,
 * email and phone inputs. A concrete subclass supplies the inflated views and the binding logic.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.ErrorView;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel;

public abstract class FragmentContributorEditBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox btnMixer;

    @NonNull
    public final CheckBox btnProducer;

    @NonNull
    public final ErrorView errorViewContributorRole;

    @NonNull
    public final LinearLayout groupCheckboxesContributorType;

    @NonNull
    public final InputTextUpdatedView inputArtistName;

    @NonNull
    public final InputTextUpdatedView inputEmail;

    @NonNull
    public final InputTextUpdatedView inputPhoneNumber;

    /**
     * Null until assigned, so any binding code reading it has to handle a missing view model.
     */
    @Bindable
    protected RBContributorEditViewModel mViewModel;

    /**
     * Assigns the seven view references once; compared with the artist edit binding there is no
     * scroll view, radio group or radio button here.
     */
    protected FragmentContributorEditBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        CheckBox btnMixer,
        CheckBox btnProducer,
        ErrorView errorViewContributorRole,
        LinearLayout groupCheckboxesContributorType,
        InputTextUpdatedView inputArtistName,
        InputTextUpdatedView inputEmail,
        InputTextUpdatedView inputPhoneNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMixer = btnMixer;
        this.btnProducer = btnProducer;
        this.errorViewContributorRole = errorViewContributorRole;
        this.groupCheckboxesContributorType = groupCheckboxesContributorType;
        this.inputArtistName = inputArtistName;
        this.inputEmail = inputEmail;
        this.inputPhoneNumber = inputPhoneNumber;
    }
}
