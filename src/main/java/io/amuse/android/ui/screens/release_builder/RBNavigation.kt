/*
 * Two-value mode flag, CREATE or EDIT, for release builder screens.
 */
package io.amuse.android.ui.screens.release_builder

enum class RBNavigation {
    CREATE, EDIT
}
