/*
 * Wraps HandleSnackbar as a composable that takes only the SnackbarHostState, binding it to the
 * Redux dispatcher given at construction.
 */
package io.amuse.android.presentation.screens

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import org.reduxkotlin.Dispatcher

internal class SingleActivityNavigationSnackbar(
    private val dispatcher: Dispatcher,
) : @Composable (SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(snackBarHostState: SnackbarHostState) {
        HandleSnackbar(dispatcher, snackBarHostState)
    }
}
