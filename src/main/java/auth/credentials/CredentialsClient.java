/*
 * Configures a Google Play services client that binds to the credentials service. The constructor
 * derives one options object carrying a new log session id. The overrides supply the service
 * descriptor, start action, minimum APK version and those options as extra bind arguments.
 */
package auth.credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import authapi.Auth;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class CredentialsClient extends GmsClient {

    private final Auth.AuthCredentialsOptions requestOptions;

    public CredentialsClient(final Context context, final Looper looper,  ClientSettings clientSettings, 
                    Auth.AuthCredentialsOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, 68, clientSettings, connectionCallbacks, connectionFailedListener);
    // Null options fall back to Auth.AuthCredentialsOptions.DEFAULT before the session id is
    // added.
    Auth.AuthCredentialsOptions option = options != null? options : Auth.AuthCredentialsOptions.DEFAULT;
    final Auth.AuthCredentialsOptions.Builder builder = new Auth.AuthCredentialsOptions.Builder(option);
    // Generated once here, so every bind of this client sends the same id.
    builder.setLogSessionId(LogSessionIds.generate());
    this.requestOptions = new Auth.AuthCredentialsOptions(builder);
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        return this.requestOptions.toBundle();
    }

    @Override
    public final int getMinApkVersion() {
        return 12800000;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    protected final IInterface createServiceInterface(final IBinder binder) {
        // A null binder yields no interface instead of a proxy around null.
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
        CredentialsServiceProxy serviceProxy;
        // queryLocalInterface returns the object attached under this descriptor when the service
        // lives in the same process; a Binder proxy is built only otherwise.
        if (queryLocalInterface instanceof CredentialsServiceProxy) {
            serviceProxy = (CredentialsServiceProxy)queryLocalInterface;
        }
        else {
            serviceProxy = new CredentialsServiceProxy(binder);
        }
        return serviceProxy;
    }
}
