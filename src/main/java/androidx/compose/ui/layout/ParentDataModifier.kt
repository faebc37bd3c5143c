package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/**
 * A [Modifier.Element] that provides additional information to the parent layout about
 * how the children have to be measured or laid out.
 */
interface ParentDataModifier : Modifier.Element {
    /**
     * Takes the data built up so far by modifiers nearer the child, which is null when there is
     * none, and returns the value to pass on.
     */
    fun Density.modifyParentData(parentData: Any?): Any?
}
