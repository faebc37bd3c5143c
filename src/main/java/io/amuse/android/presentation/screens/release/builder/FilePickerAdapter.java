/*
 * Draws each option string as a list row: a red-tinted icon plus the option text. getView picks
 * the icon by comparing the option with localized strings fetched through Sydalio. The record
 * string gets a microphone icon and the upload-file string gets a cloud icon. Any other option
 * gets a no-audio icon.
 */
package io.amuse.android.presentation.screens.release.builder;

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

    /**
     * getView reads each row's text from this array by position, not through getItem.
     */
    private final String[] options;

    public FilePickerAdapter(Context context, String[] options) {
        // Passes resource id 0 because getView inflates its own row layout rather than relying on
        // the superclass's.
        super(context, 0, options);
        this.options = options;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Otherwise it inflates with attachToRoot false
        // so the parent list handles attachment.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_file_picker, parent, false);
        }

        TextView tvName = convertView.findViewById(R.id.tv_from_file_title);
        ImageView iconView = convertView.findViewById(R.id.icon);

        String option = options[position];
        // Matching is exact equality with the current localized text. An option equal to neither
        // string falls through to the no-audio icon.
        if (Sydalio.getStringNoDefaultValue(getContext(), R.string.record).equals(option)) {
            Drawable drawable = DrawableCompat.wrap(getContext().getResources().getDrawable(R.drawable.ic_mic));
            DrawableCompat.setTint(drawable, getContext().getResources().getColor(R.color.color_red));
            iconView.setImageDrawable(drawable);
        } else if (Sydalio.getStringNoDefaultValue(getContext(), R.string.upload_file).equals(option)) {
            Drawable drawable = DrawableCompat.wrap(getContext().getResources().getDrawable(R.drawable.ic_cloud));
            DrawableCompat.setTint(drawable, getContext().getResources().getColor(R.color.color_red));
            iconView.setImageDrawable(drawable);
        } else {
            Drawable drawable = DrawableCompat.wrap(getContext().getResources().getDrawable(R.drawable.ic_no_audio));
            DrawableCompat.setTint(drawable, getContext().getResources().getColor(R.color.color_red));
            iconView.setImageDrawable(drawable);
        }

        Sydalio.setText(tvName, option);

        return convertView;
    }
}
