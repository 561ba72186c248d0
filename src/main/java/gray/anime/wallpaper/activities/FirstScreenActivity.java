/*
 * Splash screen that can show an app-open ad before it moves on to MainActivity. onCreate first
 * checks that the Application is a MyApplication and goes straight to MainActivity if it is not.
 * If no ad is showing and one is available, it asks MyApplication to show the ad, with
 * onAdComplete as the callback. Otherwise a five-second CountDownTimer tries again and re-arms
 * itself while an ad is still on screen. MyApplication's isShowingAd and isAdAvailable flags are
 * the shared state that picks the path, and onDestroy cancels any pending timer.
 */
package gray.anime.wallpaper.activities;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import gray.anime.wallpaper.MyApplication;
import gray.anime.wallpaper.R;

import app.wallpaper.Logger;

public class FirstScreenActivity extends AppCompatActivity {

    /**
     * Set only on the waiting path; it stays null when the ad is requested at once, and onDestroy
     * checks for that.
     */
    private CountDownTimer timer;

    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Application application = getApplication();
        if (!(application instanceof MyApplication)) {
            Logger.getInstance().log("Failed to cast application to MyApplication.");
            openMainActivity();
            return;
        }

        MyApplication app = (MyApplication) application;
        // Both flags are read once, at creation; if either check fails, the timer path runs
        // instead.
        if (!app.isShowingAd && app.isAdAvailable) {
            app.showAdIfAvailable(this, this::onAdComplete);
        } else {
            // Waits up to five seconds before trying to show the ad again.
            timer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Logs the remaining milliseconds about once a second; ticks have no other
                    // effect.
                    Logger.getInstance().log("onTick:" + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    Logger.getInstance().log("onFinish");

                    Application application = getApplication();
                    // The application is checked again because this runs seconds later, in a
                    // separate callback.
                    if (!(application instanceof MyApplication)) {
                        openMainActivity();
                        return;
                    }

                    MyApplication app = (MyApplication) application;
                    // If an ad is still on screen when the timer ends, the timer waits again.
                    if (!app.isShowingAd) {
                        // this::onAdFinished refers to the anonymous timer's own private method,
                        // which opens MainActivity once MyApplication invokes it.
                        app.showAdIfAvailable(FirstScreenActivity.this, this::onAdFinished);
                    } else {
                        // start() restarts this same timer for another 5000 ms, so the loop goes
                        // on until no ad is showing or onDestroy cancels it.
                        start();
                    }
                }

                private void onAdFinished() {
                    Logger.getInstance().log("onShowAdComplete V2");
                    openMainActivity();
                }
            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        // A splash that is gone neither shows an ad nor opens MainActivity.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    private void onAdComplete() {
        Logger.getInstance().log("onShowAdComplete V1");
        openMainActivity();
    }
}
