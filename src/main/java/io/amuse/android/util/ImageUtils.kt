/*
 * Holds one Glide request helper whose body leaves the given builder, options and fallback URL
 * untouched.
 */
package io.amuse.android.util

import android.content.Context

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

object ImageUtils {
  fun addStagingFallbackFix(context: Context, builder: RequestBuilder<*>, options: RequestOptions, fallbackUrl: String?) {
    // No-op in this build.
  }
}
