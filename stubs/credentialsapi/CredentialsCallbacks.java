/*
 * Plain stand-in for the credentials service's callback interface (the sign-in service is not
 * rebuilt): every result is ignored unless a caller overrides it.
 */
package credentialsapi;

public interface CredentialsCallbacks {
    default void onStatusResult(int statusCode) {
    }
}
