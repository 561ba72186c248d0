/*
 * Runs RewardedAdLoadTask under Robolectric and checks its two failure paths. A load error must
 * reach the callback once the main looper has run. An IllegalStateException during loading must be
 * logged rather than thrown, and must not reach the callback.
 */
package ads.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdLoadTaskTest {

    /**
     * Collects every error passed to onAdFailedToLoad, so each test can count callback deliveries.
     */
    private final List<LoadAdError> failures = new ArrayList<>();
    private final RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            failures.add(error);
        }
    };

    @Test
    public void loadFailureReachesTheCallback() {
        new RewardedAdLoadTask(RuntimeEnvironment.getApplication(), "reward-unit",
                new AdRequest.Builder().build(), callback).run();
        // Runs the tasks posted to the main looper, so a failure callback delivered there has
        // arrived before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures.size());
        // In this environment the only failure expected is NO_FILL.
        assertEquals(LoadAdError.ERROR_CODE_NO_FILL, failures.get(0).getCode());
    }

    @Test
    public void illegalStateIsReportedNotThrown() {
        // The test expects run to return normally with this unit id, leaving exactly one
        // IllegalStateException logged under RewardedAd.load.
        new RewardedAdLoadTask(RuntimeEnvironment.getApplication(), "",
                new AdRequest.Builder().build(), callback).run();
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("RewardedAd.load");
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).throwable instanceof IllegalStateException);
        // The logged error must not also be reported as a load failure.
        assertTrue(failures.isEmpty());
    }
}
