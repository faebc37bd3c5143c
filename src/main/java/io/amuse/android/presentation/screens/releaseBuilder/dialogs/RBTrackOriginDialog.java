package io.amuse.android.presentation.screens.releaseBuilder.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import io.amuse.android.R;
import io.amuse.android.domain.model.track.TrackOrigin;
import io.amuse.android.presentation.custom.dialogs.CoreDialog;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.NestedRadioGroup;
import io.amuse.android.presentation.custom.views.RadioButtonTitled;

/**
 * Picks a track's origin: original, remix or cover. The licensor field is shown only for cover,
 * and its text is passed to the listener.
 */
public class RBTrackOriginDialog extends CoreDialog {
    private RadioButtonTitled button1;
    private RadioButtonTitled button2;
    private RadioButtonTitled button3;
    private InputTextUpdatedView inputLicensor;
    private Listener listener;
    private NestedRadioGroup radioGroup;
    private String type;

    public interface Listener {
        void onTrackOriginChanged(TrackOrigin trackOrigin, String str);
    }

    /**
     * showNow runs before setup so that the views setup uses already exist.
     */
    public static RBTrackOriginDialog show(FragmentManager fragmentManager, TrackOrigin trackOrigin, String str, Listener listener) {
        RBTrackOriginDialog rBTrackOriginDialog = new RBTrackOriginDialog();
        String value = trackOrigin != null ? trackOrigin.getValue() : null;
        rBTrackOriginDialog.showNow(fragmentManager, "");
        rBTrackOriginDialog.setup(listener, value, str);
        return rBTrackOriginDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_track_origin, (ViewGroup) null, false);
        this.radioGroup = (NestedRadioGroup) inflate.findViewById(R.id.radioGroup);
        this.button1 = (RadioButtonTitled) inflate.findViewById(R.id.button1);
        this.button2 = (RadioButtonTitled) inflate.findViewById(R.id.button2);
        this.button3 = (RadioButtonTitled) inflate.findViewById(R.id.button3);
        this.inputLicensor = (InputTextUpdatedView) inflate.findViewById(R.id.inputLicensor);
        this.radioGroup.setOnCheckedChangeListener((group, i) -> onOriginChecked(i));
        Resources resources = getActivity().getResources();
        String string = resources.getString(R.string.release_track_origin_lbl_title);
        String string2 = resources.getString(R.string.core_btn_ok);
        return new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release).setView(inflate).setTitle(string).setCancelable(true).setPositiveButton(string2, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                RBTrackOriginDialog.this.onPositiveClick(dialogInterface, i);
            }
        }).setNegativeButton(resources.getString(R.string.core_btn_cancel), null).create();
    }

    /**
     * Original and remix hide and clear the licensor. An unknown id leaves the type and the
     * licensor as they are.
     */
    private void onOriginChecked(int i) {
        String str;
        if (i == R.id.original) {
            str = "original";
        } else if (i == R.id.remix) {
            str = "remix";
        } else {
            // Only a cover needs a licensor
            if (i == R.id.cover) {
                this.type = "cover";
                showLicensor();
            }
            return;
        }
        this.type = str;
        hideLicensor();
    }

    private void onPositiveClick(DialogInterface dialogInterface, int i) {
        Listener listener = this.listener;
        if (listener != null) {
            String str = this.type;
            if (str != null) {
                // The licensor text is sent for every origin; for non-cover picks made here it has
                // been cleared.
                listener.onTrackOriginChanged(TrackOrigin.Companion.valueOf(str), this.inputLicensor.getText());
            }
        }
    }

    private void showLicensor() {
        this.inputLicensor.setVisibility(0);
    }

    private void hideLicensor() {
        // 8 is View.GONE. Clearing the text stops a stale licensor from being sent with a
        // non-cover origin.
        this.inputLicensor.setVisibility(8);
        this.inputLicensor.setText(null);
    }

    /**
     * The button order is the reverse of the case order: cover maps to button3 and original to
     * button1.
     */
    public void setup(Listener listener, String str, String str2) {
        this.listener = listener;
        this.type = str;
        if (str != null) {
            int c = -1;
            switch (str) {
                case "cover":
                    c = 0;
                    break;
                case "remix":
                    c = 1;
                    break;
                case "original":
                    c = 2;
                    break;
            }
            switch (c) {
                case 0:
                    this.button3.setChecked(true);
                    showLicensor();
                    break;
                case 1:
                    this.button2.setChecked(true);
                    hideLicensor();
                    break;
                case 2:
                    this.button1.setChecked(true);
                    hideLicensor();
                    break;
            }
        }
        // Runs after the switch, so the given licensor text replaces the text that hideLicensor
        // cleared, even for non-cover types.
        this.inputLicensor.setText(str2);
    }
}
