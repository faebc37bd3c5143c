/*
 * Reads the S3 bucket names for cover art and song files from string resources, so a Context is
 * needed.
 */
package io.amuse.android.domain.redux.util.config

import android.content.Context
import io.amuse.android.R

object S3Config {
    fun coverArtBucket(context: Context): String =
        context.getString(R.string.settings_aws_s3_coverart_bucket)

    fun songFileArtBucket(context: Context): String =
        context.getString(R.string.settings_aws_s3_songfile_bucket)

    /**
     * A fixed base URL that ends in a slash.
     */
    fun getURL(): String = "https://cdn.example/"
}
