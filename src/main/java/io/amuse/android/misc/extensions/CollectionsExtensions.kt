/*
 * In-place helpers that swap two list positions and replace a collection's contents.
 */
package io.amuse.android.misc.extensions

fun <T> MutableList<T>.swap(index1: Int, index2: Int) {
    val tmp = this[index1]
    this[index1] = this[index2]
    this[index2] = tmp
}

fun <T> MutableCollection<T>.clearAddAll(collection: Collection<T>) {
    clear()
    addAll(collection)
}
