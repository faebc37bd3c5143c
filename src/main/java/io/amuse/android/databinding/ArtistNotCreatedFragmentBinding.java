/*
 * Exposes the "artist not created" screen's create button, its square image view and two text
 * views to code as public fields. A subclass passes them in from the inflated layout, and no
 * bindable variable is declared here.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ArtistNotCreatedFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCreate;
    @NonNull
    public final io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView imageView8;
    @NonNull
    public final android.widget.TextView textView10;
    @NonNull
    public final android.widget.TextView textView2;

    protected ArtistNotCreatedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCreate
        , io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView imageView8
        , android.widget.TextView textView10
        , android.widget.TextView textView2
    ) {
        // _localFieldCount sets how many observed objects the base class tracks for change events;
        // the subclass decides the number.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.imageView8 = imageView8;
        this.textView10 = textView10;
        this.textView2 = textView2;
    }

}
