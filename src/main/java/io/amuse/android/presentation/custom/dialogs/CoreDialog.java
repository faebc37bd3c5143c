/*
 * Base dialog fragment whose show adds the dialog through a transaction committed while allowing
 * state loss, so showing it after the host has saved its state does not throw.
 */
package io.amuse.android.presentation.custom.dialogs;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class CoreDialog extends DialogFragment {

    public CoreDialog() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        // avoid IllegalStateException due to .commit
        try {
            final FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // If the transaction still throws IllegalStateException, the exception is swallowed
            // and the dialog is simply not shown.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }
}
