/*
 * The four art states: loading, empty, error with optional text, or a selected image URL.
 */
package io.amuse.android.presentation.compose.component.art

sealed class ArtComponentState {
    object Loading : ArtComponentState()
    object Empty : ArtComponentState()
    data class Error(private val artUrl: String?, val errorText: String?) : ArtComponentState()
    data class Selected(val artUrl: String) : ArtComponentState()
}
