/*
 * Two-state model of whether a connection is available or unavailable.
 */
package io.amuse.android.presentation.compose.extension

sealed class ConnectionState {
    object Available : ConnectionState()
    object Unavailable : ConnectionState()
}
