/*
 * Stand-in for Google Play services' Preconditions: the argument checks the analytics connector
 * uses.
 */
package common;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
