package io.amuse.android.util.databinding.binders

import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

/**
 * Two-way binding for "checkedBinaryButton" maps the checked radio id to a BinaryOption.
 * "allChildren" sets enabled on each direct child of the group.
 */
@BindingAdapter("checkedBinaryButton")
fun RadioGroup.setCheckedBinaryButton(option: BinaryOption) {
    // Returning early when nothing changed keeps a reselect from firing the inverse binding again
    // and looping.
    if (getCheckedBinaryButton() == option) {
        return
    }

    // EMPTY passes -1, which RadioGroup treats as clearing the selection.
    check(option.btnId)
}

@InverseBindingAdapter(attribute = "checkedBinaryButton")
fun RadioGroup.getCheckedBinaryButton(): BinaryOption {
    return BinaryOption.valueOf(checkedRadioButtonId)
}

@BindingAdapter("allChildren")
fun RadioGroup.setIsEnabled(enable: Boolean) {
    for (i in 0 until childCount) {
        getChildAt(i).isEnabled = enable
    }
}
