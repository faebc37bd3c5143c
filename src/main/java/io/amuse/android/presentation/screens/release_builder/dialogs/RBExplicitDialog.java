/*
 * Dialog for choosing a track's explicit-content type: explicit, clean or none. show displays it,
 * and then setup stores the listener, turns the current TrackExplicitType into its string value
 * and pre-checks the matching button. The radio-group listener rewrites that string as the user
 * changes the selection, and OK turns it back into a TrackExplicitType for the listener. The
 * shared type string is the only state linking these steps, and onCreateDialog must bind the
 * buttons before setup touches them.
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
import io.amuse.android.domain.model.track.TrackExplicitType;
import io.amuse.android.presentation.custom.dialogs.CoreDialog;
import io.amuse.android.presentation.custom.views.NestedRadioGroup;
import io.amuse.android.presentation.custom.views.RadioButtonTitled;

public class RBExplicitDialog extends CoreDialog {

    private NestedRadioGroup radioGroup;
    private RadioButtonTitled buttonExplicit;
    private RadioButtonTitled buttonClean;
    private RadioButtonTitled buttonNone;

    private Listener listener;
    /**
     * Lowercase string value of the selected type; it stays null until setup gets a type or the
     * user picks one, and OK does nothing while it is null.
     */
    private String type;

    public static RBExplicitDialog show(FragmentManager fragmentManager, TrackExplicitType type, boolean isSingleRelease, Listener listener) {
        RBExplicitDialog dialog = new RBExplicitDialog();
        // setup uses the button fields that onCreateDialog assigns, so it has to run after
        // showNow, not before.
        dialog.showNow(fragmentManager, "");
        dialog.setup(listener, type, isSingleRelease);
        return dialog;
    }

    public void setup(Listener listener, TrackExplicitType type, boolean isSingleRelease) {
        this.listener = listener;
        this.type = type == null ? null : type.getValue();

        // For a single release the clean option is disabled, yet it can still be pre-checked below
        // if the current type is clean.
        if (isSingleRelease)
            buttonClean.setEnabled(false);

        if (this.type != null) {
            switch (this.type) {
                case "explicit":
                    buttonExplicit.setChecked(true);
                    break;
                case "clean":
                    buttonClean.setChecked(true);
                    break;
                case "none":
                    buttonNone.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_track_explicit, null, false);

        radioGroup = view.findViewById(R.id.radioGroup);
        buttonExplicit = view.findViewById(R.id.button1);
        buttonClean = view.findViewById(R.id.button2);
        buttonNone = view.findViewById(R.id.button3);

        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.explicit:
                    type = "explicit";
                    break;
                case R.id.clean:
                    type = "clean";
                    break;
                // Any other checked id maps to none.
                default:
                    type = "none";
                    break;
            }
        });

        Resources res = getActivity().getResources();

        final String title = res.getString(R.string.release_track_explicit_lbl_title);
        final String okText = res.getString(R.string.core_btn_ok);
        final String cancelText = res.getString(R.string.core_btn_cancel);

        return new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release)
                .setView(view)
                .setTitle(title)
                .setCancelable(true)
                .setPositiveButton(okText, (dialogInterface, i) -> {
                    if (listener != null && type != null)
                        listener.onExplicitTypeChanged(TrackExplicitType.Companion.valueOf(type));
                })
                .setNegativeButton(cancelText, null)
                .create();
    }

    public interface Listener {
        void onExplicitTypeChanged(TrackExplicitType type);
    }
}
