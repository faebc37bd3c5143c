/*
 * Exposes the artist profile row's views to code and holds the ArtistProfileItem that a subclass
 * binds. These include four material buttons, three Flow helpers, a divider, an icon frame with
 * arrow and enabled or disabled images, and the title and connected or not-connected texts. A
 * subclass passes every view in from the inflated layout and keeps mItem current.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem;

public abstract class ArtistProfileItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAbout;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnArtistProfile;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConnect;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnDisconnect;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow containerInfo;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowButtons;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowTexts;
    @NonNull
    public final android.widget.FrameLayout iconsFrameLayout;
    @NonNull
    public final android.widget.ImageView imgArrow;
    @NonNull
    public final android.widget.ImageView imgDisabled;
    @NonNull
    public final android.widget.ImageView imgEnabled;
    @NonNull
    public final android.widget.TextView tvConnected;
    @NonNull
    public final android.widget.TextView tvNotConnected;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected ArtistProfileItem mItem;

    /**
     * The parameter order must match the order in which a subclass casts its bindings array,
     * because each view reaches its field only by position.
     */
    protected ArtistProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnAbout
        , com.google.android.material.button.MaterialButton btnArtistProfile
        , com.google.android.material.button.MaterialButton btnConnect
        , com.google.android.material.button.MaterialButton btnDisconnect
        , androidx.constraintlayout.helper.widget.Flow containerInfo
        , android.view.View divider
        , androidx.constraintlayout.helper.widget.Flow flowButtons
        , androidx.constraintlayout.helper.widget.Flow flowTexts
        , android.widget.FrameLayout iconsFrameLayout
        , android.widget.ImageView imgArrow
        , android.widget.ImageView imgDisabled
        , android.widget.ImageView imgEnabled
        , android.widget.TextView tvConnected
        , android.widget.TextView tvNotConnected
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount sets how many observed objects the base class tracks; each view is then
        // stored once in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAbout = btnAbout;
        this.btnArtistProfile = btnArtistProfile;
        this.btnConnect = btnConnect;
        this.btnDisconnect = btnDisconnect;
        this.containerInfo = containerInfo;
        this.divider = divider;
        this.flowButtons = flowButtons;
        this.flowTexts = flowTexts;
        this.iconsFrameLayout = iconsFrameLayout;
        this.imgArrow = imgArrow;
        this.imgDisabled = imgDisabled;
        this.imgEnabled = imgEnabled;
        this.tvConnected = tvConnected;
        this.tvNotConnected = tvNotConnected;
        this.tvTitle = tvTitle;
    }
}
