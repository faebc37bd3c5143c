package io.amuse.android.util.databinding.binders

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
