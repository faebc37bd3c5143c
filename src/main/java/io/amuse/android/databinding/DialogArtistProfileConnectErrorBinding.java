/*
 * Inflates or binds the artist-profile connect-error dialog layout and exposes its OK button,
 * message text and title text as non-null fields. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_artist_profile_connect_error. The versions without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class DialogArtistProfileConnectErrorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnOk;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The views arrive already resolved, and this constructor only stores them. tvMessage and
     * tvTitle are both TextView, so a caller that swapped them would still compile.
     */
    protected DialogArtistProfileConnectErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnOk,
        android.widget.TextView tvMessage,
        android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogArtistProfileConnectErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated views are added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogArtistProfileConnectErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogArtistProfileConnectErrorBinding>inflateInternal(inflater, R.layout.dialog_artist_profile_connect_error, root, attachToRoot, component);
    }

    @NonNull
    public static DialogArtistProfileConnectErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogArtistProfileConnectErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogArtistProfileConnectErrorBinding>inflateInternal(inflater, R.layout.dialog_artist_profile_connect_error, null, false, component);
    }

    public static DialogArtistProfileConnectErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogArtistProfileConnectErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of dialog_artist_profile_connect_error and casts the
        // result to this class.
        return (DialogArtistProfileConnectErrorBinding) bind(component, view, R.layout.dialog_artist_profile_connect_error);
    }
}
