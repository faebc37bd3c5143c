/*
 * Holds composable lambdas as fields of an object, so each is built once and then reused by every
 * caller. Two of them draw the lock badge drawable. The third lays out two
 * AmuseSwitchComponentWithText calls in a column.
 */
package io.amuse.android.presentation.compose.component.selectors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R

/**
 * The fields are set once, when the object is first accessed, so all callers share the same lambda
 * instances.
 */
object `ComposableSingletons$AmuseSwitchComponentWithTextKt` {

    // Lock badge icon
    internal val lambda_1: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_badge_lock), "")
    }

    // Lock badge icon
    internal val lambda_2: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_badge_lock), "")
    }

    // Both switch variants, without and with a description, stacked in a column
    val lambda_3: @Composable () -> Unit = {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            // The trailing lambda is empty, so any event the component reports is ignored here.
            // The three booleans are positional, so their order must match the component's
            // parameters.
            AmuseSwitchComponentWithText(Modifier.fillMaxWidth(), "This track contains singing, rapping or vocals of any sort", false, true, true) {

            }
            Spacer(Modifier.size(16.dp))
            // The same sentence is passed for both string arguments.
            AmuseSwitchComponentWithText(Modifier.fillMaxWidth(), "This track contains singing, rapping or vocals of any sort", "This track contains singing, rapping or vocals of any sort", false, true, true) {

            }
        }
    }
}
