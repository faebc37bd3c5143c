/*
 * Dialog for choosing a track's origin among original, remix and cover, with a licensor text field
 * shown only for cover. show calls showNow before setup because setup checks buttons and fills the
 * licensor field that onCreateDialog looks up. The string field type is seeded by setup, rewritten
 * by each radio check, and read on OK, which sends the TrackOrigin and the field's current text
 * together to the listener. Cancel sends nothing.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import io.amuse.android.R;
import io.amuse.android.domain.model.track.TrackOrigin;
import io.amuse.android.presentation.custom.dialogs.CoreDialog;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.NestedRadioGroup;
import io.amuse.android.presentation.custom.views.RadioButtonTitled;

public class RBTrackOriginDialog extends CoreDialog {
    private RadioButtonTitled buttonOriginal;
    private RadioButtonTitled buttonRemix;
    private RadioButtonTitled buttonCover;
    private InputTextUpdatedView inputLicensor;
    private Listener listener;
    private NestedRadioGroup radioGroup;
    /**
     * Raw origin value string; it stays null until setup or a check sets it, and while null, OK
     * does nothing.
     */
    private String type;

    public interface Listener {
        void onTrackOriginChanged(TrackOrigin trackOrigin, String licensor);
    }

    public static RBTrackOriginDialog show(FragmentManager fragmentManager, TrackOrigin trackOrigin, String licensor, Listener listener) {
        RBTrackOriginDialog dialog = new RBTrackOriginDialog();
        // A null origin becomes a null value, which setup treats as no preselection.
        String value = trackOrigin != null ? trackOrigin.getValue() : null;
        // The view must exist before setup, which dereferences the buttons and licensor field that
        // onCreateDialog assigns.
        dialog.showNow(fragmentManager, "");
        dialog.setup(listener, value, licensor);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_track_origin, null, false);
        this.radioGroup = view.findViewById(R.id.radioGroup);
        this.buttonOriginal = view.findViewById(R.id.button1);
        this.buttonRemix = view.findViewById(R.id.button2);
        this.buttonCover = view.findViewById(R.id.button3);
        this.inputLicensor = view.findViewById(R.id.inputLicensor);
        // Each check change updates type and shows or hides the licensor field.
        this.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onOriginChecked(checkedId));
        Resources res = getActivity().getResources();
        String title = res.getString(R.string.release_track_origin_lbl_title);
        String okText = res.getString(R.string.core_btn_ok);
        return new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release).setView(view).setTitle(title).setCancelable(true).setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                RBTrackOriginDialog.this.onPositiveClick(dialog, which);
            }
        }).setNegativeButton(res.getString(R.string.core_btn_cancel), null).create();
    }

    /**
     * Example: checking remix sets type to "remix" and hides and clears the licensor; an id that
     * is none of the three leaves type and the field unchanged.
     */
    private void onOriginChecked(int checkedId) {
        String checkedType;
        if (checkedId == R.id.original) {
            checkedType = "original";
        } else if (checkedId == R.id.remix) {
            checkedType = "remix";
        } else {
            // Only a cover needs a licensor
            if (checkedId == R.id.cover) {
                this.type = "cover";
                showLicensor();
            }
            return;
        }
        this.type = checkedType;
        hideLicensor();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        Listener listener = this.listener;
        if (listener != null) {
            String type = this.type;
            if (type != null) {
                // The licensor field's current text is sent with any origin, not only with a
                // cover.
                listener.onTrackOriginChanged(TrackOrigin.Companion.valueOf(type), this.inputLicensor.getText());
            }
        }
    }

    private void showLicensor() {
        this.inputLicensor.setVisibility(View.VISIBLE);
    }

    private void hideLicensor() {
        // Clearing the text stops a stale licensor from being sent with a non-cover origin.
        this.inputLicensor.setVisibility(View.GONE);
        this.inputLicensor.setText(null);
    }

    /**
     * The button order is the reverse of the case order: cover maps to the third button and original
     * to the first.
     */
    public void setup(Listener listener, String type, String licensor) {
        this.listener = listener;
        this.type = type;
        if (type != null) {
            // For an unknown value the index stays -1, no case of the second switch runs and no
            // button is checked, yet the licensor text below is still set.
            int typeIndex = -1;
            switch (type) {
                case "cover":
                    typeIndex = 0;
                    break;
                case "remix":
                    typeIndex = 1;
                    break;
                case "original":
                    typeIndex = 2;
                    break;
            }
            switch (typeIndex) {
                case 0:
                    this.buttonCover.setChecked(true);
                    showLicensor();
                    break;
                case 1:
                    this.buttonRemix.setChecked(true);
                    hideLicensor();
                    break;
                case 2:
                    this.buttonOriginal.setChecked(true);
                    hideLicensor();
                    break;
            }
        }
        // Sets the passed licensor text last, after any visibility change made in the switch.
        this.inputLicensor.setText(licensor);
    }
}
