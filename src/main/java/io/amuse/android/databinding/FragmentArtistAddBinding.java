/*
 * Declares the view references and the view-model slot of an artist-adding form for a subclass to
 * fill and bind. The constructor receives each view already located in the inflated layout and
 * stores it in a final field, so every reference is fixed for the life of the binding. It also
 * hands the observed local field count on to ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.ErrorView;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.SafeNestedScrollView;
import io.amuse.android.presentation.custom.views.SuggestedUsersRecyclerView;
import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel;

public abstract class FragmentArtistAddBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton btnFeaturedArtist;

    @NonNull
    public final RadioButton btnNo;

    @NonNull
    public final RadioButton btnPrimaryArtist;

    @NonNull
    public final RadioButton btnRemixer;

    @NonNull
    public final RadioButton btnYes;

    @NonNull
    public final ErrorView errorViewArtistType;

    @NonNull
    public final ErrorView errorViewSpotifyOption;

    @NonNull
    public final InputTextUpdatedView inputArtistName;

    @NonNull
    public final InputTextUpdatedView inputEmail;

    @NonNull
    public final InputTextUpdatedView inputPhoneNumber;

    @NonNull
    public final InputTextUpdatedView inputSpotifyArtist;

    @NonNull
    public final RadioGroup radioGroupArtistType;

    @NonNull
    public final RadioGroup radioGroupSpotifyOption;

    @NonNull
    public final SafeNestedScrollView scrollView;

    @NonNull
    public final SuggestedUsersRecyclerView suggestedUsersRecyclerView;

    @NonNull
    public final TextView textView9;

    @Bindable
    protected RBContributorViewModel mViewModel;

    /**
     * Parameters follow the field names in alphabetical order, and a subclass's super call must
     * match these positions. Swapping two views of the same type would still compile but would
     * bind the wrong views.
     */
    protected FragmentArtistAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton btnFeaturedArtist, RadioButton btnNo, RadioButton btnPrimaryArtist,
        RadioButton btnRemixer, RadioButton btnYes, ErrorView errorViewArtistType,
        ErrorView errorViewSpotifyOption, InputTextUpdatedView inputArtistName,
        InputTextUpdatedView inputEmail, InputTextUpdatedView inputPhoneNumber,
        InputTextUpdatedView inputSpotifyArtist, RadioGroup radioGroupArtistType,
        RadioGroup radioGroupSpotifyOption, SafeNestedScrollView scrollView,
        SuggestedUsersRecyclerView suggestedUsersRecyclerView, TextView textView9) {
        // Must run first, as Java requires, before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFeaturedArtist = btnFeaturedArtist;
        this.btnNo = btnNo;
        this.btnPrimaryArtist = btnPrimaryArtist;
        this.btnRemixer = btnRemixer;
        this.btnYes = btnYes;
        this.errorViewArtistType = errorViewArtistType;
        this.errorViewSpotifyOption = errorViewSpotifyOption;
        this.inputArtistName = inputArtistName;
        this.inputEmail = inputEmail;
        this.inputPhoneNumber = inputPhoneNumber;
        this.inputSpotifyArtist = inputSpotifyArtist;
        this.radioGroupArtistType = radioGroupArtistType;
        this.radioGroupSpotifyOption = radioGroupSpotifyOption;
        this.scrollView = scrollView;
        this.suggestedUsersRecyclerView = suggestedUsersRecyclerView;
        this.textView9 = textView9;
    }
}
