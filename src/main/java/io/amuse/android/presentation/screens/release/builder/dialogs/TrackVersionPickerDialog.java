/*
 * Shows the track version choices from a string array resource as a single-choice list and reports
 * the chosen entry to a Listener on OK. show creates the dialog with showNow, so onCreateDialog
 * has built the list view before setup fills it; calling setup earlier would find no list view.
 * The first entry stands for no version and is reported as null.
 */
package io.amuse.android.presentation.screens.release.builder.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.dialogs.CoreDialog;

import java.util.Arrays;
import java.util.List;

public class TrackVersionPickerDialog extends CoreDialog {

    private ListView listView;
    private ArrayAdapter arrayAdapter;
    private Listener listener;
    private TextView txtSubitle;

    public static TrackVersionPickerDialog show (FragmentManager fragmentManager, String currentVersion, Listener listener) {
        TrackVersionPickerDialog instance = new TrackVersionPickerDialog();
        instance.showNow(fragmentManager, "");
        instance.setup(listener, currentVersion);
        return instance;
    }

    @Override
    public Dialog onCreateDialog (Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(getContext());

        View dialogView = inflater.inflate(R.layout.dialog_simple_listview, null, false);

        listView = dialogView.findViewById(R.id.listview);
        TextView txtSubtitle = dialogView.findViewById(R.id.txtSubtitle);
        txtSubitle = txtSubtitle;

        // The shared layout has a subtitle, which this picker hides.
        txtSubitle.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release);
        builder
                .setTitle(getActivity().getString(R.string.release_track_version_lbl_title))
                .setView(dialogView)
                .setCancelable(true)
                .setPositiveButton(R.string.core_btn_ok, (dialog, which) -> {
                    if (listener != null) {
                        int selectedIndex = listView.getCheckedItemPosition();
                        // Row 0 maps to null, so picking the first entry clears the version rather
                        // than storing its label.
                        String value = selectedIndex == 0 ? null : (String) arrayAdapter.getItem(selectedIndex);
                        listener.onTrackVersionPicked(value);
                    }
                })
                .setNegativeButton(R.string.core_btn_cancel, null);

        return builder.create();
    }

    public void setup (Listener listener, String currentVersion) {

        this.listener = listener;

        String[] versionsArray = getResources().getStringArray(R.array.release_track_versions);
        List<String> values = Arrays.asList(versionsArray);

        int index = 0;
        // Matching ignores case, and the last match wins. A null or unknown currentVersion matches
        // nothing, which leaves row 0 checked. For example, with three entries whose third equals
        // "live" ignoring case, a currentVersion of "LIVE" checks row 2.
        int selectedIndex = 0;

        for (String value : values) {
            if (value.equalsIgnoreCase(currentVersion)) {
                selectedIndex = index;
            }
            index++;
        }

        arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_single_choice, values);
        listView.setAdapter(arrayAdapter);
        listView.setDivider(null);
        listView.setItemChecked(selectedIndex, true);
        listView.setSelection(selectedIndex);
    }

    public interface Listener {
        void onTrackVersionPicked (String trackVersion);
    }

}
