/*
 * Runs the main screen: it measures the display, hosts the navigation graph and the banner ad, and
 * offers public entry points for downloading, sharing and setting wallpapers, for interstitial ads
 * and dialogs, and for analytics. onCreate records the screen size into screenInfo.
 * setupComponents then starts consent, remote-config defaults, ads and the download broadcast
 * receiver, and initializeData fetches remote config and restores the chosen image size. Download,
 * share and set-wallpaper requests go out to helper singletons; downloadReceiver reacts to the
 * resulting broadcasts by cropping with UCrop, sharing or toasting, and cropped images go to
 * WallpaperManager, with the system chooser used when that throws. Dialog and ad outcomes reach
 * callers through callback fields that each new request overwrites.
 */
package gray.anime.wallpaper.activities;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import callback.ResultCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import compat.InsetsHelper;
import model.HistoryModel;
import app.databinding.ActivityMainBinding;
import enums.DialogResult;
import common.DownloadCallback;
import enums.ImageSizeMode;
import enums.WallpaperTarget;
import gray.anime.wallpaper.AppExecutors;
import gray.anime.wallpaper.R;
import model.ImageSizeConfig;
import model.ScreenInfo;
import app.remote.ResizeTypeStore;
import app.wallpaper.ImageListHelper;
import app.wallpaper.Logger;
import app.wallpaper.PermissionChecker;
import app.wallpaper.ShareHelper;
import app.wallpaper.StoreOpener;
import app.wallpaper.StringUtils;
import app.wallpaper.UrlUtils;
import app.wallpaper.ValueCache;
import app.wallpaper.WallpaperDownloader;
import app.wallpaper.WallpaperSaver;
import app.wallpaper.WallpaperStore;
import viewmodel.HistoryViewModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity {

    private final AppExecutors executors = new AppExecutors();
    /**
     * Launchers are registered in field initializers because registerForActivityResult must run
     * before the activity reaches STARTED. This one returns from the system "set as" chooser to
     * onSetWallpaperResult.
     */
    private final ActivityResultLauncher<Intent> chooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSetWallpaperResult);
    /**
     * Remote-config key for the newest version number. checkAppVersion compares it against 16,
     * which is also its default in setRemoteConfigDefaults, so the update dialog appears only once
     * the server publishes a larger value.
     */
    private static final String version_server_key = "version_server_gray_anime_wallpaper";
    /**
     * Remote-config keys for image size variants; setRemoteConfigDefaults gives each a default
     * string that a fetched value may replace.
     */
    private static final String image_medium_500 = "image_medium_500";
    private static final String image_medium_640 = "image_medium_640";
    private static final String image_medium_800 = "image_medium_800";
    private static final String image_large_1024 = "image_large_1024";
    private static final String image_large_original = "image_original";
    private static final String image_small_320 = "image_small_320";
    /**
     * Remote-config key naming a package; a non-blank value that differs from PACKAGE_NAME makes
     * checkAppVersion show the closed-app dialog.
     */
    private static final String package_gray_anime_wallpaper = "package_gray_anime_wallpaper";
    /**
     * Used for the FileProvider authority PACKAGE_NAME + ".provider" in onCropResult and as the
     * package that checkAppVersion compares against.
     */
    private static final String PACKAGE_NAME = "gray.anime.wallpaper";
    /**
     * Broadcast actions handled by downloadReceiver, all four registered together in
     * setupComponents with RECEIVER_NOT_EXPORTED.
     */
    private static final String ACTION_DOWNLOAD_STARTED = "gray.anime.wallpapercl1";
    private static final String ACTION_DOWNLOAD_FAILED = "gray.anime.wallpapercl2";
    private static final String ACTION_SAVED_TO_FILES = "gray.anime.wallpaperImage_DM_FileDir_Utils";
    private static final String ACTION_SAVED_TO_PICTURES = "gray.anime.wallpaperImage_DM_PublicDir_Utils";
    /**
     * Extra carrying the status text shown for ACTION_DOWNLOAD_FAILED; the progress bar stays
     * visible next to it.
     */
    private static final String EXTRA_ERROR_MESSAGE = "dm_2";
    /**
     * Callback of the most recent confirm dialog; a new showConfirmDialog call replaces it, so
     * buttons of an older dialog still open then report to the newer caller.
     */
    private ResultCallback<DialogResult> dialogCallback;
    /**
     * Null until restoreSelectedItem or selectImageSizeMode finds a non-empty size list.
     */
    private ImageSizeConfig selectedItem;
    private ActivityMainBinding binding;
    private ResultCallback<WallpaperTarget> wallpaperTargetCallback;
    /**
     * Read by applyWallpaper; requestSetWallpaper overwrites it for each request, and home plus
     * lock is the starting value.
     */
    private WallpaperTarget wallpaperTarget = WallpaperTarget.KEY_HOME_AND_LOCK_SCREEN;
    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCropResult);
    /**
     * Continues each download through its broadcasts: start and failure drive the loading layout,
     * and a file saved to app storage is routed by the action recorded in WallpaperStore to
     * cropping or sharing. UI updates are skipped once the activity is destroyed.
     */
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            final String action = intent.getAction();
            if (action == null || action.isEmpty()) return;
            switch (action) {
                case ACTION_DOWNLOAD_STARTED:
                    if (!isDestroyed()) {
                        setStatusText(getString(R.string.str_downloading));
                        setProgressVisible(true);
                    }
                    return;
                case ACTION_DOWNLOAD_FAILED:
                    if (!isDestroyed()) {
                        final String statusMessage = intent.getStringExtra(EXTRA_ERROR_MESSAGE);
                        setProgressVisible(true);
                        setStatusText(statusMessage);
                    }
                    return;
                case ACTION_SAVED_TO_FILES:
                    // Without a saved path nothing happens, and the progress bar keeps its current
                    // state.
                    final String savedPath = intent.getStringExtra("VALUE_STR_PATH_FILE_DOWNLOAD_COMPLETED");
                    if (savedPath == null || savedPath.isEmpty())
                        return;
                    final DownloadCallback downloadAction = WallpaperStore.getInstance().getDownloadAction();
                    if (downloadAction != null) {
                        if (downloadAction == DownloadCallback.KEY_SET_WALLPAPER_CLICKED) {
                            // The saved file becomes a content URI under packageName + ".provider"
                            // before cropping; FileProvider throws IllegalArgumentException when
                            // the path lies outside the provider's configured roots.
                            final Uri file = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(savedPath));
                            if (file != null) {
                                startCrop(file);
                            } else {
                                if (!isDestroyed()) {
                                    setProgressVisible(true);
                                    setStatusText(getString(R.string.str_download_failed));
                                }
                                return;
                            }
                        } else if (downloadAction == DownloadCallback.KEY_SHARE_CLICKED) {
                            if (!isDestroyed()) {
                                ShareHelper.getInstance().shareUri(MainActivity.this, Uri.parse(savedPath), getString(R.string.str_share_image));
                            }
                        }
                    }
                    // Reached for every recorded action except a null provider URI, which returns
                    // early with the progress bar shown.
                    if (!isDestroyed()) {
                        setProgressVisible(false);
                    }
                    return;
                case ACTION_SAVED_TO_PICTURES:
                    // Only the KEY_DOWNLOAD_CLICKED action gets a success toast; the progress bar
                    // is hidden whatever the action.
                    final DownloadCallback wallpaper = WallpaperStore.getInstance().getDownloadAction();
                    if (wallpaper == DownloadCallback.KEY_DOWNLOAD_CLICKED) {
                        if (!isDestroyed()) {
                            showMessage(getString(R.string.str_download_successful));
                        }
                    }
                    if (!isDestroyed()) {
                        setProgressVisible(false);
                    }
                default:
                    break;
            }
        }
    };

    private ConsentInformation consentInformation;
    /**
     * Package-private and null until onCreate fills it; getAdSize falls back to DisplayMetrics
     * while it is null.
     */
    ScreenInfo screenInfo;
    /**
     * Requests storage or media permissions for requestDownload and then downloads pendingUrl,
     * which is read when the result arrives, so it must be set before launching.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<>() {
                // Reset on every result. Entries with a null value are skipped instead of counting
                // as denials, and an empty result counts as all granted.
                boolean allGranted = true;

                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    allGranted = true;
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        if (entry.getValue() == null) continue;
                        if (!entry.getValue()) allGranted = false;
                    }
                    if (allGranted) {
                        startDownload(pendingUrl);
                    } else {
                        showPermissionDeniedDialog();
                    }
                }
            });
    /**
     * Last URL passed to requestDownload, requestSetWallpaper or requestShare; only the permission
     * callback reads it.
     */
    private String pendingUrl = "";

    /**
     * Opens UCrop on the downloaded image with three aspect presets built from the screen size;
     * the result comes back to onCropResult. For a 1080x2400 screen the presets are 1080:2400,
     * 1296:2400 (width plus a fifth) and 1440:2400 (width plus a third), and the output is capped
     * at 1440x2400.
     */
    private void startCrop(Uri uri) {
        if (uri == null) return;
        final UCrop.Options options = new UCrop.Options();
        // The 9:16 ratio and width 1000 apply only when getResources returns null, and then no
        // maximum result size is set.
        float width = 9;
        float height = 16;
        int maxWidth = 1000;
        if (getResources() != null) {
            final ScreenInfo screenInfo = getScreenInfo();
            width = screenInfo.getWidth();
            height = screenInfo.getHeight();
            maxWidth = (int) (width + width / 3);
            options.withMaxResultSize(maxWidth, (int) height);
        }
        options.setAspectRatioOptions(0, new AspectRatio(
                        "Default",
                        width,
                        height
                ),
                new AspectRatio(
                        "Size 2",
                        width + width / 5,
                        height
                ),
                new AspectRatio(
                        "Size 3",
                        maxWidth,
                        height
                )
        );
        // The crop is written to temp.<extension> in the cache directory, so each crop replaces
        // the previous one with the same extension.
        final String extension = UrlUtils.getInstance().getExtension(this, uri.getPath());
        final Intent intent = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "temp." + extension)))
                .withOptions(options).getIntent(this);
        cropLauncher.launch(intent);
    }

    /**
     * Used when WallpaperManager cannot apply the image: lets the user pick an app that accepts
     * ACTION_ATTACH_DATA for the image.
     */
    private void openSetAsChooser(final Uri uri) {
        if (uri == null) return;
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("mimeType", "image/*");
        final Intent setAs = Intent.createChooser(intent, getString(R.string.str_set_as_wallpaper));
        // Every activity that resolves the chooser is granted read and write access to the URI,
        // since a provider content URI is unreadable to other apps without a grant.
        final List<ResolveInfo> resList = getPackageManager().queryIntentActivities(setAs, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resList) {
            final String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The outcome arrives at onSetWallpaperResult, which toasts only on RESULT_OK.
        chooserLauncher.launch(setAs);
    }

    /**
     * Applies the cropped image directly, first suggesting wallpaper dimensions from the crop
     * size; the target stored by requestSetWallpaper picks home, lock or both screens.
     */
    private void applyWallpaper(Uri uri, int fileWidth, int fileHeight) {
        if (uri == null) return;
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        if (wallpaperManager != null) {
            // The stream is closed once the wallpaper is set, or when setting it fails.
            try (InputStream stream = getContentResolver().openInputStream(uri)) {
                if (getContentResolver() != null) {
                    setWallpaperDimensions(wallpaperManager, fileWidth, fileHeight);
                    // Per-screen flags need API 24; older devices ignore the target and use
                    // setStream(stream).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (WallpaperTarget.KEY_HOME_SCREEN == wallpaperTarget) {
                            // A null crop hint applies the whole image, and true allows the
                            // wallpaper to be backed up.
                            wallpaperManager.setStream(stream, null, true, WallpaperManager.FLAG_SYSTEM);
                        } else if (WallpaperTarget.KEY_LOCK_SCREEN == wallpaperTarget) {
                            wallpaperManager.setStream(stream, null, true, WallpaperManager.FLAG_LOCK);
                        } else {
                            wallpaperManager.setStream(stream);
                        }
                    } else {
                        wallpaperManager.setStream(stream);
                    }
                    showMessage(getString(R.string.str_wallpaper_updated));
                }
            } catch (IOException | SecurityException ignored) {
                openSetAsChooser(uri);
            }
        }
    }

    private void fetchRemoteConfig() {
        // A failed fetch reaches onFetchFailed once, through the completion listener.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(this::onRemoteConfigFetched);
    }

    /**
     * Runs only after a successful fetch. Example: a server value of 17 shows the update dialog
     * while the default 16 does not; the package check runs regardless, so both dialogs can
     * appear.
     */
    private void checkAppVersion() {
        final int serverVersion = (int) FirebaseRemoteConfig.getInstance().getLong(version_server_key);
        if (serverVersion > 16) {
            showUpdateDialog();
        }
        final String packageName = FirebaseRemoteConfig.getInstance().getString(package_gray_anime_wallpaper);
        if (StringUtils.getInstance().isNotBlank(packageName)) {
            if (!packageName.equals(PACKAGE_NAME)) {
                showAppClosedDialog(packageName);
            }
        }
    }

    /**
     * Shows a cancelable two-button dialog and reports the tapped button through dialogCallback. A
     * blank title or negativeLabel skips the dialog and reports KEY_CANCEL at once, while a blank
     * message is allowed. Cancelling with back or an outside touch reports nothing.
     */
    private void showConfirmDialog(String title, String message, final String negativeLabel, final String positiveLabel, final ResultCallback<DialogResult> callback) {
        if (isFinishing() || callback == null) return;
        dialogCallback = callback;
        if (!StringUtils.getInstance().isNotBlank(title) || !StringUtils.getInstance().isNotBlank(negativeLabel)) {
            notifyDialogResult(DialogResult.KEY_CANCEL);
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        // The button labelled negativeLabel is wired to onDialogPositive, and positiveLabel to
        // onDialogNegative. The label-to-result mapping depends on this crossing.
        builder.setPositiveButton(negativeLabel, this::onDialogPositive);
        builder.setNegativeButton(positiveLabel, this::onDialogNegative);
        builder.show();
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. Example: 1080 px at
     * density 2.75 gives 392 dp after truncation.
     */
    private AdSize getAdSize() {
        float width;
        float density;
        if (screenInfo == null) {
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            width = displayMetrics.widthPixels;
            density = displayMetrics.density;
        } else {
            width = screenInfo.getWidth();
            density = screenInfo.getDensity();
        }
        final int adWidth = (int) (width / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Shown when any requested permission is denied; its only button opens the app's system
     * settings page.
     */
    private void showPermissionDeniedDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.str_allows_access_to_photos_vvv));
        builder.setPositiveButton(getString(R.string.str_settings), this::openAppSettings);
        builder.show();
    }

    /**
     * Not cancelable, so the only way out is the button, which opens the store page and finishes
     * the activity.
     */
    private void showUpdateDialog() {
        if (isFinishing()) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.str_version_update));
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.str_this_app_new_version_vv));
        builder.setPositiveButton(getString(R.string.str_update), this::onUpdateConfirmed);
        builder.show();
    }

    /**
     * Not cancelable; the button opens the store listing for the package named by remote config
     * and finishes this activity.
     */
    private void showAppClosedDialog(final String packageName) {
        if (isFinishing()) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.str_this_app_is_closed));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.str_download), (dialogInterface, i) -> onAppClosedDownload(packageName, dialogInterface, i));
        builder.show();
    }

    /**
     * Starts the consent chain: the info update leads to onConsentInfoUpdated, which loads the
     * form only when one is available.
     */
    private void loadConsentForm() {
        if (isFinishing()) return;
        ConsentRequestParameters consentRequest = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, consentRequest, this::onConsentInfoUpdated,
                MainActivity::logConsentFormLoadError);

    }

    /**
     * Keeps the image's aspect ratio at full screen height; zero or negative sizes leave the
     * current suggestion untouched. Example: a 720x1200 crop on a 2400-pixel-high screen gives
     * ratio 2.0 and a suggested 1440x2400.
     */
    private void setWallpaperDimensions(final WallpaperManager wallpaperManager, int width, int height) {
        if (wallpaperManager == null) return;
        if (height > 0 && width > 0) {
            final int screenHeight = (int) getScreenInfo().getHeight();
            wallpaperManager.setWallpaperOffsetSteps(1, 1);
            // Scale the image width so that its height fills the screen height.
            final float ratio = screenHeight / ((float) height);
            final int screenWidth = (int) (ratio * width);
            wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
        }
    }

    /**
     * Registers defaults that FirebaseRemoteConfig serves until fetched values are activated. Its
     * own fetchAndActivate has no listener, so only the fetch from fetchRemoteConfig leads to the
     * refresh and version check.
     */
    private void setRemoteConfigDefaults() {
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        rc.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        Map<String, Object> remoteDefaults = new HashMap<>();
        // Matches the threshold in checkAppVersion, and the package default equals PACKAGE_NAME,
        // so the defaults alone open neither dialog.
        remoteDefaults.put(version_server_key, 16);
        remoteDefaults.put(package_gray_anime_wallpaper, PACKAGE_NAME);

        remoteDefaults.put(image_medium_800, "_c.");
        remoteDefaults.put(image_large_1024, "_b.");
        remoteDefaults.put(image_medium_640, "_z.");
        remoteDefaults.put(image_large_original, "original");
        remoteDefaults.put(image_small_320, "_n.");
        remoteDefaults.put(image_medium_500, ".");
        rc.setDefaultsAsync(remoteDefaults);
        rc.fetchAndActivate();
    }

    /**
     * Loads one interstitial into interstitialAd. The ad is single-use: dismissing it or failing
     * to show it clears the field, and nothing here reloads it until showInterstitialAd finds it
     * empty.
     */
    private void loadInterstitialAd() {
        if (isFinishing()) return;
        InterstitialAd.load(this, getString(R.string.str_ads_interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        MainActivity.this.interstitialAd = interstitialAd;
                        MainActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MainActivity.this.interstitialAd = null;
                                notifyAdClosed();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                MainActivity.this.interstitialAd = null;
                                // Goes through notifyAdResult, so a waiting caller hears an error
                                // instead of a close.
                                notifyAdResult(adError.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only a caller still waiting in adCallback hears this load failure.
                        interstitialAd = null;
                        notifyAdResult(loadAdError.getMessage());
                    }
                });
    }

    /**
     * Completion listener of fetchRemoteConfig; on success WallpaperStore.refresh runs before the
     * version and package checks.
     */
    private void onRemoteConfigFetched(final Task<Boolean> task) {
        if (task.isSuccessful()) {
            WallpaperStore.getInstance().refresh();
            checkAppVersion();
        } else {
            onFetchTaskFailed(task);
        }
    }

    /**
     * Reloads the form after each dismissal, so it is shown again for as long as the consent
     * status stays REQUIRED; the form error is not used.
     */
    private void onConsentFormDismissed(FormError formError) {
        requestConsentInfo();
    }

    /**
     * A loaded form is shown only while consent is REQUIRED; otherwise the chain stops here.
     */
    private void showConsentFormIfRequired(ConsentForm consentForm) {
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(this, this::onConsentFormDismissed);
        }
    }

    private static void logConsentInfoError(FormError formError) {
        Logger.getInstance().log("formError" + formError.getMessage());
    }

    /**
     * The chooser path reports success only on RESULT_OK; other results are silent.
     */
    private void onSetWallpaperResult(final ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            showMessage(getString(R.string.str_wallpaper_updated));
        }
    }

    /**
     * Takes the UCrop output file, wraps it in a provider URI and applies it with the crop's pixel
     * size. A cancelled crop does nothing, and missing result data shows the download-failed
     * message.
     */
    private void onCropResult(final ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            final Intent intent = result.getData();
            if (intent == null) {
                showMessage(getString(R.string.str_download_failed));
                return;
            }
            final Uri uri = UCrop.getOutput(intent);
            final int cropWidth = UCrop.getOutputImageWidth(intent);
            final int cropHeight = UCrop.getOutputImageHeight(intent);
            if (uri != null) {
                if (uri.getPath() != null) {
                    final Uri cropUri = FileProvider.getUriForFile(
                            this, PACKAGE_NAME + ".provider", new File(uri.getPath()));
                    applyWallpaper(cropUri, cropWidth, cropHeight);
                }
            }
        }
    }

    /**
     * Confirm-dialog handlers are ignored while finishing, and then the dialog is not dismissed
     * either.
     */
    private void onDialogPositive(DialogInterface dialogInterface, int i) {
        if (isFinishing()) return;
        dialogInterface.dismiss();
        notifyDialogResult(DialogResult.KEY_POSITIVE_BUTTON);
    }

    private void onDialogNegative(DialogInterface dialogInterface, int i) {
        if (isFinishing()) return;
        dialogInterface.dismiss();
        notifyDialogResult(DialogResult.KEY_NEGATIVE_BUTTON);
    }

    /**
     * Each target-dialog handler turns one button into a WallpaperTarget for
     * wallpaperTargetCallback.
     */
    private void onLockScreenChosen(DialogInterface dialogInterface, int i) {
        if (isFinishing()) return;
        dialogInterface.dismiss();
        notifyTargetChosen(WallpaperTarget.KEY_LOCK_SCREEN);
    }

    private void onHomeAndLockChosen(DialogInterface dialogInterface, int i) {
        if (isFinishing()) return;
        dialogInterface.dismiss();
        notifyTargetChosen(WallpaperTarget.KEY_HOME_AND_LOCK_SCREEN);
    }

    private void onHomeScreenChosen(DialogInterface dialogInterface, int i) {
        if (isFinishing()) return;
        dialogInterface.dismiss();
        notifyTargetChosen(WallpaperTarget.KEY_HOME_SCREEN);
    }

    /**
     * Opens this package's details page in system settings, where the denied permissions can be
     * granted.
     */
    private void openAppSettings(DialogInterface dialogInterface, int i) {
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Uri uri = Uri.fromParts("package", "gray.anime.wallpaper", null);
        intent.setData(uri);
        startActivity(intent);
        dialogInterface.dismiss();
    }

    private void onUpdateConfirmed(DialogInterface dialogInterface, int i) {
        if (isFinishing()) return;
        StoreOpener.getInstance().openStorePage(this);
        dialogInterface.dismiss();
        finish();
    }

    /**
     * The package comes from remote config; nullToEmpty turns a null name into an empty string
     * before the store is opened.
     */
    private void onAppClosedDownload(String packageName, DialogInterface dialogInterface, int i) {
        if (isFinishing()) return;
        StoreOpener.getInstance().openStore(MainActivity.this, StringUtils.getInstance().nullToEmpty(packageName));
        dialogInterface.dismiss();
        finish();
    }

    private void showToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The form is loaded only when one is available; the consent status itself is checked later in
     * showConsentFormIfRequired.
     */
    private void onConsentInfoUpdated() {
        Logger.getInstance().log("onConsentInfoUpdateSuccess");
        if (consentInformation.isConsentFormAvailable()) {
            requestConsentInfo();
        }
    }

    private static void logConsentFormLoadError(final FormError formError) {
        Logger.getInstance().log("formError" + formError.getMessage());
    }

    /**
     * Builds a new banner, replaces whatever the container held and loads it at the adaptive size;
     * setupComponents posts it on the container. The AdView stays in bannerAd for pause, resume
     * and destroy.
     */
    private void loadBannerAd() {
        if (isFinishing()) return;
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.str_ads_banner));
        if (binding == null) return;
        binding.adContainerView.removeAllViews();
        binding.adContainerView.addView(bannerAd);
        bannerAd.setAdSize(getAdSize());
        bannerAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Both notify helpers keep their callback, so another tap on a later dialog reports to the
     * same caller again.
     */
    private void notifyDialogResult(DialogResult result) {
        if (result != null && dialogCallback != null) {
            dialogCallback.onSuccess(result);
        }
    }

    private void notifyTargetChosen(WallpaperTarget target) {
        if (target != null && wallpaperTargetCallback != null) {
            wallpaperTargetCallback.onSuccess(target);
        }
    }

    /**
     * Persists the given index first, then reads it back and clamps it. Example: with six sizes
     * and a stored 9, the index becomes 6 / 2 - 1 = 2, which is saved and selected. An empty list
     * leaves selectedItem unchanged.
     */
    private void restoreSelectedItem(int position) {
        ResizeTypeStore.getInstance(this).setResizeType(position);
        List<ImageSizeConfig> list = ImageListHelper.getInstance().getImageSizes();
        if (!list.isEmpty()) {
            position = ResizeTypeStore.getInstance(this).getResizeType();
            if (list.size() <= position || position < 0) {
                position = list.size() / 2 - 1;
                ResizeTypeStore.getInstance(this).setResizeType(position);
            }
            selectedItem = list.get(position);
        }
    }

    /**
     * Blank URLs are dropped; the receiver's ACTION_SAVED_TO_PICTURES branch handles the
     * KEY_DOWNLOAD_CLICKED result.
     */
    private void startDownload(String url) {
        if (!StringUtils.getInstance().isNotBlank(url)) return;
        WallpaperSaver.getInstance().download(getApplicationContext(), url, DownloadCallback.KEY_DOWNLOAD_CLICKED);
    }

    /**
     * Releases what setupComponents created and clears the shared ValueCache and WallpaperStore
     * singletons.
     */
    protected void cleanup() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (downloadReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that was never
                // registered, as when setupComponents returned early without a binding; the catch
                // absorbs that.
                unregisterReceiver(downloadReceiver);
            } catch (Exception ignored) {
            }
        }
        ValueCache.getInstance().clear();
        WallpaperStore.getInstance().clear();
        interstitialAd = null;
    }

    /**
     * Both loading-layout setters do nothing before the binding exists or after destruction, so
     * late broadcasts never touch released views.
     */
    public void setStatusText(final String text) {
        if (binding == null || isDestroyed()) return;
        binding.loadingLayout.statusText.setText(String.format("%s", text));
    }

    public void setProgressVisible(final boolean visible) {
        if (binding == null || isDestroyed()) return;
        binding.loadingLayout.progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Stores the caller for exactly one result: onSuccess(TRUE) when a shown ad is dismissed,
     * onError otherwise. With no loaded ad it starts a load and reports "empty" at once, so the
     * caller goes on without waiting.
     */
    public void showInterstitialAd(final ResultCallback<Boolean> callback) {
        if (callback == null) return;
        adCallback = callback;
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            loadInterstitialAd();
            notifyAdResult("empty");
        }
    }

    /**
     * Passes str_no as negativeLabel and str_yes as positiveLabel; with the crossing in
     * showConfirmDialog, tapping No reports KEY_POSITIVE_BUTTON and Yes reports
     * KEY_NEGATIVE_BUTTON.
     */
    public void showFeedbackDialog(final ResultCallback<DialogResult> callback) {
        if (!isFinishing() && callback != null) {
            showConfirmDialog(getString(R.string.str_feedback), getString(R.string.str_we_love_vvv), getString(R.string.str_no), getString(R.string.str_yes), callback);
        }
    }

    /**
     * Same label order as showFeedbackDialog, so the same button-to-result mapping applies.
     */
    public void showRateDialog(final ResultCallback<DialogResult> callback) {
        if (!isFinishing() && callback != null) {
            showConfirmDialog(getString(R.string.str_rate_us), getString(R.string.str_rate_us_if_vvv), getString(R.string.str_no), getString(R.string.str_yes), callback);
        }
    }

    /**
     * The three buttons map to home, lock, and home plus lock; the choice goes only to the
     * callback, and requestSetWallpaper is where a target takes effect.
     */
    public void showWallpaperTargetDialog(final ResultCallback<WallpaperTarget> callback) {
        if (isFinishing() || callback == null) return;
        wallpaperTargetCallback = callback;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.str_set_wallpaper_for));
        builder.setPositiveButton(getString(R.string.str_home_screen), this::onHomeScreenChosen);
        builder.setNegativeButton(getString(R.string.str_lock_screen), this::onLockScreenChosen);
        builder.setNeutralButton(getString(R.string.str_home_and_lock_screen), this::onHomeAndLockChosen);
        builder.show();
    }

    public ImageSizeConfig getSelectedItem() {
        return selectedItem;
    }

    public ScreenInfo getScreenInfo() {
        return screenInfo;
    }

    /**
     * Negative stored values become 0, and 0 is also returned before onCreate runs.
     */
    public int getStatusBarHeight() {
        if (screenInfo == null) return 0;
        return Math.max(screenInfo.getStatusBarHeight(), 0);
    }

    /**
     * Reports only failures with a non-blank message; null throwables and blank messages are
     * dropped.
     */
    public void onCallFailed(final Throwable throwable) {
        if (isFinishing()) return;
        if (throwable != null) {
            if (StringUtils.getInstance().isNotBlank(throwable.getMessage())) {
                Logger.getInstance().reportError("Call failed:" + throwable.getMessage());
            }
        }
    }

    /**
     * Blank messages are dropped; the toast is posted through executors.mainThread().
     */
    public void showMessage(final String message) {
        if (isFinishing()) return;
        if (!StringUtils.getInstance().isNotBlank(message)) return;
        executors.mainThread().execute(() -> showToast(message));
    }

    /**
     * Shows the reopen hint and reports the error only when the exception has a non-blank message.
     */
    public void onFetchFailed(final Exception exception) {
        if (isFinishing()) return;
        if (exception != null)
            if (StringUtils.getInstance().isNotBlank(exception.getMessage())) {
                showMessage(getString(R.string.str_please_open_app_again));
                Logger.getInstance().reportError("Fetch failed:" + exception.getMessage());
            }
    }

    public void onFetchTaskFailed(final Task<Boolean> task) {
        if (isFinishing()) return;
        if (task != null)
            if (task.getException() != null) {
                onFetchFailed(task.getException());
            }
    }

    private InterstitialAd interstitialAd;

    /**
     * Consent and remote-config defaults start even without a binding, but then ads and the
     * download receiver are skipped.
     */
    void setupComponents() {
        loadConsentForm();
        setRemoteConfigDefaults();
        if (binding == null) return;
        binding.adContainerView.post(this::loadBannerAd);
        loadInterstitialAd();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DOWNLOAD_FAILED);
        filter.addAction(ACTION_DOWNLOAD_STARTED);
        filter.addAction(ACTION_SAVED_TO_FILES);
        filter.addAction(ACTION_SAVED_TO_PICTURES);
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions.
        ContextCompat.registerReceiver(this, downloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * ViewModelProvider(this) returns the activity-scoped HistoryViewModel, the same instance any
     * fragment gets through the activity scope.
     */
    public void addToHistory(final HistoryModel model) {
        if (model == null) return;
        HistoryViewModel historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        historyViewModel.addHistory(model);

    }

    /**
     * Runs after setupComponents, so the remote-config defaults are registered before this fetch.
     */
    protected void initializeData() {
        fetchRemoteConfig();
        restoreSelectedItem(ResizeTypeStore.getInstance(this).getResizeType());
    }

    /**
     * Each call loads the consent form anew and hands it to showConsentFormIfRequired; errors are
     * only logged.
     */
    public void requestConsentInfo() {
        UserMessagingPlatform.loadConsentForm(this, this::showConsentFormIfRequired,
                MainActivity::logConsentInfoError);
    }


    /**
     * Screen metrics are measured before super.onCreate so screenInfo exists before restored
     * fragments are created, and the theme is set before super.onCreate so it applies to the
     * inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        screenInfo = new ScreenInfo();
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenInfo.setDensity(metrics.density);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            final Rect bounds = windowMetrics.getBounds();
            // On API 30 and later the window bounds give width and height, and the top system-bar
            // inset is taken as the status bar height.
            final Insets insets = InsetsHelper.getInsets(windowMetrics.getWindowInsets(), WindowInsets.Type.systemBars());
            screenInfo.setWidth(bounds.width());
            screenInfo.setHeight(bounds.height());
            screenInfo.setStatusBarHeight(insets.top);
        } else {
            // Before API 30, getRealMetrics overwrites metrics, so the app-area height is saved
            // first, and the height ends as the larger of the two. Example: 2200 app height and
            // 2400 real height give 2200 + 200 = 2400.
            final int pHeight = metrics.heightPixels;
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int minHeight = pHeight;
            int lastHeight = metrics.heightPixels;
            if (lastHeight > pHeight) {
                minHeight += lastHeight - pHeight;
            }
            screenInfo.setHeight(minHeight);
            // The status bar height comes from the platform dimension resource, only when that
            // resource exists.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                screenInfo.setStatusBarHeight(getResources().getDimensionPixelSize(resourceId));
            }
            screenInfo.setWidth(metrics.widthPixels);
        }
        Logger.getInstance().log("size:" + screenInfo.getWidth() + "_" + screenInfo.getHeight());
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupComponents();
        initializeData();
    }

    @Override
    protected void onDestroy() {
        Logger.getInstance().log("Destroy Activity: " + this.getClass().getSimpleName());
        cleanup();
        super.onDestroy();
    }

    /**
     * The banner pauses and resumes with the activity.
     */
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is handled by the NavController of nav_main_fragment.
        return Navigation.findNavController(this, R.id.nav_main_fragment).navigateUp();
    }

    /**
     * Stores the URL before the check, because the permission result reads pendingUrl instead of
     * this argument.
     */
    public void requestDownload(final String url) {
        pendingUrl = url;
        checkStoragePermission(url);
    }

    /**
     * Picks permissions by API level: write and read storage up to API 28, read storage for 29 to
     * 32, and media images and video from 33. The download starts at once when PermissionChecker
     * reports no request is needed, otherwise only after all are granted.
     */
    private void checkStoragePermission(final String url) {
        String[] permissions;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        if (PermissionChecker.getInstance().shouldRequest(this, permissions)) {
            permissionLauncher.launch(permissions);
        } else {
            startDownload(url);
        }
    }

    /**
     * The target is stored for applyWallpaper, then the file is downloaded with
     * KEY_SET_WALLPAPER_CLICKED, which downloadReceiver uses to send the saved file to startCrop.
     */
    public void requestSetWallpaper(final String url, final WallpaperTarget target) {
        if (!StringUtils.getInstance().isNotBlank(url)) return;
        pendingUrl = url;
        wallpaperTarget = target;
        WallpaperDownloader.getInstance().download(getApplicationContext(), url, DownloadCallback.KEY_SET_WALLPAPER_CLICKED);
    }

    /**
     * Downloads with KEY_SHARE_CLICKED, which downloadReceiver uses to share the saved path.
     */
    public void requestShare(final String url) {
        if (StringUtils.getInstance().isNotBlank(url)) {
            pendingUrl = url;
            WallpaperDownloader.getInstance().download(getApplicationContext(), url, DownloadCallback.KEY_SHARE_CLICKED);
        }
    }

    /**
     * Puts the same value under five parameters and logs it as three events.
     */
    void logSelectItemEvent(final String value) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, value);
        bundle.putString(FirebaseAnalytics.Param.CONTENT, value);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, value);
        bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, value);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, value);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public void logScreenView(final String name) {
        if (isFinishing()) return;
        logSelectItemEvent(name);
    }

    /**
     * Caller waiting on the current interstitial; cleared as soon as one result is delivered.
     */
    private ResultCallback<Boolean> adCallback;

    /**
     * Each callback hears one result: a later load failure does not repeat the caller's action.
     */
    void notifyAdResult(String error) {
        final ResultCallback<Boolean> callback = adCallback;
        adCallback = null;
        if (callback != null) {
            callback.onError(error);
        }
    }

    /**
     * Null until loadBannerAd runs; the lifecycle methods check for that.
     */
    private AdView bannerAd;

    /**
     * A null mode restores the stored index. When no item matches, the selection and the
     * stored index stay unchanged.
     */
    public void selectImageSizeMode(final ImageSizeMode mode) {
        if (mode == null) {
            restoreSelectedItem(ResizeTypeStore.getInstance(this).getResizeType());
            return;
        }
        final List<ImageSizeConfig> list = ImageListHelper.getInstance().getImageSizes();
        if (list.isEmpty()) return;
        int i = 0;
        // The first matching mode wins, and its list index is persisted so restoreSelectedItem
        // picks it again.
        for (ImageSizeConfig item : list) {
            if (item.getMode() == mode) {
                selectedItem = item;
                ResizeTypeStore.getInstance(this).setResizeType(i);
                break;
            }
            i++;
        }
    }

    /**
     * Called on dismissal; adCallback is cleared before the call, so the same caller is never
     * notified twice.
     */
    void notifyAdClosed() {
        final ResultCallback<Boolean> callback = adCallback;
        adCallback = null;
        if (callback != null) {
            callback.onSuccess(Boolean.TRUE);
        }
    }
}
