/*
 * Defines one top-level constant: a Pair whose two values are both 400.
 */
package io.amuse.android.presentation.screens.authentication.signup.utils

val FACEBOOK_PROFILE_IMAGE_SIZE = 400 to 400
