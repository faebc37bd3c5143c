/*
 * Gives typed access to the views of the small release status layout as public final fields: cover
 * art, share icon, status container, status view and taken-down text. It has the same views as the
 * large variant except the bubble binding.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReleaseStatusViewSmallBinding extends ViewDataBinding {

    public final io.amuse.android.presentation.custom.views.CoverArtDisplayImageView imageView;
    public final android.widget.ImageView shareIcon;
    public final android.widget.RelativeLayout statusContainer;
    public final io.amuse.android.presentation.custom.views.statusview.StatusView statusView;
    public final android.widget.TextView txtTakenDown;
    protected ReleaseStatusViewSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.amuse.android.presentation.custom.views.CoverArtDisplayImageView imageView
        , android.widget.ImageView shareIcon
        , android.widget.RelativeLayout statusContainer
        , io.amuse.android.presentation.custom.views.statusview.StatusView statusView
        , android.widget.TextView txtTakenDown
    ) {
        // Each field is assigned once from the constructor arguments and cannot be replaced
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.shareIcon = shareIcon;
        this.statusContainer = statusContainer;
        this.statusView = statusView;
        this.txtTakenDown = txtTakenDown;
    }
}
