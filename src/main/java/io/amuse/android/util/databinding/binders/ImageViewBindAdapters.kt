/*
 * Loads images into ImageViews. Profile photos from a local file are circle-cropped through Glide,
 * artist photos prefer that file and otherwise go through loadArtistPhoto, and plain URLs load
 * without cropping. A null file or URL leaves the current image untouched.
 */
package io.amuse.android.util.databinding.binders

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.amuse.android.R
import io.amuse.android.util.extension.loadArtistPhoto
import java.io.File

@BindingAdapter("app:bindProfilePhoto")
fun ImageView.bindProfilePhoto(photoFile: File?) {
    if (photoFile != null) {
        // The image is decoded at a fixed 555 by 555, then center cropped and circle cropped; the
        // large avatar placeholder shows while loading and on error.
        Glide.with(this.context).load(photoFile).override(555, 555)
            .centerCrop()
            .error(R.drawable.img_avatar_placeholder_large)
            .placeholder(R.drawable.img_avatar_placeholder_large)
            .apply(RequestOptions.circleCropTransform())
            .into(this)
    }
}

/**
 * With requireAll false, any unbound attribute arrives as null, so a layout that binds only a name
 * still reaches loadArtistPhoto.
 */
@BindingAdapter(value = ["artistId", "artistName", "artistUrl", "artistFile"], requireAll = false)
fun ImageView.bindArtistPhoto(artistId: Long?, name: String?, imageUrl: String?, file: File?) {
    if (file != null) {
        this.bindProfilePhoto(file)
    } else {
        this.loadArtistPhoto(artistId, photoUrl = imageUrl, name = name)
    }
}

@BindingAdapter("flipVerticallyIf")
fun ImageView.flipVerticallyIf(reversed: Boolean) {
    rotation = if (reversed) {
        180f
    } else {
        0f
    }
}

@BindingAdapter("imageRes")
fun ImageView.bindImageRes(@DrawableRes res: Int) {
    setImageResource(res)
}

@BindingAdapter("url")
fun ImageView.bindImageFromUrl(url: String?) {
    if (url != null) {
        Glide.with(this.context)
            .load(url)
            .into(this)
    }
}
