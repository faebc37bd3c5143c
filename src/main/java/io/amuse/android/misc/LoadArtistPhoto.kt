package io.amuse.android.misc

import android.widget.ImageView

/**
 * The call form of [ImageView.loadArtistPhoto] that the older ui/ binders use
 * (`loadArtistPhoto(imageView, seed, url, letter, size)`): loads the artist photo into [imageView]
 * with a round letter placeholder coloured from [backgroundSeed].
 */
fun loadArtistPhoto(imageView: ImageView, backgroundSeed: Long?, url: String?, firstLetter: String?, size: Int?) =
    imageView.loadArtistPhoto(backgroundSeed, url, firstLetter, size)
