/*
 * TextView and CheckBox adapters for resource text, colours, visibility, strikethrough and tints.
 * It also builds newline-separated text into a numbered list drawn with OrderedListSpan.
 */
package io.amuse.android.util.databinding.binders

import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.CheckBox
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import io.amuse.android.R
import io.amuse.android.presentation.custom.views.TermsTextView
import io.amuse.android.presentation.helpers.OrderedListSpan
import android.text.style.CharacterStyle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import io.amuse.android.util.extension.attributedString
import io.amuse.android.util.getResString

@BindingAdapter("attributedString")
fun TextView.bindAttributedString(forText: String, substringColorId: Int?, style: CharacterStyle?) {
    attributedString(forText, substringColorId, style)
}

@BindingAdapter("android:text")
fun TextView.bindTextRes(@StringRes resId: Int) {
    text = getResString(resId)
}

/**
 * A terms text bound to true shows the short legal text, its terms phrase a link to the terms of
 * service.
 */
@BindingAdapter("shortLegalText")
fun bindTextRes(textView: TextView, shortLegalText: Boolean) {
    // False leaves the text as it was, and a view that is not a TermsTextView is ignored.
    if (shortLegalText) (textView as? TermsTextView)?.invalidateShortLegalText()
}

@BindingAdapter("bindVisibility")
fun View.bindVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("textColorRes")
fun setTextColorRes(textView: TextView, @ColorRes colorRes: Int) {
    textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
}

@BindingAdapter("strikethrough")
fun strikethrough(textView: TextView, strike: Boolean) {
    textView.paintFlags = if (strike) {
        // Only the strike-through bit is toggled, so other paint flags such as underline stay as
        // they were set.
        textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

@BindingAdapter("startDrawableTint")
fun startDrawableTint(textView: TextView, @ColorInt color: Int) {
    // Index 0 of the relative drawables is the start drawable; mutate keeps the tint from reaching
    // other views that share that drawable's state.
    textView.compoundDrawablesRelative[0]?.mutate()?.setTint(color)
}

/**
 * An unchecked box in error shows its button in the error colour.
 */
@BindingAdapter("showError")
fun showError(checkBox: CheckBox, error: Boolean) {
    // Passing null when not in error removes a tint set by an earlier error.
    CompoundButtonCompat.setButtonTintList(
        checkBox,
        if (error) ColorStateList.valueOf(ContextCompat.getColor(checkBox.context, R.color.another_red)) else null,
    )
}

/**
 * Each line of [text] becomes an item numbered "1.", "2.", ... in a leading margin.
 */
@BindingAdapter("orderedListText")
fun orderedListText(textView: TextView, text: String) {
    // Blank lines are dropped so they get no number and leave no gap; "a\n\nb" gives two items.
    val lines = text.lines().filter { it.isNotBlank() }
    // The margin is the width of the widest label, for example "12. " for twelve items, so the
    // text of every item starts at the same indent.
    val margin = textView.paint.measureText("${lines.size}. ").toInt()
    val builder = SpannableStringBuilder()
    lines.forEachIndexed { index, line ->
        val start = builder.length
        builder.append(line.trim())
        // The last item gets no newline, so the text does not end with an empty line.
        if (index < lines.lastIndex) builder.append("\n")
        // Each span covers its line plus its trailing newline, and exclusive bounds keep text
        // appended later out of it.
        builder.setSpan(OrderedListSpan(margin, "${index + 1}."), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = builder
}
