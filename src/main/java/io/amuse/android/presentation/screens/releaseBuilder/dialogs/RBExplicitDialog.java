/*
 * Dialog that lets the user pick a track's explicit type from three radio buttons and reports the
 * choice to a listener when OK is pressed. show builds the view with showNow before calling setup,
 * because setup touches buttons that onCreateDialog looks up. The string field type is the shared
 * state: setup seeds it from the current value, the radio group's listener overwrites it on each
 * check, and the OK handler turns it into a TrackExplicitType. Cancel sends nothing.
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
import io.amuse.android.domain.model.track.TrackExplicitType;
import io.amuse.android.presentation.custom.dialogs.CoreDialog;
import io.amuse.android.presentation.custom.views.NestedRadioGroup;
import io.amuse.android.presentation.custom.views.RadioButtonTitled;

public class RBExplicitDialog extends CoreDialog {
    private RadioButtonTitled buttonExplicit;
    private RadioButtonTitled buttonClean;
    private RadioButtonTitled buttonNone;
    private Listener listener;
    private NestedRadioGroup radioGroup;
    /**
     * Raw value string of the selected type; while it is null, pressing OK reports nothing.
     */
    private String type;

    public interface Listener {
        void onExplicitTypeChanged(TrackExplicitType trackExplicitType);
    }

    public static RBExplicitDialog show(FragmentManager fragmentManager, TrackExplicitType trackExplicitType, boolean isSingleRelease, Listener listener) {
        RBExplicitDialog dialog = new RBExplicitDialog();
        // showNow commits at once, so onCreateDialog has assigned the button fields before setup
        // dereferences them; the tag is empty.
        dialog.showNow(fragmentManager, "");
        // The boolean disables buttonClean, the "clean" option, so it cannot be newly picked.
        dialog.setup(listener, trackExplicitType, isSingleRelease);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_track_explicit, null, false);
        this.radioGroup = view.findViewById(R.id.radioGroup);
        this.buttonExplicit = view.findViewById(R.id.button1);
        this.buttonClean = view.findViewById(R.id.button2);
        this.buttonNone = view.findViewById(R.id.button3);
        // Each check change rewrites type, so the last checked button decides what OK reports.
        this.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onTypeChecked(checkedId));
        Resources res = getActivity().getResources();
        String title = res.getString(R.string.release_track_explicit_lbl_title);
        String okText = res.getString(R.string.core_btn_ok);
        return new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release).setView(view).setTitle(title).setCancelable(true).setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                RBExplicitDialog.this.onPositiveClick(dialog, which);
            }
        }).setNegativeButton(res.getString(R.string.core_btn_cancel), null).create();
    }

    private void onTypeChecked(int checkedId) {
        // Any id other than explicit or clean falls through to "none", so type is never null after
        // a check change.
        this.type = checkedId == R.id.explicit ? "explicit" : checkedId == R.id.clean ? "clean" : "none";
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        // Fields are read into locals, and the listener is called only when both it and type are
        // set.
        Listener listener = this.listener;
        if (listener != null) {
            String type = this.type;
            if (type != null) {
                listener.onExplicitTypeChanged(TrackExplicitType.Companion.valueOf(type));
            }
        }
    }

    public void setup(Listener listener, TrackExplicitType trackExplicitType, boolean isSingleRelease) {
        this.listener = listener;
        // Seeding type from the current value lets OK report the existing choice when no button is
        // touched.
        this.type = trackExplicitType != null ? trackExplicitType.getValue() : null;
        if (isSingleRelease) {
            this.buttonClean.setEnabled(false);
        }
        String type = this.type;
        if (type != null) {
            RadioButtonTitled buttonToCheck = null;
            // If the value matches no case, the index stays -1 and the default branch returns
            // without checking a button; for example "explicit" gives 0 and checks buttonExplicit.
            int typeIndex = -1;
            // The button order differs from the value order: "none" is the third button and
            // "clean" the second.
            switch (type) {
                case "explicit":
                    typeIndex = 0;
                    break;
                case "none":
                    typeIndex = 1;
                    break;
                case "clean":
                    typeIndex = 2;
                    break;
            }
            switch (typeIndex) {
                case 0:
                    buttonToCheck = this.buttonExplicit;
                    break;
                case 1:
                    buttonToCheck = this.buttonNone;
                    break;
                case 2:
                    buttonToCheck = this.buttonClean;
                    break;
                default:
                    return;
            }
            buttonToCheck.setChecked(true);
        }
    }
}
