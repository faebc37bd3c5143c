/*
 * Shows an optional rate-the-app prompt, gated by a remote-config flag, and reports its display
 * and its click to analytics. Callers check shouldShowDialog and then call show. The rate button
 * opens the app's rating page and closes the dialog; because nothing marks it non-cancelable, back
 * or an outside touch also dismiss it.
 */
package io.amuse.android.ui.custom.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.amuse.android.App;
import io.amuse.android.R;
import io.amuse.android.util.Intents;
import io.amuse.android.util.UtilScreen;

public class DialogRateUs extends DialogFragment {

    /**
     * Returns null when the manager is null or destroyed; otherwise showNow attaches the dialog
     * before returning.
     */
    public static DialogRateUs show(FragmentManager fragmentManager) {
        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
            final DialogRateUs dialog = new DialogRateUs();
            dialog.showNow(fragmentManager, "");
            return dialog;
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, so a fragment the system recreates, for example after rotation,
        // counts as another display.
        App.appComponent.getAnalytics().trackDialogRateUsDisplayed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rate_us, null, false);

        final Button btnRateUs = contentView.findViewById(R.id.btn_dialog_neutral);
        btnRateUs.setOnClickListener((v) -> {
            // Tracking, launching and dismissing happen only while attached; a click after
            // detaching does nothing.
            if (getActivity() != null) {
                App.appComponent.getAnalytics().trackDialogRateUsClicked();
                Intents.launchRateApp(getActivity());
                dismiss();
            }
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.WarmupCustomAlertDialog);
        builder.setTitle(getString(R.string.fav_app_title));
        builder.setView(contentView);

        return builder.create();
    }

    @Override
    public void onStop() {
        if (getActivity() != null) {
            UtilScreen.hideSoftInput(getActivity());
        }

        super.onStop();
    }

    /**
     * Only an exact value of 1 enables the prompt: a value of 0 or 2, or a null config, gives
     * false.
     */
    public static boolean shouldShowDialog(FirebaseRemoteConfig firebaseConfig) {
        if (firebaseConfig == null) {
            return false;
        }

        final long androidRateDialogEnabledProd = firebaseConfig.getLong("android_rate_dialog_enabled_prod");
        return androidRateDialogEnabledProd == 1;
    }
}
