/*
 * Holds the three views of a wallet onboarding page under a linear layout root, using view binding
 * rather than data binding. The views are an image, a body text and a title. The inflate methods
 * build the layout and then call bind, which looks up each view by id and builds the binding only
 * when all three exist. A missing view stops the lookup at the first absent id, and that id's
 * resource name is put into the thrown exception.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.amuse.android.R;

public final class WalletOnboardingPageFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView txtBody;

    @NonNull
    public final android.widget.TextView txtTitle;

    private WalletOnboardingPageFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView txtBody, @NonNull android.widget.TextView txtTitle) {
        this.rootView = rootView;
        this.image = image;
        this.txtBody = txtBody;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletOnboardingPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout attributes have no parent
        // to apply to until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletOnboardingPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout parameters while
        // addView below does the attaching. Passing true for attachToParent with a null parent
        // throws a NullPointerException there.
        View root = inflater.inflate(R.layout.wallet_onboarding_page_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletOnboardingPageFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to the one error path, with id still naming
        // the view that was not found. For example, if txtBody is absent, id is R.id.txtBody and
        // the message ends with that view's resource name.
        missingId: {
            id = R.id.image;
            android.widget.ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.txtBody;
            android.widget.TextView txtBody = rootView.findViewById(id);
            if (txtBody == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            android.widget.TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another type throws
            // ClassCastException.
            return new WalletOnboardingPageFragmentBinding((android.widget.LinearLayout) rootView, image, txtBody, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
