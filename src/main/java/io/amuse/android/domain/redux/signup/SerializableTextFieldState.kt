package io.amuse.android.domain.redux.signup

import kotlinx.serialization.Serializable

// Holds the serialized TextFieldState information.
@Serializable
data class SerializableTextFieldState(
    val text: String = "",
    val cursorPosition: Int = 0,
    val selectionStart: Int = 0,
    val selectionEnd: Int = 0,
)
