package io.amuse.android.presentation.compose.insight

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.appTypography
import java.util.Locale

// Label shown inside the "get my artist link" button.
internal val getArtistLinkButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        text = stringResource(id = R.string.amuse_app_insights_get_my_artist_link).uppercase(Locale.ROOT),
        color = colorResource(id = R.color.primaryVariant),
        textAlign = TextAlign.Center,
        style = appTypography().subtitle1
    )
}
