/*
 * Pairs a picker dialog title with a leading icon given as a string.
 */
package io.amuse.android.presentation.compose.component.phone

data class AmusePickerDialogModel(val title: String, val leadingIcon: String)
