/*
 * Plain stand-in for the Google Play services client base (the sign-in / credentials service is
 * not rebuilt): it keeps what the client is built with and declares what a client must supply to
 * bind to its service.
 */
package common;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class GmsClient {

    protected final Context context;
    protected final Looper looper;
    protected final int serviceId;
    protected final ClientSettings clientSettings;
    protected final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    protected final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;

    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    protected abstract Bundle getGetServiceRequestExtraArgs();

    public abstract int getMinApkVersion();

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();

    protected abstract IInterface createServiceInterface(IBinder binder);
}
