/*
 * Shared base for screens hosted by MainActivity; every cast of getActivity() assumes that host.
 * Download, share and set-wallpaper requests reject a blank URL or a detached fragment, then show
 * an interstitial ad through the activity and run the request whether the ad reports success or
 * error. onViewCreated gets the subclass's ViewModel from the activity, reports the screen view,
 * then calls initViews and then observeData, so a subclass can rely on that order. onDestroy calls
 * releaseResources before the framework teardown, and the error and message helpers drop
 * exceptions that have no readable message.
 */
package gray.anime.wallpaper.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.wallpaper.Logger;
import app.wallpaper.StringUtils;

import gray.anime.wallpaper.R;
import gray.anime.wallpaper.activities.MainActivity;

import enums.WallpaperTarget;

import callback.ResultCallback;

import model.BookmarkModel;
import model.HistoryModel;

import model.DisplayImageItem;

/**
 * M is the ViewModel type that the subclass names through getViewModelClass, and it is the type of
 * the viewModel field.
 */
abstract class BaseFragment<M extends ViewModel> extends Fragment {

    /**
     * Null until onViewCreated runs, and it stays null when the fragment has no activity or
     * getViewModelClass returns null, so subclasses check it before use.
     */
    M viewModel;

    /**
     * On Android 7.0 (API 24, the first level with separate lock-screen wallpaper) the user picks
     * a target in a dialog, and a null target ends the flow; older versions always use home plus
     * lock screen. A dialog error is ignored, so nothing is applied.
     */
    private void applyWallpaper(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                getActivity() != null) {
            ((MainActivity) getActivity()).
                    showWallpaperTargetDialog(new ResultCallback<WallpaperTarget>() {
                        @Override
                        public void onSuccess(WallpaperTarget target) {
                            if (target == null) {
                                return;
                            }
                            // The activity is checked again because the dialog answers later, when
                            // the fragment may already be detached.
                            if (getActivity() != null) {
                                ((MainActivity) getActivity())
                                        .requestSetWallpaper(url, target);
                            }
                        }

                        @Override
                        public void onError(String reason) {
                        }
                    });
        } else {
            if (getActivity() != null) {
                ((MainActivity) getActivity())
                        .requestSetWallpaper(url, WallpaperTarget.KEY_HOME_AND_LOCK_SCREEN);
            }
        }
    }

    /**
     * A blank URL or a missing activity returns before any ad is shown; otherwise requestDownload
     * runs after the ad, whatever the ad's result.
     */
    public void downloadImage(String url) {
        if (!StringUtils.getInstance().isNotBlank(url) ||
                getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).
                showInterstitialAd(new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (getActivity() != null) {
                            ((MainActivity) getActivity())
                                    .requestDownload(url);
                        }
                    }

                    // Failure of showInterstitialAd still attempts the download, so the outcome
                    // does not gate the action.
                    @Override
                    public void onError(String reason) {
                        if (getActivity() != null) {
                            ((MainActivity) getActivity())
                                    .requestDownload(url);
                        }
                    }
                });
    }

    protected abstract void initViews();

    /**
     * Same guard as downloadImage; both ad outcomes lead to applyWallpaper, which makes its own
     * activity checks.
     */
    public void setWallpaper(String url) {
        if (!StringUtils.getInstance().isNotBlank(url) ||
                getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).showInterstitialAd(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                applyWallpaper(url);
            }

            @Override
            public void onError(String reason) {
                applyWallpaper(url);
            }
        });
    }

    public void shareImage(String url) {
        if (!StringUtils.getInstance().isNotBlank(url) ||
                getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).
                showInterstitialAd(new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (getActivity() != null) {
                            ((MainActivity) getActivity())
                                    .requestShare(url);
                        }
                    }

                    // Sharing is attempted on either outcome of showInterstitialAd.
                    @Override
                    public void onError(String reason) {
                        if (getActivity() != null) {
                            ((MainActivity) getActivity())
                                    .requestShare(url);
                        }
                    }
                });
    }

    protected abstract void releaseResources();

    /**
     * Returns "" when detached. Otherwise it uses the activity's selected item, and falls back to
     * a remote-config string when no item is selected.
     */
    String getImageUrl() {
        if (getActivity() == null) {
            return "";
        }
        return ((MainActivity) getActivity()).getSelectedItem() != null
                ?
                ((MainActivity) getActivity()).getSelectedItem().getImageUrl()
                :
                FirebaseRemoteConfig.getInstance().getString("image_large_1024");
    }

    /**
     * Same lookup as getImageUrl but reads the selected item's thumbnail URL; it uses the same
     * remote-config fallback key.
     */
    String getThumbUrl() {
        if (getActivity() == null) {
            return "";
        }
        return ((MainActivity) getActivity()).getSelectedItem() != null
                ?
                ((MainActivity) getActivity()).getSelectedItem().getThumbUrl()
                :
                FirebaseRemoteConfig.getInstance().getString("image_large_1024");
    }

    protected abstract Class<M> getViewModelClass();

    /**
     * Only a non-null throwable with a non-blank message reaches onCallFailed; any other throwable
     * is dropped silently.
     */
    public void handleThrowable(Throwable e) {
        if (getActivity() == null) {
            return;
        }
        if (e != null &&
                StringUtils.getInstance().isNotBlank(e.getMessage())) {
            ((MainActivity) getActivity()).onCallFailed(e);
        }
    }

    @Override
    public void onDestroy() {
        Logger.getInstance().log("Destroy Fragment: " + this.getClass().getSimpleName());
        // Subclasses free their adapters here, before super.onDestroy, while fragment state is
        // still intact.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            //  Use the activity's ViewModel provider
            //  to create ViewModel instances
            if (getViewModelClass() != null) {
                // With the activity as owner, fragments in this activity that ask for the same
                // ViewModel class share one instance, and that instance outlives this fragment's
                // view.
                viewModel = new ViewModelProvider(getActivity()).get(getViewModelClass());
            }
        } else {
            Logger.getInstance().log("My ViewModel null!");
            //  Activity is null,
            //  cannot initialize ViewModel
        }

        Logger.getInstance().log("Fragment Created: "
                + this.getClass().getSimpleName());

        // This is an instanceof check, not a plain cast, so logging a screen view under another
        // host activity is skipped instead of throwing.
        if (getActivity() instanceof MainActivity) {
            //  Tell the activity
            //  which screen is shown
            ((MainActivity) getActivity())
                    .logScreenView(this.getClass().getSimpleName());
        }
        // Subclasses expect this order: initViews runs before observeData starts delivering data.
        initViews();
        //  Observe ViewModel data
        observeData();
    }

    protected abstract void observeData();

    /**
     * Like handleThrowable, but routes to onFetchFailed; exceptions with a blank message are
     * ignored.
     */
    public void handleException(Exception e) {
        if (getActivity() == null) {
            return;
        }
        if (e != null
                && StringUtils.getInstance().isNotBlank(e.getMessage())) {
            //  Hand the failure
            //  to MainActivity
            ((MainActivity) getActivity()).onFetchFailed(e);
        }
    }

    /**
     * Forwards the task to the activity only when result.getException() is non-null.
     */
    public void handleBooleanResult(Task<Boolean> result) {
        if (result != null && result.getException() != null
                && getActivity() != null) {
            //  Delegate failure handling
            //  to MainActivity
            ((MainActivity) getActivity()).onFetchTaskFailed(result);
        }
    }

    /**
     * Copies only image, thumbnail and page into a new HistoryModel; item must not be null.
     */
    public void addToHistory(BookmarkModel item) {
        if (getActivity() == null) {
            return;
        }
        HistoryModel history = new HistoryModel();
        history.idImage = item.idImage;
        history.linkThumb = item.linkThumb;
        history.pageImg = item.pageImg;
        ((MainActivity) getActivity())
                .addToHistory(history);
    }

    public void addToHistory(DisplayImageItem item) {
        if (getActivity() == null) {
            return;
        }
        // Fields map across types: url goes into idImage, imageInfo into linkThumb and position
        // into pageImg.
        HistoryModel history = new HistoryModel();
        history.idImage = item.url;
        history.linkThumb = item.imageInfo;
        history.pageImg = item.position;
        ((MainActivity) getActivity())
                .addToHistory(history);
    }

    /**
     * Unlike showToast, a blank message shows nothing here, because the fallback text is never
     * used for exceptions.
     */
    public void showExceptionMessage(Exception e) {
        if (getActivity() == null) {
            return;
        }
        if (e != null &&
                StringUtils.getInstance().isNotBlank(e.getMessage())) {
            //  Display exception message
            //  to the user
            showToast(e.getMessage());
        }
    }

    /**
     * Does nothing when detached; a null or blank message is replaced by the "please open app
     * again" string.
     */
    public void showToast(String message) {
        if (getActivity() == null) {
            return;
        }
        //  Fallback message if
        //  the provided message is blank
        ((MainActivity) getActivity()).showMessage(
                StringUtils.getInstance().isNotBlank(message)
                        ?
                        message
                        :
                        getString(R.string.str_please_open_app_again)
        );
    }
}
