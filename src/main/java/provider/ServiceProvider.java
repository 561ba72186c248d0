package provider;

/**
 * Hands out a service that may only become available later; get() returns null until then.
 */
public interface ServiceProvider<T> {
    T get();
}
