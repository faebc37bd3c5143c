package io.amuse.android.presentation.compose.component.art

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ArtComponent(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    state: ArtComponentState = ArtComponentState.Empty,
    onClick: (String) -> Unit = {},
) {
    // The launcher is remembered, so every state below opens the same image picker and reports
    // back through onClick.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri: Uri? ->
        uri?.let {
            // A cancelled pick yields a null Uri, and then onClick is not called.
            onClick(it.toString())
        }
    }

    // Every state except Loading offers a click that opens the picker, so art can be replaced from
    // the error and selected states too.
    when (state) {
        ArtComponentState.Empty -> ArtEmptyComponent(
            modifier = modifier,
            onClick = { galleryLauncher.launch("image/*") },
        )
        is ArtComponentState.Error -> ArtComponentError(
            modifier = modifier,
            errorText = state.errorText,
            onClick = { galleryLauncher.launch("image/*") },
        )
        ArtComponentState.Loading -> ArtComponentLoading(modifier = modifier)
        is ArtComponentState.Selected -> ArtSelectedComponent(
            modifier = modifier,
            isLoading = isLoading,
            imageUrl = state.artUrl,
        ) { galleryLauncher.launch("image/*") }
    }
}
