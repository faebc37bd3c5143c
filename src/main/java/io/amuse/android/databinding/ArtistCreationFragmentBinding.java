/*
 * Holds final references to the artist creation fragment's views and a bindable
 * CreateArtistViewModel. The views are the artist name input, close, next and a second button,
 * three Flow helpers, spacers, two progress bars, a yes/no radio pair and several text views. The
 * constructor passes the root and the observed-field count to ViewDataBinding, then assigns each
 * view. A concrete subclass supplies those views from the inflated layout and implements the
 * binding logic.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a subclass that maps the inflated views and runs the
 * bindings.
 */
public abstract class ArtistCreationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final io.amuse.android.presentation.custom.views.InputTextUpdatedView artistNameET;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.Button decoyButton;
    @NonNull
    public final Flow flowScroll;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final Flow header;
    @NonNull
    public final android.widget.Space noTopSpace1;
    @NonNull
    public final android.widget.Space noTopSpace2;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ProgressBar progressBarSmall;
    @NonNull
    public final Flow radioGroupFlow;
    @NonNull
    public final android.widget.RadioButton radioNo;
    @NonNull
    public final android.widget.RadioButton radioYes;
    @NonNull
    public final android.widget.TextView registerSpotify;
    @NonNull
    public final android.widget.Space registerSpotifySpace;
    @NonNull
    public final android.widget.TextView tvDontUseSpotifyArtistProfile;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvUseSpotifyArtistProfile;
    @NonNull
    public final android.widget.TextView txtArtistName;
    @NonNull
    public final android.widget.TextView txtArtistNameInstructions;
    @NonNull
    public final android.widget.TextView txtNoResults;
    @NonNull
    public final android.widget.TextView txtSpotifyArtist;
    @Bindable
    protected io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel mViewModel;
    /**
     * Arguments come in the same alphabetical order as the fields. Several share a type (TextView,
     * Flow, Space, ProgressBar), so swapping two of them still compiles but assigns views to the
     * wrong fields.
     */
    protected ArtistCreationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        io.amuse.android.presentation.custom.views.InputTextUpdatedView artistNameET,
        android.widget.ImageView btnClose, android.widget.Button btnNext, android.widget.Button decoyButton,
        Flow flowScroll, android.widget.FrameLayout frameLayout, Flow header,
        android.widget.Space noTopSpace1, android.widget.Space noTopSpace2,
        android.widget.ProgressBar progressBar, android.widget.ProgressBar progressBarSmall,
        Flow radioGroupFlow, android.widget.RadioButton radioNo, android.widget.RadioButton radioYes,
        android.widget.TextView registerSpotify, android.widget.Space registerSpotifySpace,
        android.widget.TextView tvDontUseSpotifyArtistProfile, android.widget.TextView tvSubtitle,
        android.widget.TextView tvUseSpotifyArtistProfile, android.widget.TextView txtArtistName,
        android.widget.TextView txtArtistNameInstructions, android.widget.TextView txtNoResults,
        android.widget.TextView txtSpotifyArtist) {
        // _localFieldCount sizes the base class's table of observed fields, one entry per slot
        // used with updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.artistNameET = artistNameET;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.decoyButton = decoyButton;
        this.flowScroll = flowScroll;
        this.frameLayout = frameLayout;
        this.header = header;
        this.noTopSpace1 = noTopSpace1;
        this.noTopSpace2 = noTopSpace2;
        this.progressBar = progressBar;
        this.progressBarSmall = progressBarSmall;
        this.radioGroupFlow = radioGroupFlow;
        this.radioNo = radioNo;
        this.radioYes = radioYes;
        this.registerSpotify = registerSpotify;
        this.registerSpotifySpace = registerSpotifySpace;
        this.tvDontUseSpotifyArtistProfile = tvDontUseSpotifyArtistProfile;
        this.tvSubtitle = tvSubtitle;
        this.tvUseSpotifyArtistProfile = tvUseSpotifyArtistProfile;
        this.txtArtistName = txtArtistName;
        this.txtArtistNameInstructions = txtArtistNameInstructions;
        this.txtNoResults = txtNoResults;
        this.txtSpotifyArtist = txtSpotifyArtist;
    }
}
