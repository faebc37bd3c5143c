/*
 * Gives typed access to the views of the large release status layout: cover art, share icon,
 * status container, status view, taken-down text and the binding of an included bubble layout. All
 * of these are public final fields set once in the constructor. The static inflate methods create
 * the binding from release_status_view_big with no parent view.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public abstract class ReleaseStatusViewBigBinding extends ViewDataBinding {

    /**
     * A nested binding for the included bubble layout rather than a view; it is null when that
     * view was not found.
     */
    public final io.amuse.android.databinding.LayoutSmallBubbleBinding bubbleContainer;
    public final io.amuse.android.presentation.custom.views.CoverArtDisplayImageView imageView;
    public final android.widget.ImageView shareIcon;
    public final android.widget.RelativeLayout statusContainer;
    public final io.amuse.android.presentation.custom.views.statusview.StatusView statusView;
    public final android.widget.TextView txtTakenDown;
    protected ReleaseStatusViewBigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.amuse.android.databinding.LayoutSmallBubbleBinding bubbleContainer
        , io.amuse.android.presentation.custom.views.CoverArtDisplayImageView imageView
        , android.widget.ImageView shareIcon
        , android.widget.RelativeLayout statusContainer
        , io.amuse.android.presentation.custom.views.statusview.StatusView statusView
        , android.widget.TextView txtTakenDown
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleContainer = bubbleContainer;
        this.imageView = imageView;
        this.shareIcon = shareIcon;
        this.statusContainer = statusContainer;
        this.statusView = statusView;
        this.txtTakenDown = txtTakenDown;
    }
    /**
     * Delegates using the default data binding component from DataBindingUtil.
     */
    public static ReleaseStatusViewBigBinding inflate(LayoutInflater inflater) {
        // Inflates with the default data binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ReleaseStatusViewBigBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the root is not added anywhere, so the
        // caller must place it in a container.
        return (ReleaseStatusViewBigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.release_status_view_big, null, false, component);
    }
}
