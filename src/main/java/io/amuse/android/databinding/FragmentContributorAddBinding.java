/*
 * Holds direct references to the views of a screen for adding a contributor, together with the
 * bound RBContributorViewModel. These include mixer and producer checkboxes inside a LinearLayout
 * and yes and no radio buttons. A Spotify option radio group has its own error view, and there is
 * a separate contributor role error view. Further views are name, email, phone and Spotify artist
 * inputs, a suggested users list, textView9 and the scroll container. A concrete subclass passes
 * the inflated views to the constructor and supplies the binding logic.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public abstract class FragmentContributorAddBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox btnMixer;

    @NonNull
    public final RadioButton btnNo;

    @NonNull
    public final CheckBox btnProducer;

    @NonNull
    public final RadioButton btnYes;

    @NonNull
    public final ErrorView errorViewContributorRole;

    @NonNull
    public final ErrorView errorViewSpotifyOption;

    @NonNull
    public final LinearLayout groupCheckboxesContributorType;

    @NonNull
    public final InputTextUpdatedView inputArtistName;

    @NonNull
    public final InputTextUpdatedView inputEmail;

    @NonNull
    public final InputTextUpdatedView inputPhoneNumber;

    @NonNull
    public final InputTextUpdatedView inputSpotifyArtist;

    @NonNull
    public final RadioGroup radioGroupSpotifyOption;

    @NonNull
    public final SafeNestedScrollView scrollView;

    @NonNull
    public final SuggestedUsersRecyclerView suggestedUsersRecyclerView;

    @NonNull
    public final TextView textView9;

    /**
     * Unlike the two edit bindings this one binds RBContributorViewModel, so an
     * RBContributorEditViewModel cannot be stored here; it stays null until assigned, and binding
     * code must handle that.
     */
    @Bindable
    protected RBContributorViewModel mViewModel;

    /**
     * Stores all fifteen view references once; they are final and never reassigned afterwards. The
     * local field count goes to ViewDataBinding so it can size its table of observed fields.
     */
    protected FragmentContributorAddBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        CheckBox btnMixer,
        RadioButton btnNo,
        CheckBox btnProducer,
        RadioButton btnYes,
        ErrorView errorViewContributorRole,
        ErrorView errorViewSpotifyOption,
        LinearLayout groupCheckboxesContributorType,
        InputTextUpdatedView inputArtistName,
        InputTextUpdatedView inputEmail,
        InputTextUpdatedView inputPhoneNumber,
        InputTextUpdatedView inputSpotifyArtist,
        RadioGroup radioGroupSpotifyOption,
        SafeNestedScrollView scrollView,
        SuggestedUsersRecyclerView suggestedUsersRecyclerView,
        TextView textView9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMixer = btnMixer;
        this.btnNo = btnNo;
        this.btnProducer = btnProducer;
        this.btnYes = btnYes;
        this.errorViewContributorRole = errorViewContributorRole;
        this.errorViewSpotifyOption = errorViewSpotifyOption;
        this.groupCheckboxesContributorType = groupCheckboxesContributorType;
        this.inputArtistName = inputArtistName;
        this.inputEmail = inputEmail;
        this.inputPhoneNumber = inputPhoneNumber;
        this.inputSpotifyArtist = inputSpotifyArtist;
        this.radioGroupSpotifyOption = radioGroupSpotifyOption;
        this.scrollView = scrollView;
        this.suggestedUsersRecyclerView = suggestedUsersRecyclerView;
        this.textView9 = textView9;
    }
}
