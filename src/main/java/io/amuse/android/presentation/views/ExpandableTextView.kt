/*
 * A collapsible title-and-body view whose title and body come from XML attributes at inflation.
 * Tapping the root toggles the body between shown and gone. setExpanded keeps the flag, the
 * title's chevron and the body visibility in step. setText and setTitle push values into the
 * binding and flush it at once, so the view shows them without waiting for the next frame.
 */
package io.amuse.android.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import io.amuse.android.R
import io.amuse.android.databinding.ExpandableTextViewBinding
import io.amuse.android.util.extension.setRightDrawable

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = ExpandableTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts collapsed; only setExpanded changes it, and the root click listener passes the
     * opposite of this value.
     */
    private var isExpanded: Boolean = false

    init {
        setupUI(attrs, defStyleAttr)
        setupListeners()
    }

    private fun setupListeners() {
        binding.root.setOnClickListener {
            setExpanded(!isExpanded)
        }
    }

    private fun setupUI(attrs: AttributeSet?, defStyleAttr: Int) {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0)
        setTitle(attributes.getString(R.styleable.ExpandableTextView_title))
        setText(attributes.getString(R.styleable.ExpandableTextView_text))
        // The typed array must be recycled after both strings are read.
        attributes.recycle()
        // Only the visibility is set here. The title's chevron is assigned by setExpanded, so no
        // chevron is set from this class until the first call.
        binding.txtText.visibility = if (isExpanded.not()) View.GONE else View.VISIBLE
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        val chevronImg = if (expanded) R.drawable.chevron_up_icon else R.drawable.chevron_down_icon
        binding.txtTitle.setRightDrawable(chevronImg)
        binding.txtText.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    fun setText(text: String?) {
        // A null value leaves the bound text as it was rather than clearing it; setTitle does the
        // same.
        text?.let {
            binding.setText(it)
            binding.executePendingBindings()
        }
    }

    fun setTitle(title: String?) {
        title?.let {
            binding.setTitle(it)
            binding.executePendingBindings()
        }
    }
}
