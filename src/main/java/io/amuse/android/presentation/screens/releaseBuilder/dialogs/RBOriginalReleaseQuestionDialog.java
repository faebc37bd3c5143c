/*
 * Yes/no dialog whose answer reaches a listener only on OK. newInstance stores the listener and
 * any preset answer in fields before showing, and onActivityCreated applies the preset to the
 * buttons once onCreateDialog has looked them up. At OK the answer is read back from the radio
 * group's checked item, not from the preset field.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.dialogs.CoreDialog;
import io.amuse.android.presentation.custom.views.NestedRadioGroup;
import io.amuse.android.presentation.custom.views.RadioButtonTitled;

/**
 * Asks whether the release has an original release date; true maps to buttonYes and false to
 * buttonNo.
 */
public class RBOriginalReleaseQuestionDialog extends CoreDialog {
    private RadioButtonTitled buttonYes;
    private RadioButtonTitled buttonNo;
    /**
     * A Boolean object so null can mean no preset; only a non-null value checks a button.
     */
    private Boolean hasOriginalReleaseDate;
    private Listener listener;
    private NestedRadioGroup radioGroup;

    public interface Listener {
        void onOriginalReleaseDateQuestionChoice(Boolean hasOriginalReleaseDate);
    }

    public static RBOriginalReleaseQuestionDialog newInstance(FragmentManager fragmentManager, Listener listener, Boolean hasOriginalReleaseDate) {
        Bundle bundle = new Bundle();
        RBOriginalReleaseQuestionDialog dialog = new RBOriginalReleaseQuestionDialog();
        // The bundle is empty; the listener and preset reach the dialog through setters instead.
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        if (hasOriginalReleaseDate != null) {
            dialog.setSelected(hasOriginalReleaseDate);
        }
        // show commits asynchronously, so the fields set above are in place before onCreateDialog
        // and onActivityCreated run.
        dialog.show(fragmentManager, "original_date_question");
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Boolean preset = this.hasOriginalReleaseDate;
        // Returns early when there is no preset or a button was not found, so no null is
        // dereferenced.
        if (preset == null || this.buttonYes == null || this.buttonNo == null) {
            return;
        }
        (preset.booleanValue() ? this.buttonYes : this.buttonNo).setChecked(true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelected(Boolean hasOriginalReleaseDate) {
        this.hasOriginalReleaseDate = hasOriginalReleaseDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_original_release_date_question, null, false);
        this.radioGroup = view.findViewById(R.id.radioGroup);
        this.buttonYes = view.findViewById(R.id.button1);
        this.buttonNo = view.findViewById(R.id.button2);
        return new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release).setTitle(getActivity().getString(R.string.release_create_lbl_original_date_question_hint)).setView(view).setCancelable(true).setPositiveButton(R.string.core_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                RBOriginalReleaseQuestionDialog.this.onPositiveClick(dialog, which);
            }
        }).setNegativeButton(R.string.core_btn_cancel, null).create();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        // Without a listener the click is ignored.
        if (this.listener != null) {
            // TRUE for button1, FALSE for button2, and null when nothing is checked or another id
            // is; for example, if the user leaves both unchecked, choice is null and the listener
            // is not called.
            Boolean choice = this.radioGroup.getCheckedItem() != null ? this.radioGroup.getCheckedItemId() == R.id.button1 ? Boolean.TRUE : this.radioGroup.getCheckedItemId() == R.id.button2 ? Boolean.FALSE : null : null;
            if (choice != null) {
                this.listener.onOriginalReleaseDateQuestionChoice(choice);
            }
        }
    }
}
