/*
 * Shows a blocking prompt whose one button opens the Play Store, and decides from remote config
 * whether that prompt is needed at all. Callers check requiresUpdate first and then call show. The
 * button never dismisses the dialog, so it remains on screen after the user comes back from the
 * store.
 */
package io.amuse.android.ui.custom.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.amuse.android.R;
import io.amuse.android.util.Constants;
import io.amuse.android.util.Intents;
import io.amuse.android.util.UtilScreen;

/**
 * Non-cancelable dialog that asks the user to update the app from the Play Store.
 */
public class DialogForceUpdate extends DialogFragment {

    /**
     * Returns null without showing anything when the manager is null or already destroyed.
     * Otherwise showNow runs the transaction synchronously, so the dialog is attached by the time
     * it is returned.
     */
    public static DialogForceUpdate show(FragmentManager fragmentManager) {
        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
            final DialogForceUpdate dialog = new DialogForceUpdate();
            dialog.showNow(fragmentManager, "");
            return dialog;
        }

        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_force_update, null, false);

        final Button btnUpdate = contentView.findViewById(R.id.btnUpdate);
        // Acts only while the fragment is attached to an activity, and it never dismisses the
        // dialog.
        btnUpdate.setOnClickListener((v) -> {
            if (getActivity() != null) {
                Intents.launchPlaystore(getActivity());
            }
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogWhiteSpecial_WithTitle);
        builder.setTitle(getString(R.string.force_user_update_app_headline));
        builder.setView(contentView);
        builder.setCancelable(false);

        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment applies its own cancelable flag to the dialog it hosts, so this keeps the
        // builder's setCancelable(false) from being overridden.
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStop() {
        // Closes any open keyboard as the dialog leaves the screen; this is skipped once the
        // fragment is detached.
        if (getActivity() != null) {
            UtilScreen.hideSoftInput(getActivity());
        }

        super.onStop();
    }

    /**
     * A null config never forces an update. Each flavor compares only against its own key: in the
     * prod flavor a remote value of 3300 gives true, while 3247 or lower gives false. A flavor
     * that is neither prod nor stag always gets false.
     */
    public static boolean requiresUpdate(FirebaseRemoteConfig firebaseConfig) {
        if (firebaseConfig == null) {
            return false;
        }

        final long minAppVersionStag = firebaseConfig.getLong("android_min_version_code_stag");
        final long minAppVersionProd = firebaseConfig.getLong("android_min_version_code_prod");
        // 3247 is the version code of this build
        if (Constants.isFlavorProd() && 3247L < minAppVersionProd) {
            return true;
        } else if (Constants.isFlavorStag() && 3247L < minAppVersionStag) {
            return true;
        }

        return false;
    }
}
