/*
 * Exposes the primary-artist dialog's views to code: a coordinator root, a bottom-sheet frame, an
 * artist list and the button that confirms the main artist. A subclass hands the views in from the
 * inflated layout, and the binding declares no bindable variable.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ArtistPrimaryDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout bottomSheet;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSelectMainArtist;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    public final io.amuse.android.presentation.custom.views.PrimaryArtistRecyclerView rvArtists;

    protected ArtistPrimaryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bottomSheet
        , androidx.appcompat.widget.AppCompatButton btnSelectMainArtist
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot
        , io.amuse.android.presentation.custom.views.PrimaryArtistRecyclerView rvArtists
    ) {
        // All four view references are final and set once here, so code can keep using them for
        // the binding's whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.btnSelectMainArtist = btnSelectMainArtist;
        this.coordinatorRoot = coordinatorRoot;
        this.rvArtists = rvArtists;
    }

}
