/*
 * Base binding for a final signup step layout: it holds final references to six views, an image,
 * the not-now and yes buttons, a background image, and two text views, all passed in by a
 * subclass. It declares no bindable variable, so the views are all it offers callers.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class SignupLastStepFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;
    @NonNull
    public final android.widget.Button btnNotNow;
    @NonNull
    public final android.widget.Button btnYeah;
    @NonNull
    public final io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView imgBackground;
    @NonNull
    public final TextView txtGreat;
    @NonNull
    public final TextView txtUploadReleaseQuestion;
    protected SignupLastStepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView
        , android.widget.Button btnNotNow
        , android.widget.Button btnYeah
        , io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView imgBackground
        , TextView txtGreat
        , TextView txtUploadReleaseQuestion
    ) {
        // The view fields are final, so the values passed here are the only ones the binding ever
        // holds.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.btnNotNow = btnNotNow;
        this.btnYeah = btnYeah;
        this.imgBackground = imgBackground;
        this.txtGreat = txtGreat;
        this.txtUploadReleaseQuestion = txtUploadReleaseQuestion;
    }
}
