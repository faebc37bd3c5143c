/*
 * Dialog for picking a track's origin (original, remix or cover), with a licensor text field that
 * is shown only for cover. show turns the TrackOrigin into its string value, displays the dialog
 * and then calls setup to pre-check the matching button and fill the licensor field. Radio changes
 * update the shared type string and show or hide the licensor field, and OK reports
 * TrackOrigin.Companion.valueOf(type) with the field's current text. setup relies on views bound
 * in onCreateDialog, so it runs only after showNow.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs;

import android.app.Dialog;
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

    private NestedRadioGroup radioGroup;
    private RadioButtonTitled buttonOriginal;
    private RadioButtonTitled buttonRemix;
    private RadioButtonTitled buttonCover;

    private InputTextUpdatedView inputLicensor;

    private Listener listener;

    private String type;

    public static RBTrackOriginDialog show(FragmentManager fragmentManager, TrackOrigin type, String licensor, Listener listener) {
        RBTrackOriginDialog dialog = new RBTrackOriginDialog();
        String typeString = type == null ? null : type.getValue();
        dialog.showNow(fragmentManager, "");
        dialog.setup(listener, typeString, licensor);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_track_origin, null, false);

        radioGroup = view.findViewById(R.id.radioGroup);
        buttonOriginal = view.findViewById(R.id.button1);
        buttonRemix = view.findViewById(R.id.button2);
        buttonCover = view.findViewById(R.id.button3);
        inputLicensor = view.findViewById(R.id.inputLicensor);

        // Unrecognised ids leave type unchanged; choosing original or remix also clears any
        // licensor the user has typed.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.original:
                    type = "original";
                    hideLicensor();
                    break;
                case R.id.remix:
                    type = "remix";
                    hideLicensor();
                    break;
                case R.id.cover:
                    type = "cover";
                    showLicensor();
                    break;
            }
        });

        Resources res = getActivity().getResources();

        final String title = res.getString(R.string.release_track_origin_lbl_title);
        final String okText = res.getString(R.string.core_btn_ok);
        final String cancelText = res.getString(R.string.core_btn_cancel);

        return new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release)
                .setView(view)
                .setTitle(title)
                .setCancelable(true)
                .setPositiveButton(okText, (dialogInterface, i) -> {
                    // The licensor text is sent whatever the origin, so a value left in the hidden
                    // field goes out with original or remix.
                    if (listener != null && type != null)
                        listener.onTrackOriginChanged(TrackOrigin.Companion.valueOf(type), inputLicensor.getText());
                })
                .setNegativeButton(cancelText, null)
                .create();
    }

    public void setup(Listener listener, String type, String existingLicensor) {
        this.listener = listener;
        this.type = type;

        if (this.type != null) {
            switch (this.type) {
                case "original":
                    buttonOriginal.setChecked(true);
                    hideLicensor();
                    break;
                case "remix":
                    buttonRemix.setChecked(true);
                    hideLicensor();
                    break;
                case "cover":
                    buttonCover.setChecked(true);
                    showLicensor();
                    break;
            }
        }

        // Runs after the switch, so the existing licensor is restored even when hideLicensor has
        // just cleared and hidden the field; for type original and licensor X, the hidden field
        // ends up holding X.
        inputLicensor.setText(existingLicensor);
    }

    private void showLicensor() {
        inputLicensor.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the text as well as hiding the field, so switching from cover to remix and back loses
     * what was typed.
     */
    private void hideLicensor() {
        inputLicensor.setVisibility(View.GONE);
        inputLicensor.setText(null);
    }

    public interface Listener {
        void onTrackOriginChanged(TrackOrigin type, String licensor);
    }
}
