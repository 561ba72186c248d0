/*
 * Declares no members, so every CredentialsCallbacks method keeps its interface default.
 */
package auth.credentials;

import credentialsapi.CredentialsCallbacks;

public final class NoOpCallbacks implements CredentialsCallbacks {}
