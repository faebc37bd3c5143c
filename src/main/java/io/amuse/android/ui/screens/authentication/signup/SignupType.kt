/*
 * Enumerates the two kinds of signup, invitation and default.
 */
package io.amuse.android.ui.screens.authentication.signup

enum class SignupType {
  INVITATION, DEFAULT
}
