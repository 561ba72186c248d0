/*
 * Async outcome: either a result of type T or an error of type E.
 */
package callback;

public interface Callback<T, E> {
    void onSuccess(T result);

    void onError(E error);
}
