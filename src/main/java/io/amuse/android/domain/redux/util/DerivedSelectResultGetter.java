/*
 * Wraps a Compose MutableState as a no-argument function; every invoke reads the state's value at
 * that moment rather than a value captured earlier.
 */
package io.amuse.android.domain.redux.util;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DerivedSelectResultGetter implements Function0 {
    final MutableState result;

    public DerivedSelectResultGetter(MutableState mutableState) {
        result = mutableState;
    }

    @Override
    public final Object invoke() {
        return result.getValue();
    }
}
