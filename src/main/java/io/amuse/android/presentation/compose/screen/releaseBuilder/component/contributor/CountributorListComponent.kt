/*
 * Shows a vertical list of contributors with a slot for extra content and a right-aligned add
 * button, and tells the caller when the list changes. An effect first copies a new contributorList
 * into saveable state. The next recomposition compares that state with a plain remembered copy,
 * syncs the copy and calls onContributorsChange. Rows are drawn directly from contributorList. The
 * entry matching contributorId appears as a plain item, and every other entry with an id appears
 * as removable.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.presentation.compose.component.button.AmuseTextButton

@Composable
fun ContributorListComponent(
    modifier: Modifier = Modifier,
    contributorList: List<Contributor>,
    buttonTitle: String,
    contributorId: Long? = null,
    content: @Composable () -> Unit = {},
    onContributorsChange: (List<Contributor>) -> Unit = {},
    onEditClick: ((Long?) -> Unit)? = null,
    onRemoveClick: (Long?) -> Unit,
    onAddClick: () -> Unit,
) {
    // This copy is not saveable, so it restarts from contributorList when state is recreated,
    // while lastContributorValue is restored from saved state.
    val contributors = remember { mutableStateOf(contributorList) }
    val lastContributorValue = rememberSaveable { mutableStateOf(contributorList) }
    // The effect runs after composition, so the new list reaches lastContributorValue only
    // afterwards, and that write triggers the recomposition in which valueChange becomes true.
    LaunchedEffect(contributorList) {
        lastContributorValue.value = contributorList
    }
    // Report the list once it differs from the last value seen
    val valueChange = lastContributorValue.value != contributors.value
    // Syncing before the callback makes the following recomposition find both values equal, so
    // each new list is reported once. On first composition both hold contributorList, so nothing
    // is reported.
    contributors.value = lastContributorValue.value
    if (valueChange) {
        onContributorsChange.invoke(contributors.value)
    }
    Column(
        modifier = modifier
            .animateContentSize(animationSpec = tween(200)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An entry with a null id matches neither branch and adds only the 8dp spacer.
        contributorList.forEach { contributor ->
            Column {
                // When contributorId is null nothing matches, so every entry with an id is shown
                // as removable.
                if (contributor.id != null && contributor.id == contributorId) {
                    // Gets no click or remove handler. The image prefers photoUrl over avatarUrl,
                    // and readable role names are joined with ", ".
                    ContributorItem.Default(
                        name = contributor.artistName,
                        imageUrl = contributor.photoUrl ?: contributor.avatarUrl,
                        caption = contributor.roleList.joinToString(", ") { it.toReadable() }
                    )
                } else {
                    if (contributor.id != null) {
                        // onClick is null when no onEditClick is given, and both handlers receive
                        // this contributor's id.
                        ContributorItem.Removable(
                            name = contributor.artistName,
                            imageUrl = contributor.photoUrl ?: contributor.avatarUrl,
                            caption = contributor.roleList.joinToString(", ") { it.toReadable() },
                            onClick = onEditClick?.let { editClick ->
                                { editClick.invoke(contributor.id) }
                            },
                            onRemoveClicked = {
                                onRemoveClick.invoke(contributor.id)
                            }
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
            }
        }
        // Caller content is placed below the entries and above the add button.
        content.invoke()
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            AmuseTextButton(
                text = buttonTitle,
                onClick = {
                    onAddClick.invoke()
                }
            )
        }
    }
}
