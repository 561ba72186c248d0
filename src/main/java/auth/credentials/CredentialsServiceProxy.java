package auth.credentials;

import android.os.IBinder;

/**
 * Client side of the credentials service interface, over the service's binder.
 */
public class CredentialsServiceProxy extends RemoteProxy {

    CredentialsServiceProxy(IBinder remote) {
        // The descriptor must equal the one the service side expects.
        super(remote, "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
    }
}
