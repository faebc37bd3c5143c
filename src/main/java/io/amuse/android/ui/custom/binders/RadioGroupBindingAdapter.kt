/*
 * Binds a RadioGroup's checked button to a BinaryOption in both directions, and toggles the
 * enabled state of every child view.
 */
package io.amuse.android.ui.custom.binders

import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

@BindingAdapter(
    "app:checkedBinaryButton"
)
fun RadioGroup.setCheckedBinaryButton(option: BinaryOption) {
    // Returns early when the option already matches, which avoids a redundant check call.
    if (getCheckedBinaryButton() == option) {
        return
    }
    // EMPTY passes -1, which clears the selection.
    check(option.btnId)
}

@InverseBindingAdapter(attribute = "checkedBinaryButton")

fun RadioGroup.getCheckedBinaryButton(): BinaryOption {
    return BinaryOption.valueOf(checkedRadioButtonId)
}

@BindingAdapter("app:istEnabled")
fun RadioGroup.setEnabled(isEnabled: Boolean) {
    for (i in 0 until this.childCount) {
        this.getChildAt(i).isEnabled = isEnabled
    }
}
