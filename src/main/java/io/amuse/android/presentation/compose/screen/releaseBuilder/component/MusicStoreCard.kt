/*
 * Renders one selectable row for a distribution store: its logo, its name, optional info and lock
 * buttons, and a checkbox. The card keeps no state of its own. Picked and locked status arrive
 * through store and isLocked, and each interaction goes out through a callback, so the checkbox
 * only changes when the caller recomposes with an updated store.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import io.amuse.android.R
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

/**
 * onChecked receives the requested new picked value, while onInfoClick and onPaywallClick receive
 * store.id rather than the whole store.
 */
@Composable
fun MusicStoreCard(
    store: DistributionStore,
    isLocked: Boolean,
    onChecked: (Boolean) -> Unit,
    onInfoClick: (Long) -> Unit,
    onPaywallClick: (Long) -> Unit
) {
    val colors = MixTapeColors
    Row(
        modifier = Modifier
            // A locked pro store routes taps to the lock handler instead of toggling the checkbox
            .clickable {
                if (store.isPro && isLocked) {
                    onPaywallClick(store.id)
                } else {
                    // Sends the inverse of the current isPicked, so the row acts as a toggle;
                    // since store is not changed here, repeated taps before recomposition send the
                    // same value.
                    onChecked(!store.isPicked)
                }
            }
            .fillMaxWidth()
            .background(
                color = colors.onSurfaceMuted3,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 16.dp, vertical = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Prefers the colored logo and falls back to logo only when logoColor is null.
        AsyncImage(
            model = if (store.logoColor != null) store.logoColor else store.logo,
            contentDescription = store.name,
            modifier = Modifier.size(38.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the name all leftover width, which keeps the buttons and checkbox at
        // the row's end.
        Text(
            text = store.name,
            modifier = Modifier.weight(1f),
            color = colors.onSurfaceDefault,
            style = amuseTypography().subtitle1
        )
        // The info button shows only for stores that bundle other stores, and its own click
        // handler takes the tap instead of the row's toggle.
        if (store.includedStores.isNotEmpty()) {
            IconButton(
                onClick = { onInfoClick(store.id) }) {
                Icon(
                    painter = painterResource(R.drawable.ic_information),
                    contentDescription = null
                )
            }
        }
        // Uses the same condition as the row's click branch, so the lock icon appears exactly when
        // taps are routed to onPaywallClick.
        if (store.isPro && isLocked) {
            IconButton(onClick = { onPaywallClick(store.id) }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock),
                    contentDescription = null
                )
            }
        }
        // The expression reduces to !(store.isPro && isLocked), so the checkbox is disabled
        // exactly when the lock icon shows, matching the row's click branch. For example, isPro
        // true with isLocked false still leaves it enabled.
        Checkbox(
            checked = store.isPicked,
            onCheckedChange = onChecked,
            enabled = store.isPro != isLocked || !store.isPro
        )
    }
}
