/*
 * Renders each option string as a row with a tinted icon. The icon is camera, gallery or file art,
 * chosen by comparing the option with the take-picture and pick-gallery strings that Sydalio
 * resolves. Rows reuse convertView when one is given and inflate item_file_picker only otherwise.
 * The option text itself is also set through Sydalio.
 */
package io.amuse.android.ui.screens.release.builder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;

public class FilePickerAdapter extends ArrayAdapter<String> {
    private String[] options;

    public FilePickerAdapter(Context context, String[] options) {
        // Resource 0 is passed because getView inflates its own row layout instead of using
        // ArrayAdapter's default row.
        super(context, 0, options);
        this.options = options;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is only re-bound below, so every branch must set the icon; otherwise an
        // old icon would remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_file_picker, parent, false);
        }

        TextView name = (TextView) convertView.findViewById(R.id.name);
        ImageView ico = (ImageView) convertView.findViewById(R.id.ico);

        String option = options[position];

        // Matching uses exact text equality. An option gets the camera or gallery icon only if it
        // equals the resolved string; any other text, including a null option, falls through to
        // the file icon.
        if (Sydalio.getStringNoDefaultValue(getContext(), R.string.generic_take_picture).equals(option)) {
            Drawable camera = DrawableCompat.wrap(getContext().getResources().getDrawable(R.drawable.ic_photo_camera_black_24dp));
            // All three icons get the same txt_date tint, so only the drawable differs between the
            // branches.
            DrawableCompat.setTint(camera, getContext().getResources().getColor(R.color.txt_date));
            ico.setImageDrawable(camera);
        } else if (Sydalio.getStringNoDefaultValue(getContext(), R.string.generic_pick_gallery).equals(option)) {
            Drawable gallery = DrawableCompat.wrap(getContext().getResources().getDrawable(R.drawable.ic_photo_black_24dp));
            DrawableCompat.setTint(gallery, getContext().getResources().getColor(R.color.txt_date));
            ico.setImageDrawable(gallery);
        } else {//Pick file
            Drawable file = DrawableCompat.wrap(getContext().getResources().getDrawable(R.drawable.ico_file));
            DrawableCompat.setTint(file, getContext().getResources().getColor(R.color.txt_date));
            ico.setImageDrawable(file);
        }

        Sydalio.setText(name, option);

        return convertView;
    }
}
