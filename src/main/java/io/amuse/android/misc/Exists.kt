package io.amuse.android.misc

/**
 * The call form of [CharSequence.exists] that the older ui/ view models use (`exists(text)`):
 * true for a text that is neither null nor empty.
 */
fun exists(value: CharSequence?): Boolean = value.exists()
