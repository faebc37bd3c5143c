/*
 * Lets the user pick a recording year from a single-choice list running from 1950 through the
 * current year, and reports the pick as an Integer. show calls showNow first, which builds the
 * dialog view in onCreateDialog and assigns listView. It then calls setup, which fills the list
 * and checks the starting year. Pressing OK turns the checked entry's text back into an Integer
 * for the listener.
 */
package io.amuse.android.ui.screens.release.builder.dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.ui.custom.dialogs.CoreDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordingYearDialog extends CoreDialog {

    private ListView listView;
    private TextView txtSubitle;
    private Listener listener;
    private Integer recordingYear;
    private ArrayAdapter<String> arrayAdapter;

    public static RecordingYearDialog show(FragmentManager fragmentManager, Integer recordedYear, RecordingYearDialog.Listener listener) {
        RecordingYearDialog recordingYearDialog = new RecordingYearDialog();
        // showNow must come before setup because setup uses listView, which onCreateDialog only
        // assigns while the dialog is being created.
        recordingYearDialog.showNow(fragmentManager, "");
        recordingYearDialog.setup(listener, recordedYear);
        return recordingYearDialog;
    }

    public interface Listener {
        void onRecordingYearSelected(Integer year);
    }

    public void setup(Listener listener, Integer year) {
        this.listener = listener;
        recordingYear = year;
        Calendar calendar = Calendar.getInstance();
        List<String> values = new ArrayList<>();
        int currentYear = calendar.get(Calendar.YEAR);
        int defaultPosition = -1;
        // i is the list index and k is the year, so the index is always the year minus 1950. For
        // example, 1950 sits at 0 and 1960 at 10.
        for(int i = 0, k = 1950; k <= currentYear; k++, i++) {
            values.add(String.valueOf(k));
            if(year != null && k == year) {
                defaultPosition = i;
            }
        }
        // A null year, or one outside the list (before 1950 or after the current year), falls back
        // to the last entry, which is the current year.
        if(defaultPosition == -1) {
            defaultPosition = values.size()-1;
        }
        arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, values);
        listView.setAdapter(arrayAdapter);
        listView.setDivider(null);
        listView.setItemChecked(defaultPosition, true);
        listView.setSelection(defaultPosition);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_selection_list, null, false);
        listView = root.findViewById(R.id.selection);
        txtSubitle = root.findViewById(R.id.selection_explanation);
        Resources resources = getActivity().getResources();
        String message = Sydalio.getStringNoDefaultValue(resources, R.string.release_detail_lbl_recording_year_title);
        String ok = Sydalio.getStringNoDefaultValue(resources, R.string.core_btn_ok);
        String cancel = Sydalio.getStringNoDefaultValue(resources, R.string.core_btn_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release);
        builder.setTitle(message);
        builder.setView(root);
        builder.setCancelable(true);
        builder.setPositiveButton(ok, (dialogInterface, i) -> {
            if (listener != null) {
                int position = listView.getCheckedItemPosition();
                // The entries are year strings, so Integer.valueOf turns the checked one back into
                // a number.
                listener.onRecordingYearSelected(Integer.valueOf(arrayAdapter.getItem(position)));
            }
        });
        builder.setNegativeButton(cancel, null);
        return builder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subtitle is filled here, after onCreateDialog has bound txtSubitle.
        if(txtSubitle != null) {
            Sydalio.setText(txtSubitle, getString(R.string.release_track_recording_year_lbl_subtitle));
        }
    }

}
