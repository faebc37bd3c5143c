package io.c0nnector.github.least

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeastAdapterTest {

    class TextHolder(itemView: View) : BaseViewHolder(itemView)

    /** Inflates a framework layout through the default view holder path. */
    class TextBinder : Binder<TextHolder, String>() {
        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun getItemClass() = String::class.java
        override fun getViewHolderClass() = TextHolder::class.java
        override fun onBindViewHolder(viewHolder: TextHolder, item: String, position: Int) {
            viewHolder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = "text $item"
        }
    }

    /** Builds its rows in code and draws only the even positions. */
    class NumberBinder : Binder<TextHolder, Int>() {
        override fun getLayoutId() = 0
        override fun getItemClass() = Int::class.javaObjectType
        override fun getViewHolderClass() = TextHolder::class.java
        override fun getViewHolder(parent: ViewGroup) = TextHolder(TextView(parent.context))
        override fun onViewType(item: Int, position: Int) = position % 2 == 0
        override fun onBindViewHolder(viewHolder: TextHolder, item: Int, position: Int) {
            (viewHolder.itemView as TextView).text = "number $item"
        }
    }

    /** Any other position, for Int items that NumberBinder declines. */
    class OddNumberBinder : Binder<TextHolder, Int>() {
        override fun getLayoutId() = 0
        override fun getItemClass() = Int::class.javaObjectType
        override fun getViewHolderClass() = TextHolder::class.java
        override fun getViewHolder(parent: ViewGroup) = TextHolder(TextView(parent.context))
        override fun onBindViewHolder(viewHolder: TextHolder, item: Int, position: Int) {
            (viewHolder.itemView as TextView).text = "odd $item"
        }
    }

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 1600)
        }
    }

    private fun RecyclerView.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun bindsEachItemThroughTheBinderOfItsClassAndReportsClicks() {
        val clicks = mutableListOf<Pair<String, Int>>()
        val textBinder = TextBinder().setListItemClickListener { _, item, position -> clicks += item to position }
        val adapter = LeastAdapter.Builder().binder(NumberBinder()).binder(textBinder).items(listOf(4, "a", 6, "b")).build(RuntimeEnvironment.getApplication())

        val list = show(adapter)
        list.getChildAt(3).performClick()

        assertEquals(listOf("number 4", "text a", "number 6", "text b"), list.texts())
        assertEquals(listOf("b" to 3), clicks)
    }

    @Test
    fun picksTheFirstBinderThatAcceptsTheItemAtItsPosition() {
        @Suppress("UNCHECKED_CAST")
        val adapter = LeastAdapter.Builder().binder(NumberBinder()).binder(OddNumberBinder()).build(RuntimeEnvironment.getApplication()) as LeastAdapter<Int>
        val list = show(adapter)

        adapter.replace(listOf(1, 2, 3))
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)

        assertEquals(listOf("number 1", "odd 2", "number 3"), list.texts())
    }
}
