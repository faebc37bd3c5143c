/*
 * Binds the app:value_custom layout attribute to a FieldView's value through setValue.
 */
package io.amuse.android.ui.custom.binders

import androidx.databinding.BindingAdapter
import io.amuse.android.ui.custom.views.FieldView

@BindingAdapter("app:value_custom")
fun FieldView.setEnabled(value: String?) {
    setValue(value)
}
