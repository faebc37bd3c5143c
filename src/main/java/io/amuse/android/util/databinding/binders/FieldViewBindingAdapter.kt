/*
 * Binds the fieldData layout attribute to a FieldView, passing the nullable string straight to
 * setValue.
 */
package io.amuse.android.util.databinding.binders

import androidx.databinding.BindingAdapter
import io.amuse.android.presentation.custom.views.FieldView

@BindingAdapter("fieldData")
fun FieldView.setEnabled(value: String?) =
    setValue(value)
