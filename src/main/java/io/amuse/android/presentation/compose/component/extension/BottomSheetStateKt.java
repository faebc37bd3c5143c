package io.amuse.android.presentation.compose.component.extension;

import androidx.compose.material.BottomSheetState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class BottomSheetStateKt {
    /** Expands a collapsed sheet, otherwise collapses it. */
    public static final Object toggle(BottomSheetState $this$toggle, Continuation continuation) {
        // Any state other than collapsed, including expanded, is treated as "not collapsed" and
        // leads to collapse.
        if ($this$toggle.isCollapsed()) {
            Object result = $this$toggle.expand(continuation);
            // When the animation suspends, the suspension marker must be passed up unchanged so
            // the caller's coroutine resumes later.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            // The call finished without suspending, so Unit is returned in place of expand's own
            // result.
            return Unit.INSTANCE;
        }
        Object result = $this$toggle.collapse(continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
