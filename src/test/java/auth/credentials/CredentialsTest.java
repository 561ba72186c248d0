/*
 * Checks CredentialsClient and the binder helpers it builds on: every client puts a fresh log
 * session id into its service request arguments whatever its options hold, createServiceInterface
 * wraps a binder in a CredentialsServiceProxy, and a RemoteProxy reaches a StubBase only when both
 * use the same descriptor. The Robolectric runner supplies the application and the main looper the
 * client needs.
 */
package auth.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import authapi.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {

    /**
     * Connection callbacks that do nothing, since these tests never connect.
     */
    private static final GoogleApiClient.ConnectionCallbacks CALLBACKS = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(android.os.Bundle connectionHint) {
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }
    };

    /**
     * options may be null; the last argument is a result callback that ignores what it gets.
     */
    private static CredentialsClient client(Auth.AuthCredentialsOptions options) {
        return new CredentialsClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(),
                ClientSettings.createDefault(RuntimeEnvironment.getApplication()), options, CALLBACKS,
                result -> { });
    }

    @Test
    public void eachClientSendsAFreshLogSessionId() {
        Auth.AuthCredentialsOptions mine = new Auth.AuthCredentialsOptions(
                new Auth.AuthCredentialsOptions.Builder().setLogSessionId("mine"));
        // Given options whose log session id is "mine", the client still sends a different,
        // generated id.
        String first = client(mine).getGetServiceRequestExtraArgs().getString("log_session_id");
        String second = client(null).getGetServiceRequestExtraArgs().getString("log_session_id");
        assertNotNull(first);
        assertNotEquals("mine", first);
        // A client with null options sends another new id, so no two clients share one.
        assertNotEquals(first, second);
        // The options' own bundle still holds "mine", so the client did not overwrite it.
        assertEquals("mine", mine.toBundle().getString("log_session_id"));
    }

    @Test
    public void binderBecomesTheServiceProxy() {
        CredentialsClient client = client(null);
        // A null binder gives a null interface.
        assertNull(client.createServiceInterface(null));
        Binder binder = new Binder();
        assertTrue(client.createServiceInterface(binder) instanceof CredentialsServiceProxy);
        // The proxy wraps the very binder it was given.
        assertSame(binder, client.createServiceInterface(binder).asBinder());
    }

    /**
     * Stub that records the string it receives and answers with a reply holding no exception.
     */
    private static class EchoStub extends StubBase {
        String received;

        EchoStub() {
            super("test.IEcho");
        }

        @Override
        protected boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
            received = data.readString();
            reply.writeNoException();
            return true;
        }
    }

    private static class EchoProxy extends RemoteProxy {
        EchoProxy(Binder remote, String descriptor) {
            super(remote, descriptor);
        }

        /**
         * Writes the text into the request parcel and sends it as transaction code 1; the stub
         * reads it back with readString.
         */
        void send(String text) throws RemoteException {
            Parcel data = obtainRequestParcel();
            data.writeString(text);
            transactAndRecycle(1, data);
        }
    }

    @Test
    public void proxyReachesStubAndWrongTokenIsRefused() throws Exception {
        EchoStub stub = new EchoStub();
        // The stub is passed as the remote binder, so the call is handled in this process.
        new EchoProxy(stub, "test.IEcho").send("hello");
        assertEquals("hello", stub.received);

        // A proxy built with another descriptor is refused with SecurityException.
        assertThrows(SecurityException.class, () -> new EchoProxy(stub, "test.IOther").send("intruder"));
        // received still holds "hello", so the refused call never reached onTransactInternal.
        assertEquals("hello", stub.received);
    }
}
