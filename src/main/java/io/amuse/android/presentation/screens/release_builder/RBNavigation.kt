/*
 * Tells whether the flow creates something new or edits something existing.
 */
package io.amuse.android.presentation.screens.release_builder

enum class RBNavigation {
    CREATE,
    EDIT
}
