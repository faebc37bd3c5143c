/*
 * Lets the user set a track's origin (original, remix or cover) and, for a cover, a licensor, then
 * reports both to a Listener when OK is pressed. show turns the TrackOrigin into its string value,
 * displays the dialog at once with showNow and then calls setup, which needs the views found in
 * onCreateDialog. The type field tracks the choice: setup seeds it, the radio group listener
 * updates it and toggles the licensor input, and the OK handler converts it back to a TrackOrigin.
 * The licensor input is visible only while cover is chosen.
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
import io.amuse.android.core.repository.api.model.TrackOrigin;
import io.amuse.android.ui.custom.dialogs.CoreDialog;
import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.custom.views.NestedRadioGroup;
import io.amuse.android.ui.custom.views.RadioButtonTitled;

public class RBTrackOriginDialog extends CoreDialog {

    public interface Listener {

        void onTrackOriginChanged(TrackOrigin type, String licensor);
    }

    private NestedRadioGroup radioGroup;
    private InputTextUpdated inputLicensor;
    private RadioButtonTitled buttonOriginal;
    private RadioButtonTitled buttonRemix;
    private RadioButtonTitled buttonCover;
    private Listener listener;

    public static RBTrackOriginDialog show(FragmentManager fm,
                                           TrackOrigin type,
                                           String licensor,
                                           Listener listener) {
        RBTrackOriginDialog dialog = new RBTrackOriginDialog();
        String typeVal = type != null ? type.getValue() : null;
        dialog.showNow(fm,"");
        dialog.setup(listener, typeVal, licensor);
        return dialog;
    }

    /**
     * String value of the chosen origin, or null until one is given or picked; while it is null,
     * OK sends nothing.
     */
    private String type;

    public void setup(@Nullable Listener listener, String type, String licensor) {
        this.listener = listener;
        this.type = type;

        // An unknown string checks no button and leaves the licensor input's visibility as
        // inflated.
        if(this.type != null){
            switch (this.type){
                case "original": {
                        this.buttonOriginal.setChecked(true);
                        hideLicensor();
                    }
                    break;
                case "remix": {
                        this.buttonRemix.setChecked(true);
                        hideLicensor();
                    }
                    break;
                case "cover": {
                        this.buttonCover.setChecked(true);
                        showLicensor();
                    }
                    break;
            }
        }

        // This runs after the switch, so for original or remix the text that hideLicensor just
        // cleared is set again to the given licensor, inside a hidden input.
        this.inputLicensor.setText(licensor);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rb_track_origin, null, false);
        radioGroup = view.findViewById(R.id.rb_radio_group);
        buttonOriginal = view.findViewById(R.id.rb_radio_button_1);
        buttonRemix = view.findViewById(R.id.rb_radio_button_2);
        buttonCover = view.findViewById(R.id.rb_radio_button_3);
        inputLicensor = view.findViewById(R.id.rb_input_licensor);

        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                // These ids must match the generated button ids; an unmatched id keeps the
                // previous type and licensor visibility.
                case R.id.original: type = "original"; hideLicensor(); break;
                case R.id.remix: type = "remix"; hideLicensor(); break;
                case R.id.cover: type = "cover"; showLicensor(); break;
            }
        });

        Resources resources = getActivity().getResources();
        String title = Sydalio.getStringNoDefaultValue(resources, R.string.rb_track_origin_dialog_title);
        String ok = Sydalio.getStringNoDefaultValue(resources, R.string.action_ok);
        String cancel = Sydalio.getStringNoDefaultValue(resources, R.string.action_cancel);


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), com.sydalio.android.R.style.Sydalio_Theme_Light_Dialog);
        builder.setView(view);
        builder.setTitle(title);
        builder.setCancelable(true);

        builder.setPositiveButton(ok, (dialogInterface, i) -> {
            // The licensor is read from the input whatever its visibility, so a switch to original
            // or remix made in the dialog sends whatever hideLicensor left there.
            if (listener != null && type != null)
                listener.onTrackOriginChanged(TrackOrigin.Companion.valueOf(type), inputLicensor.getText());
        });
        builder.setNegativeButton(cancel, null);
        return builder.create();
    }

    /**
     * Only changes visibility; text cleared by an earlier hideLicensor is not restored.
     */
    private void showLicensor() {
        inputLicensor.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the text as well as hiding it keeps a licensor typed for a cover from being sent
     * once original or remix is chosen.
     */
    private void hideLicensor() {
        inputLicensor.setVisibility(View.GONE);
        inputLicensor.setText(null);
    }
}
