package io.amuse.android.presentation.screens.releaseBuilder.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.dialogs.CoreDialog;
import io.amuse.android.presentation.custom.views.NestedRadioGroup;
import io.amuse.android.presentation.custom.views.RadioButtonTitled;

/**
 * Asks whether the release has an original release date; true maps to button1 and false to
 * button2.
 */
public class RBOriginalReleaseQuestionDialog extends CoreDialog {
    private RadioButtonTitled button1;
    private RadioButtonTitled button2;
    private Boolean hasOriginalReleaseDate;
    private Listener listener;
    private NestedRadioGroup radioGroup;

    public interface Listener {
        void onOriginalReleaseDateQuestionChoice(Boolean bool);
    }

    /**
     * Unlike the other dialogs, this one uses asynchronous show, so the preset is stored and
     * applied later in onActivityCreated.
     */
    public static RBOriginalReleaseQuestionDialog newInstance(FragmentManager fragmentManager, Listener listener, Boolean bool) {
        Bundle bundle = new Bundle();
        RBOriginalReleaseQuestionDialog rBOriginalReleaseQuestionDialog = new RBOriginalReleaseQuestionDialog();
        rBOriginalReleaseQuestionDialog.setArguments(bundle);
        rBOriginalReleaseQuestionDialog.setListener(listener);
        if (bool != null) {
            rBOriginalReleaseQuestionDialog.setSelected(bool);
        }
        rBOriginalReleaseQuestionDialog.show(fragmentManager, "original_date_question");
        return rBOriginalReleaseQuestionDialog;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Boolean bool = this.hasOriginalReleaseDate;
        // Stops if no preset is given or the views are not inflated yet.
        if (bool == null || this.button1 == null || this.button2 == null) {
            return;
        }
        (bool.booleanValue() ? this.button1 : this.button2).setChecked(true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelected(Boolean bool) {
        this.hasOriginalReleaseDate = bool;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_original_release_date_question, (ViewGroup) null, false);
        this.radioGroup = (NestedRadioGroup) inflate.findViewById(R.id.radioGroup);
        this.button1 = (RadioButtonTitled) inflate.findViewById(R.id.button1);
        this.button2 = (RadioButtonTitled) inflate.findViewById(R.id.button2);
        return new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release).setTitle(getActivity().getString(R.string.release_create_lbl_original_date_question_hint)).setView(inflate).setCancelable(true).setPositiveButton(R.string.core_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                RBOriginalReleaseQuestionDialog.this.onPositiveClick(dialogInterface, i);
            }
        }).setNegativeButton(R.string.core_btn_cancel, null).create();
    }

    private void onPositiveClick(DialogInterface dialogInterface, int i) {
        if (this.listener != null) {
            // Maps the checked button to TRUE or FALSE; with no selection or another id the result
            // is null and the listener is not called.
            Boolean valueOf = this.radioGroup.getCheckedItem() != null ? this.radioGroup.getCheckedItemId() == R.id.button1 ? Boolean.TRUE : this.radioGroup.getCheckedItemId() == R.id.button2 ? Boolean.FALSE : null : null;
            if (valueOf != null) {
                this.listener.onOriginalReleaseDateQuestionChoice(valueOf);
            }
        }
    }
}
