package io.amuse.android.domain.utils

fun <T> MutableCollection<T>.clearAddAll(other: Collection<T>) {
    // This clears first, so passing the receiver itself as other leaves it empty.
    this.clear()
    this.addAll(other)
}

/**
 * Empty input returns emptyList(). Otherwise null results are dropped.
 */
inline fun <T, R : Any> List<T>.mapOrEmpty(block: (T) -> R?) = if (isEmpty()) emptyList() else mapNotNull(block)
