/*
 * Offers a single-choice list of track versions taken from the release_track_versions string
 * array, and reports the pick to a listener. It follows the same order as the recording-year
 * dialog: showNow builds the view in onCreateDialog, then setup fills the list and checks the
 * saved version. On OK the first entry is reported as null, and any other entry as its text.
 */
package io.amuse.android.ui.screens.release.builder.dialogs;

import android.app.Dialog;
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

import java.util.Arrays;
import java.util.List;

public class TrackVersionPickerDialog extends CoreDialog {

    private ListView listView;
    private TextView txtSubitle;
    private Listener listener;
    private ArrayAdapter<String> arrayAdapter;

    public static TrackVersionPickerDialog show(FragmentManager fragmentManager, String originalVersion, Listener listener) {
        TrackVersionPickerDialog trackVersionPickerDialog = new TrackVersionPickerDialog();
        // setup uses listView, which onCreateDialog assigns while showNow runs, so this order is
        // required.
        trackVersionPickerDialog.showNow(fragmentManager, "");
        trackVersionPickerDialog.setup(listener, originalVersion);
        return trackVersionPickerDialog;
    }

    public interface Listener {
        void onTrackVersionPicked(String version);
    }

    public void setup(Listener listener, String savedVersion) {
        this.listener = listener;
        List<String> others = Arrays.asList(Sydalio.getStringArray(getResources(), R.array.release_track_versions));
        int defaultPosition = 0;
        // The comparison ignores case. If there is no match, including a null savedVersion, the
        // first entry stays selected. With duplicates, the last match wins because the loop does
        // not stop early.
        for(int i = 0; i < others.size(); i++) {
            if(others.get(i).equalsIgnoreCase(savedVersion)) {
                defaultPosition = i;
            }
        }
        arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, others);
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
        // The explanation line in the shared selection layout is hidden for this list.
        txtSubitle.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release);
        builder.setTitle(Sydalio.getStringNoDefaultValue(getActivity(), R.string.release_track_version_lbl_title));
        builder.setView(root);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.core_btn_ok, (dialogInterface, i) -> {
            if (listener != null) {
                int position = listView.getCheckedItemPosition();
                // Position 0 is reported as null rather than its text. For example, checking the
                // third entry sends arrayAdapter.getItem(2).
                String version = position == 0 ? null : arrayAdapter.getItem(position);
                listener.onTrackVersionPicked(version);
            }
        });
        builder.setNegativeButton(R.string.core_btn_cancel, null);
        return builder.create();
    }

}
