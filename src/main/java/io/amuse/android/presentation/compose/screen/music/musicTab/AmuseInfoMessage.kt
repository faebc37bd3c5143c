/*
 * Gives each music-tab list state its empty-state message. The three public functions differ only
 * in the string resource they pass to one shared renderer, which always draws the same background
 * image at full width.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.presentation.compose.screen.music.musicTab.noContent.GenericNoContent

/**
 * The messages a music tab list shows when it has no releases.
 */
internal object AmuseInfoMessage {

    @Composable
    fun empty() = message(R.string.amuse_app_music_tab_no_content_in_progress)

    @Composable
    fun emptySent() = message(R.string.amuse_app_music_tab_no_content_sent_to_stores)

    @Composable
    fun emptyTakenDown() = message(R.string.amuse_app_music_tab_no_content_taken_down)

    /**
     * text is a string resource id, not literal text; it is resolved here.
     */
    @Composable
    private fun message(text: Int) {
        GenericNoContent(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(R.drawable.music_bcg),
            text = stringResource(text),
        )
    }
}
