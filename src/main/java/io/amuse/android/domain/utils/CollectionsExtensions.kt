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

/**
 * Puts item at the front of the list and returns the same list.
 */
fun <T> MutableList<T>.prepend(item: T): MutableList<T> = apply { add(0, item) }
