/*
 * Starts loading one app-open ad when the process is created and keeps at most one loaded. The
 * flags isLoadingAd, isAdAvailable and isShowingAd gate the cycle: loadAd skips while a load runs
 * or an ad is ready, showAdIfAvailable shows the ready ad or reports completion at once, and
 * finishAd clears the ad and starts the next load.
 */
package gray.anime.wallpaper;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps one app-open ad for the splash screen and shows it when asked.
 */
public class MyApplication extends Application {

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public boolean isShowingAd = false;
    public boolean isAdAvailable = false;
    private boolean isLoadingAd = false;
    private AppOpenAd appOpenAd;

    @Override
    public void onCreate() {
        super.onCreate();
        loadAd();
    }

    private void loadAd() {
        // This guard stops repeated calls from onCreate, showAdIfAvailable and finishAd from
        // starting a second load.
        if (isLoadingAd || isAdAvailable) return;
        isLoadingAd = true;
        AppOpenAd.load(this, getString(R.string.str_ads_app_open), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        isAdAvailable = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load only clears isLoadingAd, so the next showAdIfAvailable
                        // without an ad starts another attempt.
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * Shows the ad when one is loaded; the listener runs once the ad is closed, or at once when
     * there is none. A new ad is loaded either way.
     */
    public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener listener) {
        // A call while an ad is on screen returns without invoking its listener; only the listener
        // of the showing ad runs when that ad closes.
        if (isShowingAd) return;
        if (!isAdAvailable) {
            listener.onShowAdComplete();
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                finishAd(listener);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                finishAd(listener);
            }
        });
        // isShowingAd is set before show, so calls arriving while the ad is up return early.
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    private void finishAd(OnShowAdCompleteListener listener) {
        appOpenAd = null;
        isAdAvailable = false;
        isShowingAd = false;
        listener.onShowAdComplete();
        loadAd();
    }
}
