/*
 * Draws a warning banner in an error-container colour that animates between two layouts chosen by
 * `expanded`. The expanded layout shows the caller's `text` with optional dismiss and fix buttons.
 * The collapsed layout shows one line of generic message with a view button. The banner never
 * changes `expanded` itself, so switching layouts depends entirely on the caller passing a new
 * value. Each callback is nullable: a null one leaves its button visible, but tapping it does
 * nothing.
 */
package io.amuse.android.presentation.compose.screen.music.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R

/**
 * `text`, `isFixable` and `dismissible` only affect the expanded layout. The collapsed layout
 * ignores them and always shows the view button.
 */
@Composable
fun AmuseFixMeBannerM3(
    modifier: Modifier = Modifier,
    text: String,
    isFixable: Boolean = true,
    expanded: Boolean = true,
    dismissible: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    onFixClick: (() -> Unit)? = null,
    onViewClick: (() -> Unit)? = null
) {
    // The clip comes before the Surface draws its background, so the fill follows the small
    // rounded shape. The fill comes from a colour resource rather than `colorScheme`.
    Surface(
        modifier = modifier.clip(MaterialTheme.shapes.small),
        color = colorResource(id = R.color.md_theme_errorContainer_mediumContrast)
    ) {
        Column {
            // When `expanded` flips, the old and new layouts cross over with AnimatedContent's
            // default transition. The label only names this animation in tooling.
            AnimatedContent(
                targetState = expanded,
                label = "fix_me_banner"
            ) { isExpanded ->
                if (isExpanded) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = text)
                        // End arrangement pushes the buttons to the right edge. With both
                        // `dismissible` and `isFixable` false, this row is empty.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            if (dismissible) {
                                TextButton(
                                    onClick = { onDismiss?.invoke() },
                                    colors = ButtonDefaults.textButtonColors(
                                        contentColor = MaterialTheme.colorScheme.onErrorContainer
                                    )
                                ) {
                                    Text(text = stringResource(id = R.string.amuse_app_fix_me_banner_button_dismiss))
                                }
                            }
                            if (isFixable) {
                                // The 8dp start padding applies even when no dismiss button
                                // precedes it. The colours invert the banner's own pair, so the
                                // fix button stands out against the Surface.
                                Button(
                                    onClick = { onFixClick?.invoke() },
                                    modifier = Modifier.padding(start = 8.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = colorResource(id = R.color.md_theme_onErrorContainer),
                                        contentColor = colorResource(id = R.color.md_theme_errorContainer_mediumContrast)
                                    )
                                ) {
                                    Text(text = stringResource(R.string.amuse_app_fix_me_banner_button_fix))
                                }
                            }
                        }
                    }
                } else {
                    // The fixed 48dp height keeps the collapsed banner the same size whatever the
                    // message.
                    Row(
                        modifier = Modifier
                            .height(48.dp)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // `weight(1f)` gives the message all width left after the button is
                        // measured, and `maxLines` holds it to one line, so a long string cannot
                        // push the view button off the row.
                        Text(
                            text = stringResource(R.string.amuse_app_fix_me_banner_generic_message),
                            modifier = Modifier.weight(1f),
                            maxLines = 1
                        )
                        TextButton(onClick = { onViewClick?.invoke() }) {
                            Text(text = stringResource(id = R.string.amuse_app_fix_me_banner_button_view))
                        }
                    }
                }

            }
        }
    }
}
