/*
 * Inflates or binds the artist-profile disconnect-success dialog layout and exposes two buttons, a
 * message and a title as non-null fields. Callers pick an inflate overload to create new views, or
 * bind to wrap views already inflated from R.layout.dialog_artist_profile_disconnect_success. Each
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, with the default component
 * filled in where none is given.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public abstract class DialogArtistProfileDisconnectSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnDone;

    @NonNull
    public final android.widget.Button btnGoToArtistProfile;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The parameters follow field order: btnDone, btnGoToArtistProfile, tvMessage, tvTitle. Each
     * pair shares a type, so a reordered call would still compile.
     */
    protected DialogArtistProfileDisconnectSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnDone,
        android.widget.Button btnGoToArtistProfile,
        android.widget.TextView tvMessage,
        android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.btnGoToArtistProfile = btnGoToArtistProfile;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogArtistProfileDisconnectSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), which may be null if none was set, to the
        // overload that takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogArtistProfileDisconnectSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogArtistProfileDisconnectSuccessBinding>inflateInternal(inflater, R.layout.dialog_artist_profile_disconnect_success, root, attachToRoot, component);
    }

    @NonNull
    public static DialogArtistProfileDisconnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogArtistProfileDisconnectSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent with attachToRoot false, so the returned root has no parent until the
        // caller adds it.
        return ViewDataBinding.<DialogArtistProfileDisconnectSuccessBinding>inflateInternal(inflater, R.layout.dialog_artist_profile_disconnect_success, null, false, component);
    }

    public static DialogArtistProfileDisconnectSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogArtistProfileDisconnectSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from this layout, and the cast narrows the general
        // ViewDataBinding result.
        return (DialogArtistProfileDisconnectSuccessBinding) bind(component, view, R.layout.dialog_artist_profile_disconnect_success);
    }
}
