/*
 * Binds the viewValue layout attribute to FieldView by passing the string, which may be null, to
 * setValue.
 */
package io.amuse.android.presentation.custom.binders

import androidx.databinding.BindingAdapter
import io.amuse.android.presentation.custom.views.FieldView

@BindingAdapter("viewValue")
fun FieldView.setEnabled(value: String?) {
    setValue(value)
}
