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
import io.amuse.android.domain.model.track.TrackExplicitType;
import io.amuse.android.presentation.custom.dialogs.CoreDialog;
import io.amuse.android.presentation.custom.views.NestedRadioGroup;
import io.amuse.android.presentation.custom.views.RadioButtonTitled;

/**
 * Asks for a track's explicit type and reports the choice only when OK is pressed with a type
 * selected.
 */
public class RBExplicitDialog extends CoreDialog {
    private RadioButtonTitled button1;
    private RadioButtonTitled button2;
    private RadioButtonTitled button3;
    private Listener listener;
    private NestedRadioGroup radioGroup;
    private String type;

    public interface Listener {
        void onExplicitTypeChanged(TrackExplicitType trackExplicitType);
    }

    /**
     * showNow runs first so that onCreateDialog has inflated the buttons before setup touches
     * them; the other order would hit null views.
     */
    public static RBExplicitDialog show(FragmentManager fragmentManager, TrackExplicitType trackExplicitType, boolean z, Listener listener) {
        RBExplicitDialog rBExplicitDialog = new RBExplicitDialog();
        rBExplicitDialog.showNow(fragmentManager, "");
        // The boolean disables button2, the "clean" option, so it cannot be newly picked.
        rBExplicitDialog.setup(listener, trackExplicitType, z);
        return rBExplicitDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_track_explicit, (ViewGroup) null, false);
        this.radioGroup = (NestedRadioGroup) inflate.findViewById(R.id.radioGroup);
        this.button1 = (RadioButtonTitled) inflate.findViewById(R.id.button1);
        this.button2 = (RadioButtonTitled) inflate.findViewById(R.id.button2);
        this.button3 = (RadioButtonTitled) inflate.findViewById(R.id.button3);
        this.radioGroup.setOnCheckedChangeListener((group, i) -> onTypeChecked(i));
        Resources resources = getActivity().getResources();
        String string = resources.getString(R.string.release_track_explicit_lbl_title);
        String string2 = resources.getString(R.string.core_btn_ok);
        return new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release).setView(inflate).setTitle(string).setCancelable(true).setPositiveButton(string2, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                RBExplicitDialog.this.onPositiveClick(dialogInterface, i);
            }
        }).setNegativeButton(resources.getString(R.string.core_btn_cancel), null).create();
    }

    /**
     * Any id other than explicit or clean counts as "none".
     */
    private void onTypeChecked(int i) {
        this.type = i == R.id.explicit ? "explicit" : i == R.id.clean ? "clean" : "none";
    }

    /**
     * Cancel or a dismiss with no type set leaves the listener uncalled.
     */
    private void onPositiveClick(DialogInterface dialogInterface, int i) {
        Listener listener = this.listener;
        if (listener != null) {
            String str = this.type;
            if (str != null) {
                listener.onExplicitTypeChanged(TrackExplicitType.Companion.valueOf(str));
            }
        }
    }

    /**
     * Needs the views, so it must run after the dialog is created. A null type leaves every button
     * unchecked.
     */
    public void setup(Listener listener, TrackExplicitType trackExplicitType, boolean z) {
        this.listener = listener;
        this.type = trackExplicitType != null ? trackExplicitType.getValue() : null;
        if (z) {
            this.button2.setEnabled(false);
        }
        String str = this.type;
        if (str != null) {
            RadioButtonTitled radioButtonTitled = null;
            int c = -1;
            // The button order differs from the value order: "none" maps to button3 and "clean" to
            // button2.
            switch (str) {
                case "explicit":
                    c = 0;
                    break;
                case "none":
                    c = 1;
                    break;
                case "clean":
                    c = 2;
                    break;
            }
            switch (c) {
                case 0:
                    radioButtonTitled = this.button1;
                    break;
                case 1:
                    radioButtonTitled = this.button3;
                    break;
                case 2:
                    radioButtonTitled = this.button2;
                    break;
                default:
                    // An unknown value checks nothing, but type keeps that value.
                    return;
            }
            radioButtonTitled.setChecked(true);
        }
    }
}
