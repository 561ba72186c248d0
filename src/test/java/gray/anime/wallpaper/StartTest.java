/*
 * Checks the splash screen's hand-off to MainActivity by advancing the main looper's clock instead
 * of waiting in real time. Right after setup no activity has been started, and six seconds of
 * looper time later the next started intent names MainActivity. The second case sets the
 * application's isShowingAd flag first: six seconds pass with no start, and only after the flag is
 * cleared and another six seconds pass does the intent appear.
 */
package gray.anime.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import gray.anime.wallpaper.activities.FirstScreenActivity;
import gray.anime.wallpaper.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensMainActivityAfterItsWait() {
        FirstScreenActivity splash = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        // Nothing may start before the wait has run.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashWaitsOutAnAdOnScreenThenOpensMainActivity() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The flag is set before the activity is built, so the splash sees it from its first
        // check.
        app.isShowingAd = true;
        FirstScreenActivity splash = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        app.isShowingAd = false;
        // No new call is made after the flag is cleared; the start must come from the splash
        // checking again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }
}
