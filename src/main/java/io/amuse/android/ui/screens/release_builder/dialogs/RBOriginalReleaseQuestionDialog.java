/*
 * Asks with a Yes/No radio dialog whether a release has an original release date, and passes the
 * answer to a Listener when OK is pressed. newInstance stores the listener and an optional
 * preselection in fields, then calls show, which commits the fragment later rather than at once.
 * The preselection is applied in onActivityCreated, after onCreateDialog has inflated the view and
 * found both buttons. Cancel, dismissal, or OK with nothing checked reports nothing.
 */
package io.amuse.android.ui.screens.release_builder.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.ui.custom.dialogs.CoreDialog;
import io.amuse.android.ui.custom.views.NestedRadioGroup;
import io.amuse.android.ui.custom.views.RadioButtonTitled;

public class RBOriginalReleaseQuestionDialog extends CoreDialog {

    private NestedRadioGroup radioGroup;
    private RadioButtonTitled buttonYes;
    private RadioButtonTitled buttonNo;
    private Listener listener;
    /**
     * Preselection only: null leaves both buttons unchecked, and the answer sent to the listener
     * is read from the radio group, not from this field.
     */
    private Boolean hasOriginalReleaseDate;

    public static RBOriginalReleaseQuestionDialog newInstance(FragmentManager fm, Listener listener, @Nullable Boolean isOriginalReleaseDate) {
        // The arguments bundle stays empty; the listener and preselection live only in fields.
        final Bundle args = new Bundle();
        RBOriginalReleaseQuestionDialog dialog = new RBOriginalReleaseQuestionDialog();
        dialog.setArguments(args);
        dialog.setListener(listener);
        if (isOriginalReleaseDate != null) {
            dialog.setSelected(isOriginalReleaseDate);
        }
        dialog.show(fm, "original_date_question");
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rb_original_release_date, null, false);

        radioGroup = v.findViewById(R.id.rb_radio_group);
        buttonYes = v.findViewById(R.id.rb_radio_button_1);
        buttonNo = v.findViewById(R.id.rb_radio_button_2);

        AlertDialog.Builder b = new AlertDialog.Builder(getContext(), com.sydalio.android.R.style.Sydalio_Theme_Light_Dialog)
                .setTitle(Sydalio.getStringNoDefaultValue(getActivity(), R.string.rb_rd_is_original_release_date_question))
                .setView(v)
                .setCancelable(true)
                .setPositiveButton(R.string.action_ok, (dialog, i) ->  {
                        if (listener != null) {
                            // Starts as null so that an unchecked group, or a checked id that
                            // matches neither button, sends nothing.
                            Boolean hasOriginalReleaseDate = null;
                            if (this.radioGroup.getCheckedItem() != null) {
                                int checkedItemId = radioGroup.getCheckedItemId();
                                switch (checkedItemId) {
                                    case R.id.rb_radio_button_1: hasOriginalReleaseDate = true; break;
                                    case R.id.rb_radio_button_2: hasOriginalReleaseDate = false;
                                }
                            }
                            if (hasOriginalReleaseDate != null) {
                                listener.onOriginalReleaseDateQuestionChoice(hasOriginalReleaseDate);
                            }
                        }
                    }
                )
                .setNegativeButton(R.string.action_cancel, null);
        return b.create();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null checks cover buttons that have not been looked up; with no preselection, the
        // group is left as inflated.
        if (this.hasOriginalReleaseDate != null && buttonYes != null && buttonNo!= null) {
            if (this.hasOriginalReleaseDate) {
                buttonYes.setChecked(true);
            } else {
                buttonNo.setChecked(true);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelected(Boolean hasOriginalReleaseDate) {
        this.hasOriginalReleaseDate = hasOriginalReleaseDate;
    }

    /**
     * Receives true for Yes and false for No; the dialog never calls it with null.
     */
    public interface Listener {
        void onOriginalReleaseDateQuestionChoice(Boolean hasOriginalReleaseDate);
    }
}
