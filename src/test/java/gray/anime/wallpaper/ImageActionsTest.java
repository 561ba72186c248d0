/*
 * Drives the image pager from the loaded Home screen through its four actions: download, refused
 * permission, set as lock-screen wallpaper, and share. openPager taps the second of the three Home
 * items and waits for the detail screen to show "1/2". Saving goes through FakeMediaProvider and
 * setting the wallpaper through RecordingWallpaperManager, and outgoing intents are read from the
 * activity's shadow. Native graphics mode makes the decoded bitmaps hold real pixels, so the test
 * can read their size and pixel values.
 */
package gray.anime.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.wallpaper.FakeMediaProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActionsTest extends ScreenTestBase {

    /**
     * Two permissions, which is why the refusal below returns two results.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    private void openPager() {
        tapItem(3, 1);
        awaitScreen(R.id.detailListImageHeightFragment);
        waitFor(() -> "1/2".equals(text(R.id.tvHeaderTitle)));
    }

    @Test
    public void downloadWithPermissionSavesAndSaysSo() throws Exception {
        // ROWS is static, so it is cleared here, which makes the saved image row 1.
        FakeMediaProvider.ROWS.clear();
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        openPager();
        tap(R.id.ivDownload);
        waitFor(() -> "Download successful".equals(ShadowToast.getTextOfLatestToast()));
        // The image is saved under the name of its "_b" variant.
        assertEquals("leaf_b.png", FakeMediaProvider.ROWS.get(1L).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The status text is hidden once the save succeeds.
        assertFalse(activity.findViewById(R.id.statusText).isShown());
    }

    @Test
    public void deniedPermissionOffersTheAppSettings() throws Exception {
        openPager();
        tap(R.id.ivDownload);
        ShadowActivity shadow = shadowOf(activity);
        // Waits until the permission request has been made before answering it as the system
        // would.
        waitFor(() -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Removes any activity already started, so the next one read comes from the dialog button.
        shadow.getNextStartedActivity();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper once so the work posted by the click runs.
        waitFor(() -> true);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opens on this app's package.
        assertEquals("package:gray.anime.wallpaper", settings.getDataString());
    }

    @Test
    @Config(shadows = RecordingWallpaperManager.class)
    public void lockScreenChoiceSetsTheCroppedImageWithTheLockFlag() throws Exception {
        // SET is static, so images from earlier tests are cleared.
        RecordingWallpaperManager.SET.clear();
        openPager();
        tap(R.id.tvSetWallpaper);
        // Waits until the dialog is showing; its negative button is then pressed, which this test
        // expects to choose the lock screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        ShadowActivity shadow = shadowOf(activity);
        Intent[] crop = new Intent[1];
        // Once a start for result has been recorded, the matching started intent is taken and
        // kept; until then crop[0] keeps its null. The one-element array lets the lambda assign
        // it.
        waitFor(() -> (crop[0] = shadow.getNextStartedActivityForResult() == null ? crop[0]
                : shadow.getNextStartedActivity()) != null);
        assertEquals(UCropActivity.class.getName(), crop[0].getComponent().getClassName());
        // The crop screen runs, and its result comes back as the system would hand it over.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop[0]).setup().get();
        // The crop screen finished with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Hands the crop result back to the activity as if the crop screen had returned it.
        shadow.receiveResult(crop[0], Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitFor(() -> "Wallpaper updated".equals(ShadowToast.getTextOfLatestToast()));

        android.graphics.Bitmap lock = RecordingWallpaperManager.SET.get(WallpaperManager.FLAG_LOCK);
        // The lock-screen image has the width that the crop reported.
        assertEquals(shadowOf(cropper).getResultIntent().getIntExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 0), lock.getWidth());
        // The top-left pixel must hold this ARGB value.
        assertEquals(0xFF43A047, lock.getPixel(0, 0));
        // The home screen wallpaper was never set.
        assertEquals(null, RecordingWallpaperManager.SET.get(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void shareHandsTheSavedFileToTheShareSheet() throws Exception {
        openPager();
        tap(R.id.ivShare);
        ShadowActivity shadow = shadowOf(activity);
        Intent[] chooser = new Intent[1];
        // Polls until the activity starts the chooser.
        waitFor(() -> (chooser[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image is passed as a content URI.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("file_data.png"));
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            // The shared bytes are exactly those of the served "_b" image.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/dataserver/data/img/leaf_b.png")), in.readAllBytes());
        }
    }
}
