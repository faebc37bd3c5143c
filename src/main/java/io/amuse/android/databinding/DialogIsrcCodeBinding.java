/*
 * Binds the dialog_isrc_code layout, whose root LinearLayout holds one InputTextUpdatedView. The
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * looks the input up by id and either wraps both views or throws an exception naming the missing
 * id. No data variables or dirty tracking are involved.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.amuse.android.R;

public final class DialogIsrcCodeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final io.amuse.android.presentation.custom.views.InputTextUpdatedView releaseIsrcInput;

    private DialogIsrcCodeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull io.amuse.android.presentation.custom.views.InputTextUpdatedView releaseIsrcInput) {
        this.rootView = rootView;
        this.releaseIsrcInput = releaseIsrcInput;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIsrcCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIsrcCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that root is the layout itself, and
        // attaching happens next by hand. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_isrc_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIsrcCodeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the error path while id still holds
        // the id that was searched.
        missingId: {
            id = R.id.releaseIsrcInput;
            io.amuse.android.presentation.custom.views.InputTextUpdatedView releaseIsrcInput = rootView.findViewById(id);
            if (releaseIsrcInput == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another type throws
            // ClassCastException.
            return new DialogIsrcCodeBinding((android.widget.LinearLayout) rootView, releaseIsrcInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
