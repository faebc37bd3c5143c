/*
 * Inflates or attaches the claimed-artist dialog layout and exposes its OK button as a field.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_artist_claimed. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogArtistClaimedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnOk;

    protected DialogArtistClaimedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
    }

    @NonNull
    public static DialogArtistClaimedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload and supplies the default component, which is
        // null unless one was installed with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogArtistClaimedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogArtistClaimedBinding>inflateInternal(inflater, R.layout.dialog_artist_claimed, root, attachToRoot, component);
    }

    @NonNull
    public static DialogArtistClaimedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogArtistClaimedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // binding's root view to a container itself.
        return ViewDataBinding.<DialogArtistClaimedBinding>inflateInternal(inflater, R.layout.dialog_artist_claimed, null, false, component);
    }

    public static DialogArtistClaimedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogArtistClaimedBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_artist_claimed, and the general binding result is cast to
        // this type.
        return (DialogArtistClaimedBinding) bind(component, view, R.layout.dialog_artist_claimed);
    }
}
