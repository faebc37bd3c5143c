/*
 * Declares an empty generic interface with one type parameter and no members.
 */
package co.selrania.android.collections.collections.observable;

public interface IObservable<T> {
}
