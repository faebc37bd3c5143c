/*
 * Pairs a string-resource title with a normal and a grey drawable icon and an optional link.
 */
package io.amuse.android.core.repository.api.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SocialModel(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int, @DrawableRes val iconGreyRes: Int, val url: String?)
