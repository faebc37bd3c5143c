package io.amuse.android.domain.redux.subscription

/**
 * The tier a downgrade goes to; the name travels as a navigation argument.
 */
enum class DowngradeType {
    Boost,
    Start,
}
