package io.amuse.android.presentation.custom.fragment

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

class WrappedListView : ListView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
    }

    // Measure with an unbounded height so the list shows all its rows inside a scrolling parent
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The top two bits of a MeasureSpec hold the mode, so the size must fit in 30 bits.
        // Int.MAX_VALUE shr 2 is the largest such size.
        val expandSpec = MeasureSpec.makeMeasureSpec(
                Int.MAX_VALUE shr 2,
                MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }


}
