/*
 * Base binding for a social row. It exposes its two id-mapped views, the social image container
 * and the text container, as public final fields that the constructor sets once.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ArtistSocialItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout imgSocial;
    @NonNull
    public final LinearLayout txtSocial;
    protected ArtistSocialItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull FrameLayout imgSocial, @NonNull LinearLayout txtSocial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSocial = imgSocial;
        this.txtSocial = txtSocial;
    }
}
