/*
 * Shows a dialog where the user rates a track as explicit, clean or none, and reports the pick to
 * a Listener when OK is pressed. show displays the dialog at once with showNow and only then calls
 * setup, because the buttons that setup checks or disables are looked up in onCreateDialog. The
 * choice lives as a string in the type field: setup seeds it, the radio group listener overwrites
 * it on each change, and the OK handler turns it back into a TrackExplicitType. Cancel and
 * dismissal report nothing.
 */
package io.amuse.android.ui.screens.release_builder.dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.core.repository.api.model.TrackExplicitType;
import io.amuse.android.ui.custom.dialogs.CoreDialog;
import io.amuse.android.ui.custom.views.NestedRadioGroup;
import io.amuse.android.ui.custom.views.RadioButtonTitled;

public class RBExplicitDialog extends CoreDialog {

    public interface Listener {

        void onExplicitTypeChanged(TrackExplicitType type);
    }

    private NestedRadioGroup radioGroup;
    private RadioButtonTitled buttonExplicit;
    private RadioButtonTitled buttonClean;
    private RadioButtonTitled buttonNone;
    private Listener listener;

    public static RBExplicitDialog show(FragmentManager fm,
                                        TrackExplicitType type,
                                        boolean disableCleanOption,
                                        Listener listener) {
        RBExplicitDialog dialog = new RBExplicitDialog();
        dialog.showNow(fm,"");
        dialog.setup(listener, type, disableCleanOption);
        return dialog;
    }

    /**
     * Current choice as its string value ("explicit", "clean" or "none"), or null until a type is
     * given or a button is checked.
     */
    private String type;

    public void setup(@Nullable Listener listener, TrackExplicitType type, boolean disableCleanOption) {
        this.listener = listener;
        this.type = type != null ? type.getValue() : null;

        // Disabling only stops the user from picking Clean; if type is "clean", the switch below
        // still checks that button.
        if (disableCleanOption) {
            buttonClean.setEnabled(false);
        }

        // A string other than the three known ones checks no button but stays in type, so OK still
        // passes it on.
        if(this.type != null){
            switch (this.type){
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
        // Inflated here so the view can be handed to the AlertDialog; setup relies on these fields
        // being set by the time showNow returns.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rb_explicit, null, false);
        radioGroup = view.findViewById(R.id.rb_radio_group);
        buttonExplicit = view.findViewById(R.id.rb_radio_button_1);
        buttonClean = view.findViewById(R.id.rb_radio_button_2);
        buttonNone = view.findViewById(R.id.rb_radio_button_3);

        // Any other checked id falls back to "none"
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_radio_button_1) type = "explicit";
            else if (i == R.id.rb_radio_button_2) type = "clean";
            else type = "none";
        });

        Resources resources = getActivity().getResources();
        String title = Sydalio.getStringNoDefaultValue(resources, R.string.rb_explicit_dialog_title);
        String ok = Sydalio.getStringNoDefaultValue(resources, R.string.action_ok);
        String cancel = Sydalio.getStringNoDefaultValue(resources, R.string.action_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), com.sydalio.android.R.style.Sydalio_Theme_Light_Dialog);
        builder.setView(view);
        builder.setTitle(title);
        builder.setCancelable(true);

        builder.setPositiveButton(ok, (dialogInterface, i) -> {
                    // With no preselected type and no button tapped, type is still null and OK
                    // just closes the dialog without calling the listener.
                    if (listener != null && type != null)
                        listener.onExplicitTypeChanged(TrackExplicitType.Companion.valueOf(type));
        });
        builder.setNegativeButton(cancel, null);
        return builder.create();
    }
}
