/*
 * A contract for keys that expose the index of their item.
 */
package io.amuse.android.util.databinding.mappedadapter

interface IndexedKey {

    val itemIndex: Int
}
