/*
 * Inflates or binds the artist-profile disconnect-error dialog layout and exposes its OK button,
 * message and title views as final fields. Each public factory without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That
 * overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_artist_profile_disconnect_error.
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

public abstract class DialogArtistProfileDisconnectErrorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnOk;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvTitle;

    protected DialogArtistProfileDisconnectErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnOk,
        android.widget.TextView tvMessage,
        android.widget.TextView tvTitle) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its listener table for
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogArtistProfileDisconnectErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogArtistProfileDisconnectErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogArtistProfileDisconnectErrorBinding>inflateInternal(inflater, R.layout.dialog_artist_profile_disconnect_error, root, attachToRoot, component);
    }

    @NonNull
    public static DialogArtistProfileDisconnectErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false) with the default component. No parent is
        // used, so the root view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogArtistProfileDisconnectErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogArtistProfileDisconnectErrorBinding>inflateInternal(inflater, R.layout.dialog_artist_profile_disconnect_error, null, false, component);
    }

    public static DialogArtistProfileDisconnectErrorBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_artist_profile_disconnect_error layout. The
        // default component is what supplies any binding adapter instances.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogArtistProfileDisconnectErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns a ViewDataBinding, hence the cast to this class.
        return (DialogArtistProfileDisconnectErrorBinding) bind(component, view, R.layout.dialog_artist_profile_disconnect_error);
    }
}
