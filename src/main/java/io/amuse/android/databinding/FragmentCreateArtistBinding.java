/*
 * Declares the observable CreateArtistViewModel slot and eleven views of the create-artist layout
 * as public final fields. FragmentCreateArtistBindingImpl fills them and keeps them in step with
 * the view model. Each field is assigned exactly once, in the constructor.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdated;
import io.amuse.android.presentation.screens.create_artist.create.CreateArtistViewModel;

public abstract class FragmentCreateArtistBinding extends ViewDataBinding {
        /**
         * Assigned by the subclass's setViewModel and read in its executeBindings. While it is
         * null, every bound view gets the default false or null values.
         */
        @Bindable
        protected CreateArtistViewModel mViewModel;
    @NonNull
    public final InputTextUpdated artistNameET;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBarSmall;
    @NonNull
    public final RadioButton radioNo;
    @NonNull
    public final RadioButton radioYes;
    @NonNull
    public final TextView registerSpotify;
    @NonNull
    public final Space registerSpotifySpace;
    @NonNull
    public final TextView txtArtistNameInstructions;
    @NonNull
    public final TextView txtNoResults;

    /**
     * The parameter order must match the casts in FragmentCreateArtistBindingImpl's private
     * constructor. Several arguments share a type, such as the two ProgressBars, the two
     * RadioButtons and the many TextViews. Swapping two of them would still compile but would wire
     * the wrong view to a field.
     */
    protected FragmentCreateArtistBinding(Object _bindingComponent, View _root, int _localFieldCount, InputTextUpdated artistNameET, ImageView btnClose, Button btnNext, Button btnSkip, Flow flow2, FrameLayout frameLayout10, Flow headerFlow, Space space4, Space space5, ProgressBar progressBar, ProgressBar progressBarSmall, Flow radioFlow, RadioButton radioNo, RadioButton radioYes, TextView registerSpotify, Space registerSpotifySpace, TextView txtAnswer, TextView txtArtistNameTitle, TextView txtHaveEmail, TextView txtQuestion, TextView txtArtistNameInstructions, TextView txtNoResults, TextView txtTitle) {
            // _localFieldCount sizes the base class's observer slots; the subclass passes 1, for
            // the view model.
            super(_bindingComponent, _root, _localFieldCount);
            this.artistNameET = artistNameET;
            this.btnClose = btnClose;
            this.btnNext = btnNext;
            this.progressBar = progressBar;
            this.progressBarSmall = progressBarSmall;
            this.radioNo = radioNo;
            this.radioYes = radioYes;
            this.registerSpotify = registerSpotify;
            this.registerSpotifySpace = registerSpotifySpace;
            this.txtArtistNameInstructions = txtArtistNameInstructions;
            this.txtNoResults = txtNoResults;
        }
}
