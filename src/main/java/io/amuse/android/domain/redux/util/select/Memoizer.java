/*
 * Single-method contract taking a result and varargs SelectorInput, returning an Object.
 */
package io.amuse.android.domain.redux.util.select;

public interface Memoizer {
    Object memoize(Object result, SelectorInput... args);
}
