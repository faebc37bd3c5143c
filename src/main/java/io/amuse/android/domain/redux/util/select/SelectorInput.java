/*
 * Pairs a state-reading function with the two-argument equality check it exposes.
 */
package io.amuse.android.domain.redux.util.select;

import kotlin.jvm.functions.Function2;

public interface SelectorInput {
    Function2 getEqualityCheck();

    Object invoke(Object state);
}
