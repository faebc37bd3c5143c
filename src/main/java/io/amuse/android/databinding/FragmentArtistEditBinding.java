/*
 * Holds direct references to the views of an artist edit screen, together with the bound
 * RBContributorEditViewModel. The views are three artist-type radio buttons inside a radio group,
 * an error view for that group, the name, email and phone inputs, and the scroll container. A
 * concrete subclass receives the already-inflated views through the constructor. It supplies the
 * binding logic that moves values between these views and the view model.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.ErrorView;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.SafeNestedScrollView;
import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel;

public abstract class FragmentArtistEditBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton btnFeaturedArtist;

    @NonNull
    public final RadioButton btnPrimaryArtist;

    @NonNull
    public final RadioButton btnRemixer;

    @NonNull
    public final ErrorView errorViewArtistType;

    @NonNull
    public final InputTextUpdatedView inputArtistName;

    @NonNull
    public final InputTextUpdatedView inputEmail;

    @NonNull
    public final InputTextUpdatedView inputPhoneNumber;

    @NonNull
    public final RadioGroup radioGroupArtistType;

    @NonNull
    public final SafeNestedScrollView scrollView;

    /**
     * Bindable view model slot; it stays null until setViewModel in FragmentArtistEditBindingImpl
     * assigns it, so all binding code reading it must handle null.
     */
    @Bindable
    protected RBContributorEditViewModel mViewModel;

    /**
     * Each view reference is assigned once here and never changes afterwards; the local field
     * count goes to ViewDataBinding so it can size its table of observed fields.
     */
    protected FragmentArtistEditBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        RadioButton btnFeaturedArtist,
        RadioButton btnPrimaryArtist,
        RadioButton btnRemixer,
        ErrorView errorViewArtistType,
        InputTextUpdatedView inputArtistName,
        InputTextUpdatedView inputEmail,
        InputTextUpdatedView inputPhoneNumber,
        RadioGroup radioGroupArtistType,
        SafeNestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFeaturedArtist = btnFeaturedArtist;
        this.btnPrimaryArtist = btnPrimaryArtist;
        this.btnRemixer = btnRemixer;
        this.errorViewArtistType = errorViewArtistType;
        this.inputArtistName = inputArtistName;
        this.inputEmail = inputEmail;
        this.inputPhoneNumber = inputPhoneNumber;
        this.radioGroupArtistType = radioGroupArtistType;
        this.scrollView = scrollView;
    }
}
