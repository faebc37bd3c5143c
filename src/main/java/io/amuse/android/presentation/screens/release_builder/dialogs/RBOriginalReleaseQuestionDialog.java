/*
 * Yes/no dialog asking whether a release has an original release date. newInstance stores the
 * listener and any prior answer in fields and then shows the dialog. onCreateDialog binds the
 * radio buttons, onActivityCreated pre-checks the button matching the stored answer, and OK maps
 * the checked button to true or false for the listener. The Bundle set as arguments is empty, so
 * these fields hold all the state.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.dialogs.CoreDialog;
import io.amuse.android.presentation.custom.views.NestedRadioGroup;
import io.amuse.android.presentation.custom.views.RadioButtonTitled;

public class RBOriginalReleaseQuestionDialog extends CoreDialog {
    private Listener listener;

    /**
     * Prior answer; null means no button is pre-checked.
     */
    private Boolean hasOriginalReleaseDate;
    private NestedRadioGroup radioGroup;
    private RadioButtonTitled buttonYes;
    private RadioButtonTitled buttonNo;

    public static RBOriginalReleaseQuestionDialog newInstance(FragmentManager fragmentManager,
                                                              Listener listener,
                                                              Boolean hasOriginalReleaseDate) {
        Bundle bundle = new Bundle();
        RBOriginalReleaseQuestionDialog instance = new RBOriginalReleaseQuestionDialog();
        instance.setArguments(bundle);
        instance.setListener(listener);
        if (hasOriginalReleaseDate != null)
            instance.setSelected(hasOriginalReleaseDate);
        // show, unlike showNow, commits asynchronously, so the views are not bound yet; the prior
        // answer waits in the field until onActivityCreated applies it.
        instance.show(fragmentManager, "original_date_question");
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_original_release_date_question, null, false);

        radioGroup = view.findViewById(R.id.radioGroup);
        buttonYes = view.findViewById(R.id.button1);
        buttonNo = view.findViewById(R.id.button2);

        return new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release)
                .setTitle(getActivity().getString(R.string.release_create_lbl_original_date_question_hint))
                .setView(view)
                .setCancelable(true)
                .setPositiveButton(R.string.core_btn_ok, (dialogInterface, i) -> {
                    if (listener != null) {
                        Boolean selected = null;
                        // With no checked button, or with an id other than button1 or button2,
                        // selected stays null and the listener is not called.
                        if (radioGroup.getCheckedItem() != null) {
                            switch (radioGroup.getCheckedItemId()) {
                                case R.id.button1:
                                    selected = true;
                                    break;
                                case R.id.button2:
                                    selected = false;
                                    break;
                            }
                        }
                        if (selected != null)
                            listener.onOriginalReleaseDateQuestionChoice(selected);
                    }
                })
                .setNegativeButton(R.string.core_btn_cancel, null)
                .create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Does nothing unless an answer was stored and both buttons are bound.
        if (hasOriginalReleaseDate != null && buttonYes != null && buttonNo != null) {
            if (hasOriginalReleaseDate)
                buttonYes.setChecked(true);
            else
                buttonNo.setChecked(true);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only if called before onActivityCreated; later calls change the field but not
     * the checked button, and OK reads the radio group rather than this field.
     */
    public void setSelected(Boolean hasOriginalReleaseDate) {
        this.hasOriginalReleaseDate = hasOriginalReleaseDate;
    }

    public interface Listener {
        void onOriginalReleaseDateQuestionChoice(Boolean hasOriginalReleaseDate);
    }
}
