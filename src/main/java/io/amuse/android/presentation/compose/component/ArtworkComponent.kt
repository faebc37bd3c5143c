/*
 * Draws a 240dp square cover-art slot whose look is chosen by a sealed, parcelable State: empty,
 * loading, loaded image or error. The invoke operator is the entry point: it compares the incoming
 * state with the last one it reported, calls onStateChanged on a change, then hands off to one
 * per-state composable. The per-state composables share the same size, rounded clip and muted
 * background from the object's private fields. Error reuses Empty when it has no image URL, and it
 * fades in its message from a flag that a LaunchedEffect sets after the first composition.
 */
package io.amuse.android.presentation.compose.component

import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.button.AmuseTextButton
import io.amuse.android.presentation.compose.util.dashedBorder
import io.amuse.android.presentation.compose.util.debouncedOnClick
import kotlinx.parcelize.Parcelize

object ArtworkComponent {

    /**
     * Muted fill painted behind every state, so the square stays visible while an image is still
     * loading or absent.
     */
    private val backgroundColor = MixTapeColors.onSurfaceMuted3

    /**
     * Shared by the clip shape and Empty's dashed border, so the dashes follow the same rounded
     * corners as the clip.
     */
    private val cornerRadius: Dp = 8.dp

    private val roundedCornerShape = RoundedCornerShape(cornerRadius)

