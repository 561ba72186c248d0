/*
 * Runs the splash activity, lets six seconds of main-looper time pass so that it starts
 * MainActivity, then builds MainActivity from the intent it captured. Once the home grid has
 * items, the test waits one more second of real time, draws the window's decor view into a bitmap
 * of the same size and writes it as PNG. NATIVE graphics mode is what makes the drawing produce
 * real pixels.
 */
package gray.anime.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import gray.anime.wallpaper.activities.FirstScreenActivity;
import gray.anime.wallpaper.activities.MainActivity;

/**
 * The README's start: runs the app in Robolectric from its launcher activity and saves a picture
 * of Home to target/start.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        FirstScreenActivity splash = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The intent the splash fired is reused, so any extras it set reach MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView grid = main.findViewById(R.id.rvFragment);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // The real sleep gives work on other threads time to post its results, which the following
        // wait then lets run.
        Thread.sleep(1000);
        waitFor(() -> true);
        View root = main.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if target does not exist,
        // opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }
}
