/*
 * Shows a single-choice list of years inside an alert dialog and reports the chosen year as an
 * Integer to a Listener when OK is pressed. onCreateDialog inflates the list view and builds the
 * dialog. setup then fills the list and checks a default row, so setup relies on the list view
 * having been created first. The title and subtitle come from overridable methods that return
 * empty strings here.
 */
package io.amuse.android.presentation.screens.release.builder.dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.dialogs.CoreDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RBYearDialog extends CoreDialog {

    private ListView listView;
    private ArrayAdapter arrayAdapter;
    private Listener listener;

    /**
     * Overridable title. A subclass supplies the text, which onCreateDialog passes to the dialog
     * builder.
     */
    protected String getTitle () {
        return "";
    }

    protected String getSubtitle () {
        return "";
    }

    @Override
    public Dialog onCreateDialog (Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(getContext());

        View dialogView = inflater.inflate(R.layout.dialog_simple_listview, null, false);

        listView = dialogView.findViewById(R.id.listview);
        TextView txtSubtitle = dialogView.findViewById(R.id.txtSubtitle);

        txtSubtitle.setText(getSubtitle());

        Resources resources = getActivity().getResources();
        String strBtnOk = resources.getString(R.string.core_btn_ok);
        String strBtnCancel = resources.getString(R.string.core_btn_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release);
        builder
                .setTitle(getTitle())
                .setView(dialogView)
                .setCancelable(true)
                .setPositiveButton(strBtnOk, (dialog, which) -> {
                    if (listener != null) {
                        // Reads the row checked in setup or by the user, then parses its string
                        // back to a year. With no listener the choice is dropped.
                        int selectedIndex = listView.getCheckedItemPosition();
                        listener.onRecordingYearSelected(Integer.valueOf((String) arrayAdapter.getItem(selectedIndex)));
                    }
                })
                .setNegativeButton(strBtnCancel, null);

        return builder.create();
    }

    public void setup (Listener listener, Integer defaultYear) {

        this.listener = listener;

        // Builds one string per year from 1950 through the current calendar year inclusive, so a
        // row's index equals its year minus 1950. For example, a defaultYear of 1952 lands on
        // index 2.
        Calendar calendar = Calendar.getInstance();
        int startYear = 1950;
        List<String> years = new ArrayList<>();
        int selectedIndex = -1;
        int index = 0;
        int currentYear = calendar.get(Calendar.YEAR);

        for (int i = startYear; i <= currentYear; i++) {
            years.add(String.valueOf(i));
            if (defaultYear != null && i == defaultYear) {
                selectedIndex = index;
            }
            index++;
        }

        // A null default, or one outside the range, leaves the index at -1, so the last row (the
        // current year) is checked instead.
        if (selectedIndex == -1) {
            selectedIndex = years.size() - 1;
        }

        arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_single_choice, years);
        listView.setAdapter(arrayAdapter);
        listView.setDivider(null);
        listView.setItemChecked(selectedIndex, true);
        listView.setSelection(selectedIndex);
    }

    public interface Listener {
        void onRecordingYearSelected (Integer recordingYear);
    }

}