    /**
     * Side length of every state's square; Error also uses it to fix the width of its message
     * text.
     */
    private val windowSize = 240.dp

    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        componentState: State,
        onStateChanged: (State) -> Unit = { _ -> },
        onClick: () -> Unit,
    ) {
        // Last state reported to onStateChanged; the second holder is recreated whenever componentState changes.
        val notifiedState = remember {
            // Created only once, so it keeps the previously reported state across recompositions
            // and is the baseline for change detection.
            mutableStateOf(componentState)
        }
        val updatedState = remember(componentState) {
            mutableStateOf(componentState)
        }
        // Example: first composition with Loading gives equal holders and no callback; a later
        // Success(url) recreates updatedState, so Loading != Success(url) is true and the callback
        // fires once. Equal data-class values such as Success("a") twice do not change the
        // remember key, so no callback follows.
        val isStateChanged = updatedState.value != notifiedState.value
        // Recording the new state before the callback means the next recomposition with the same
        // input finds both holders equal and does not report it again.
        notifiedState.value = updatedState.value
        if (isStateChanged) {
            // Runs directly during composition, not inside an effect, so the callback should not
            // do slow work.
            onStateChanged(notifiedState.value)
        }
        // The when is exhaustive over the sealed State, so a new subclass will not compile until
        // it gets a branch here.
        when (val state = updatedState.value) {
            is State.Error -> Error(
                modifier = modifier,
                componentState = state,
                onClick = onClick,
            )

            State.Empty -> Empty(
                modifier = modifier,
                onClick = onClick,
            )

            State.Loading -> Loading(
                modifier = modifier,
            )

            is State.Success -> Success(
                modifier = modifier,
                componentState = state,
                onClick = onClick,
            )
        }
    }

    @Composable
    fun Empty(modifier: Modifier = Modifier, onClick: () -> Unit) {

        // Clip comes before background and border, so the fill and the dashed border both stay
        // inside the rounded square; the caller's modifier is applied first.
        Column(
            modifier = modifier
                .size(windowSize)
                .clip(roundedCornerShape)
                .background(backgroundColor)
                .debouncedOnClick(onClick = onClick)
                .dashedBorder(
                    2.dp,
                    cornerRadius,
                    MixTapeColors.primary,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Spacer, icon and button are centered together as a group by the Column's vertical
            // arrangement.
            Spacer(modifier = Modifier.height(height = 30.dp))
            Icon(
                modifier = Modifier
                    .size(size = 118.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_cover_art_placeholder),
                contentDescription = "",
                tint = MixTapeColors.surface5,
            )

            // The button and the whole square both call the same onClick; the square's tap goes
            // through debouncedOnClick, while the button's goes straight to onClick.
            AmuseTextButton(
                text = stringResource(id = R.string.amuse_app_component_art_empty_button),
                onClick = onClick,
                modifier = Modifier
                    .padding(start = 28.dp, top = 16.dp, end = 28.dp, bottom = 28.dp)
                    .height(height = 48.dp)
                    .fillMaxWidth(),
            )
        }
    }

    @Composable
    fun Loading(modifier: Modifier = Modifier) {
        // Always shows the shimmer, because visible is fixed to true; it is replaced only when
        // invoke switches to another state.
        Box(
            modifier = modifier
                .size(windowSize)
                .clip(roundedCornerShape)
                .background(backgroundColor)
                .placeholder(
                    visible = true,
                    color = MixTapeColors.surface4,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = MixTapeColors.surface5,
                    ),
                ),
        )
    }

    @Composable
    fun Success(
        modifier: Modifier = Modifier,
        componentState: State.Success,
        onClick: () -> Unit,
    ) {
        var isSuccessVisible by remember {
            mutableStateOf(value = false)
        }

        LaunchedEffect(key1 = Unit) {
            isSuccessVisible = true
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The caller's modifier is applied to this inner Box, not to the outer Column, so size
            // or padding from the caller change the image square itself.
            Box(
                modifier = modifier
                    .size(windowSize)
                    .clip(roundedCornerShape)
                    .background(backgroundColor),
                contentAlignment = Alignment.Center,
            ) {
                // Coil loads the URL asynchronously; until it arrives, the Box background shows
                // through. Tapping the image calls onClick without debouncing.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(onClick = { onClick() }),
                    model = componentState.imageUrl,
                    contentDescription = stringResource(id = R.string.release_create_lbl_coverart_title),
                )
            }
            AnimatedVisibility(
                visible = isSuccessVisible,
            ) {
            }
        }
    }

    @Composable
    fun Error(
        modifier: Modifier = Modifier,
        componentState: State.Error,
        onClick: () -> Unit,
    ) {
        // Starts false and becomes true in the LaunchedEffect after the first composition, so
        // AnimatedVisibility sees a false-to-true change and runs its enter animation.
        var isErrorVisible by remember {
            mutableStateOf(value = false)
        }

        // Keyed on Unit, so it runs once each time Error enters composition, not on every
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            isErrorVisible = true
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An image URL keeps the failed artwork visible under a solid error border; without
            // one, the empty placeholder is shown instead.
            if (componentState.imageUrl != null) {
                Box(
                    modifier = modifier
                        .size(windowSize)
                        .clip(roundedCornerShape)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colors.error,
                            shape = roundedCornerShape,
                        )
                        .background(backgroundColor),
                    contentAlignment = Alignment.Center,
                ) {
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = { onClick() }),
                        model = componentState.imageUrl,
                        contentDescription = stringResource(id = R.string.release_create_lbl_coverart_title),
                    )
                }
            } else {
                // The solid error border is put before Empty's own modifiers, so the square has
                // both it and Empty's dashed border.
                Empty(
                    modifier = modifier
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colors.error,
                            shape = roundedCornerShape,
                        ),
                    onClick = onClick,
                )
            }
            AnimatedVisibility(
                visible = isErrorVisible,
            ) {
                // The message sits below the square in both branches because this Column follows
                // the image or the placeholder in the outer Column.
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Fixed to windowSize so long messages wrap and center under the square
                    // instead of widening the layout.
                    Text(
                        modifier = Modifier.width(windowSize),
                        text = componentState.errorMessage,
                        color = MaterialTheme.colors.error,
                        textAlign = TextAlign.Center,
                        style = amuseTypography().body2,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
    }

    /**
     * Parcelable lets a state be written to a Parcel or Bundle; Empty and Loading are singletons,
     * so equality and remember keys treat every use of each as the same value.
     */
    sealed class State : Parcelable {

        @Parcelize
        object Empty : State()

        @Parcelize
        object Loading : State()

        @Parcelize
        data class Success(val imageUrl: String) : State()

        /**
         * imageUrl defaults to null, which makes Error fall back to the empty placeholder with an
         * error border.
         */
        @Parcelize
        data class Error(val errorMessage: String, val imageUrl: String? = null) : State()
    }
}
