/*
 * Checks the binder plumbing of SplitInstallServiceStub without a real service. asInterface
 * returns null for null, hands back a local stub unchanged and wraps any other binder in
 * SplitInstallServiceProxy. RemoteService plays the far end by reading the parcel in the service's
 * order: the interface token, the package name, a typed list of module bundles, a presence int
 * followed by the extras bundle, and then the callback binder. The second test calls startInstall
 * through the proxy and checks that it sent transaction code 2 as a one-way call with each
 * argument intact.
 */
package splitinstall.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplitInstallTest {

    /**
     * Must equal the token the proxy writes first, or enforceInterface throws.
     */
    private static final String DESCRIPTOR = "com.google.android.play.core.splitinstall.protocol.ISplitInstallService";

    /** A binder from another process: it reads what arrives in the order the service reads it. */
    private static class RemoteService extends Binder {
        int code;
        int flags;
        String packageName;
        List<Bundle> modules;
        Bundle extras;
        IBinder callback;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            this.flags = flags;
            data.enforceInterface(DESCRIPTOR);
            packageName = data.readString();
            modules = data.createTypedArrayList(Bundle.CREATOR);
            // A nonzero int marks a bundle that follows; zero means the extras were null.
            extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            callback = data.readStrongBinder();
            // Returning true reports the transaction as handled.
            return true;
        }
    }

    @Test
    public void asInterfaceWrapsBinders() {
        assertNull(SplitInstallServiceStub.asInterface(null));
        // A local stub answers for its own descriptor, so asInterface returns it as is.
        SplitInstallServiceStub local = new SplitInstallServiceStub() {
            @Override
            public void startInstall(String packageName, List moduleSpecs, Bundle callingExtras, SplitInstallCallback callback) {
            }
        };
        assertSame(local, SplitInstallServiceStub.asInterface(local));
        // A plain Binder has no local interface, so asInterface must wrap it in a proxy.
        RemoteService remote = new RemoteService();
        SplitInstallService service = SplitInstallServiceStub.asInterface(remote);
        assertTrue(service instanceof SplitInstallServiceProxy);
        assertSame(remote, service.asBinder());
    }

    @Test
    public void startInstallWritesItsArgumentsInOrderWithCode2() {
        RemoteService remote = new RemoteService();
        Bundle module = new Bundle();
        module.putString("module_name", "wallpapers");
        Bundle extras = new Bundle();
        extras.putInt("playcore_version_code", 11003);
        Binder callbackBinder = new Binder();
        // The lambda supplies the callback's binder, which the proxy writes as a strong binder.
        // Within one process, transact reaches onTransact before startInstall returns, so the
        // fields are filled for the checks below.
        SplitInstallServiceStub.asInterface(remote).startInstall("gray.anime.wallpaper",
                new ArrayList<>(Arrays.asList(module)), extras, () -> callbackBinder);

        assertEquals(2, remote.code);
        // FLAG_ONEWAY means the proxy does not wait for a reply.
        assertEquals(IBinder.FLAG_ONEWAY, remote.flags);
        assertEquals("gray.anime.wallpaper", remote.packageName);
        assertEquals("wallpapers", remote.modules.get(0).getString("module_name"));
        assertEquals(11003, remote.extras.getInt("playcore_version_code"));
        assertSame(callbackBinder, remote.callback);
    }
}
