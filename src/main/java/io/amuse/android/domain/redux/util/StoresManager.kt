/*
 * Keeps a working copy of a store tree, where each store may name a parent, and changes picked
 * flags so the tree stays consistent: picking a store also picks its ancestors, and unpicking it
 * also unpicks its descendants. The two lookup maps are built once from the input, and all changes
 * happen in place on one mutable list. Every Result wraps that same list, so a later call also
 * changes the list held by an earlier Result.
 */
package io.amuse.android.domain.redux.util

import io.amuse.android.domain.model.distributionStore.DistributionStore

class StoresManager(
    storeList: List<DistributionStore>
) {

    private val mutableStoreList = storeList.toMutableList()

    /**
     * Children grouped under their parent id. It is built once from the input, so the child
     * objects it returns keep their original picked flags.
     */
    private val itemMap: Map<Int?, List<DistributionStore>> =
        mutableStoreList.groupBy { it.parent }
    /**
     * Store id to position. For a duplicated id, associate keeps the last position.
     */
    private val idIndexMap: Map<Long, Int> =
        mutableStoreList.withIndex().associate { it.value.id to it.index }

    /**
     * Clears the flag on this store, then walks each child recursively. processed holds ids
     * already cleared, which stops the walk from looping when parents form a cycle.
     */
    private fun disableCurrentAndChildren(index: Int, processed: MutableSet<Int>): Result {
        val current = mutableStoreList[index]
        mutableStoreList[index] = mutableStoreList[index].copy(isPicked = false)

        itemMap[current.id.toInt()]?.forEach {
            val childIndex = mutableStoreList.indexOfFirst { child -> child.id == it.id }

            if (processed.contains(it.id.toInt())) {
                return Result(mutableStoreList)
            } else {
                if (childIndex == -1) {
                    return Result(mutableStoreList)
                } else {
                    mutableStoreList[childIndex] = it.copy(isPicked = false)
                    processed.add(it.id.toInt())
                    disableCurrentAndChildren(childIndex, processed)
                }
            }
        }

        return Result(mutableStoreList)
    }

    /**
     * Walks upward. Example: with 1 ← 2 ← 3, picking 3 sets 3 and 2, then recurses on 2, which
     * sets 2 and 1, and stops at root 1.
     */
    private fun enableCurrentAndParent(index: Int, processed: MutableSet<Int>): Result {
        val current = mutableStoreList[index]

        // The index is -1 for a root store (null parent) or when the parent is not in the list.
        val parentIndex =
            mutableStoreList.indexOfFirst { current.parent?.toInt() == it.id.toInt() }
        return if (processed.contains(current.id.toInt())) {
            Result(mutableStoreList)
        } else {
            mutableStoreList[index] = mutableStoreList[index].copy(isPicked = true)

            if (parentIndex == -1) {
                return Result(mutableStoreList)
            } else {
                mutableStoreList[parentIndex] = mutableStoreList[parentIndex].copy(isPicked = true)
                processed.add(current.id.toInt())
                return enableCurrentAndParent(parentIndex, processed)
            }
        }
    }

    /**
     * Sets or clears every store without walking parents or children.
     */
    fun switchAllStores(state: Boolean): Result {
        mutableStoreList.replaceAll {
            it.copy(isPicked = state)
        }

        return Result(mutableStoreList)
    }

    fun update(
        storeId: Long,
        isPicked: Boolean
    ): Result {
        // An unknown storeId gives null, so the list comes back unchanged.
        val index = idIndexMap[storeId]

        return index?.let { validIndex ->
            if (mutableStoreList[validIndex].isPicked == isPicked) {
                return Result(mutableStoreList)
            } else {
                if (isPicked) {
                    return enableCurrentAndParent(validIndex, mutableSetOf())
                } else {
                    return disableCurrentAndChildren(validIndex, mutableSetOf())
                }
            }
        } ?: Result(mutableStoreList)
    }

    sealed class Event

    data class Result(
        val storeList: List<DistributionStore>,
        val event: Event? = null
    )
}
