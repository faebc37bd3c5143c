/*
 * Robolectric tests of MergeRecyclerAdapter, which joins loose views and adapters into one list.
 * The first test checks how merged positions and view types map back to each part. The second
 * checks how an adapter's change notifications reach the merge's observers at shifted positions.
 */
package co.selrania.android.collections.adapter

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MergeRecyclerAdapterTest {

    private class Holder(view: View, val type: Int) : RecyclerView.ViewHolder(view)

    /** Its items have the given view types; it records the positions it binds. */
    private class TypedAdapter(val types: MutableList<Int>) : RecyclerView.Adapter<Holder>() {
        val bound = mutableListOf<Int>()
        override fun getItemCount() = types.size
        override fun getItemViewType(position: Int) = types[position]
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(View(parent.context), viewType)
        override fun onBindViewHolder(holder: Holder, position: Int) {
            bound += position
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)

    @Test
    fun mergesViewsAndAdaptersWithTheirOwnPositionsAndViewTypes() {
        val header = View(context)
        val first = TypedAdapter(mutableListOf(0, 0, 1))
        val second = TypedAdapter(mutableListOf(0))
        val merge = MergeRecyclerAdapter()
        merge.addView(header)
        merge.addAdapter(first)
        merge.addAdapter(second)

        // One header, plus three items of the first adapter and one of the second.
        assertEquals(5, merge.itemCount)
        val types = (0 until 5).map { merge.getItemViewType(it) }
        assertEquals(types[1], types[2])
        // The header, first's type 0, first's type 1 and second's type 0 each get their own merged
        // type, so equal inner types of different adapters still differ.
        assertEquals(4, types.toSet().size)

        assertSame(header, merge.onCreateViewHolder(parent, types[0]).itemView)
        // The merged type at position 4 belongs to the second adapter, which creates the holder
        // with its own type 0.
        val holder = merge.onCreateViewHolder(parent, types[4]) as Holder
        assertEquals(0, holder.type)
        assertNotEquals(types[1], types[4])
        // Merged 4 is second's position 0, and merged 3 is first's position 2, one past the
        // header.
        merge.onBindViewHolder(holder, 4)
        merge.onBindViewHolder(holder, 3)
        assertEquals(listOf(0), second.bound)
        assertEquals(listOf(2), first.bound)
    }

    @Test
    fun passesChangesOfAnAdapterOnAtItsPlace() {
        val first = TypedAdapter(mutableListOf(0, 0))
        val merge = MergeRecyclerAdapter()
        merge.addView(View(context))
        merge.addAdapter(first)
        val events = mutableListOf<String>()
        merge.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "inserted $positionStart $itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "removed $positionStart $itemCount"
            }
        })

        // The first adapter starts at merged position 1, after the header. Inserting at its
        // position 1 shows as merged 2, and removing its 0 shows as merged 1.
        first.types.addAll(1, listOf(1, 1))
        first.notifyItemRangeInserted(1, 2)
        first.types.removeAt(0)
        first.notifyItemRemoved(0)

        assertEquals(listOf("inserted 2 2", "removed 1 1"), events)
        // The header plus the first adapter's 2 + 2 - 1 items.
        assertEquals(4, merge.itemCount)
    }
}
