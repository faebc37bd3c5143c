/*
 * Small view helpers for showing or hiding a view, setting text and image resources, and loading a
 * remote image with Glide.
 */
package io.amuse.android.misc

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sydalio.android.Sydalio
import com.bumptech.glide.Glide
import io.amuse.android.util.getResString

fun setVisibility(view: View, isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun TextView.setTextRes(textRes: Int) {
    Sydalio.setText(this, textRes.getResString())
}

fun ImageView.setImageRes(imageRes: Int) {
    setImageResource(imageRes)
}

fun ImageView.loadImageFromUrl(url: String?) {
    // A null url leaves the image view unchanged.
    url?.let {
        Glide.with(this.context)
            .load(it)
            .into(this)
    }
}
