/*
 * Exposes the artist info row's photo, name and release-count views to code as public fields that
 * the subclass passes in from the inflated layout. It declares no bindable variable field.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ArtistInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgArtistPhoto;
    @NonNull
    public final android.widget.TextView txtArtistName;
    @NonNull
    public final android.widget.TextView txtReleasesCount;

    protected ArtistInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgArtistPhoto
        , android.widget.TextView txtArtistName
        , android.widget.TextView txtReleasesCount
    ) {
        // _localFieldCount sets how many observed objects the base class tracks; the subclass
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArtistPhoto = imgArtistPhoto;
        this.txtArtistName = txtArtistName;
        this.txtReleasesCount = txtReleasesCount;
    }

}
