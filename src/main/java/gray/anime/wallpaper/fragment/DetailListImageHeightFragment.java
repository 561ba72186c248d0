/*
 * Shows the images held in WallpaperStore as swipeable pages, with a position counter and buttons
 * for history, bookmark, back, download, zoom, share and set-wallpaper. Selecting a page records
 * it as currentItem, updates the counter and observes the bookmark list so the favorite icon
 * matches that item. Each action button records the item in history. fetchImage then reloads the
 * item list for the stored server and the item's position, finds the entry with the same url,
 * builds the final url and hands it to handleAction. setupView, run from onCreateView, creates or
 * reuses the adapter, and refreshAdapter does nothing until that adapter exists.
 */
package gray.anime.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import action.ClickAction;

import app.adapter.ImageDetailAdapter;

import model.BookmarkModel;

import callback.Callback;
import callback.ResultCallback;

import app.databinding.FragmentListImageBinding;

import entity.ImageItem;

import gray.anime.wallpaper.R;
import gray.anime.wallpaper.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.DisplayImageItem;

import app.remote.ImageFileLoader;

import app.util.UrlBuilder;

import viewmodel.DetailViewModel;

import app.wallpaper.Logger;
import app.wallpaper.StringUtils;
import app.wallpaper.ThrottledClickListener;
import app.wallpaper.WallpaperStore;

public class DetailListImageHeightFragment extends BaseFragment<DetailViewModel> {

  /**
   * Set in onCreateView and cleared in onDestroyView, so every method that touches views checks it
   * for null first.
   */
  @Nullable FragmentListImageBinding binding;
  private ViewPager2.OnPageChangeCallback pageChangeCallback;
  private ImageDetailAdapter pagerAdapter;
  /**
   * Item on the last selected page. It stays null until a page is selected, and until then the
   * action buttons and toggleFavorite do nothing.
   */
  private DisplayImageItem currentItem;
  /**
   * Reset and recomputed by onFavoritesChanged for currentItem, and flipped by toggleFavorite to
   * choose between adding and removing a bookmark.
   */
  private boolean isFavorite = false;

  @Override
  protected void initViews() {}

  @Override
  protected void releaseResources() {
    if (pagerAdapter != null) {
      pagerAdapter.release();
      // Clearing the field makes the next setupView build a new adapter instead of reusing the
      // released one.
      pagerAdapter = null;
    }
  }

  @Override
  protected Class<DetailViewModel> getViewModelClass() {
    return DetailViewModel.class;
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentListImageBinding.inflate(inflater, container, false);
    setupView();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The callback belongs to the pager of the destroyed view; registerPageListener creates a new
    // one for the next view.
    pageChangeCallback = null;
    binding = null;
  }

  @Override
  protected void observeData() {
    // Fills the pager from the store's entry list directly rather than through a LiveData.
    // onPageChanged also calls this when the selected position lies past the adapter's list.
    refreshAdapter(WallpaperStore.getInstance().getEntries());
  }

  private void onPageChanged(int position) {
    if (position < 0
        || pagerAdapter == null
        || pagerAdapter.getCurrentList() == null
        || pagerAdapter.getCurrentList().isEmpty()) {
      return;
    }
    if (binding == null) {
      return;
    }
    final List<DisplayImageItem> current = pagerAdapter.getCurrentList();
    // A position at or past the end, for example position 5 in a list of 5, means the list is
    // stale. The store's entries are pushed again and the header is left unchanged.
    if (current.size() <= position) {
      observeData();
      return;
    }
    final DisplayImageItem next = current.get(position);
    if (next == null) {
      return;
    }
    // The counter is one-based: position 2 in a list of 5 shows 3/5.
    binding.headerTitle.setText(
        String.format(Locale.getDefault(), "%d/%d", position + 1, current.size()));
    currentItem = current.get(position);
    // Observing is tied to the view lifecycle, and each delivery recomputes the icon for whatever
    // currentItem is at that moment.
    observeFavorites();
  }

  private void setupView() {
    if (getActivity() == null) {
      return;
    }
    if (binding == null) {
      return;
    }
    applyTopMargin();
    setLoading(false);
    // A new adapter is built when history was opened from the pager or when none
    // exists. Otherwise the old adapter is reused, which keeps its list across view recreation.
    pagerAdapter = WallpaperStore.getInstance().isHistoryFromPager() || pagerAdapter == null
        ? new ImageDetailAdapter()
        : pagerAdapter;
    pagerAdapter.setImageQuality(getImageUrl());
    // Keeps the pages next to the visible one laid out in the view hierarchy.
    binding.imagePager.setOffscreenPageLimit(1);
    binding.imagePager.setAdapter(pagerAdapter);
    bindClickListeners();
    registerPageListener();
  }

  private void bindClickListeners() {
    if (binding == null) {
      return;
    }
    binding.historyButton.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            openHistory();
          }
        });
    binding.bookmarkIcon.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            toggleFavorite();
          }
        });
    binding.backButton.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            if (getActivity() != null) {
              getActivity().onBackPressed();
            }
          }
        });
    // The four action buttons follow the same steps: record the current item in history, then load
    // its final url with the matching action key and the item's position.
    binding.downloadButton.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            if (currentItem != null) {
              addToHistory(currentItem);
              fetchImage(ClickAction.KEY_DOWNLOAD_CLICKED, currentItem.url, currentItem.position);
            }
          }
        });
    binding.zoomImage.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            if (currentItem != null) {
              addToHistory(currentItem);
              fetchImage(ClickAction.KEY_ZOOM_CLICKED, currentItem.url, currentItem.position);
            }
          }
        });
    binding.shareButton.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            if (currentItem != null) {
              addToHistory(currentItem);
              fetchImage(ClickAction.KEY_SHARE_CLICKED, currentItem.url, currentItem.position);
            }
          }
        });
    binding.setWallpaperButton.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            if (currentItem != null) {
              addToHistory(currentItem);
              fetchImage(
                  ClickAction.KEY_SET_WALLPAPER_CLICKED, currentItem.url, currentItem.position);
            }
          }
        });
  }

  private void registerPageListener() {
    if (binding == null) {
      return;
    }
    pageChangeCallback =
        new ViewPager2.OnPageChangeCallback() {
          @Override
          public void onPageSelected(int position) {
            if (position < 0) {
              return;
            }
            onPageChanged(position);
          }
        };
    binding.imagePager.registerOnPageChangeCallback(pageChangeCallback);
  }

  private void observeFavorites() {
    if (viewModel != null) {
      viewModel
          .getBookmarks()
          .observe(
              getViewLifecycleOwner(),
              favorites -> {
                onFavoritesChanged(favorites);
              });
    }
  }

  private void onFavoritesChanged(List<BookmarkModel> favorites) {
    // Starts from false so that an empty list, or a list without the current url, leaves the item
    // unmarked.
    isFavorite = false;
    if (favorites == null || favorites.isEmpty()) {
      updateFavoriteIcon(false);
      return;
    }
    for (BookmarkModel item : favorites) {
      if (currentItem == null || item == null) {
        continue;
      }
      // A bookmark matches when its idImage equals the current url. The first match sets the
      // filled icon and ends the scan.
      if (item.idImage.equals(currentItem.url)) {
        isFavorite = true;
        updateFavoriteIcon(true);
        addToHistory(item);
        return;
      }
    }
    updateFavoriteIcon(false);
  }

  private void updateFavoriteIcon(boolean isFavorite) {
    if (binding == null) {
      return;
    }
    binding.bookmarkIcon.setImageResource(
        isFavorite ? R.drawable.ic_favorite_24dp : R.drawable.ic_favorite_border_24dp);
  }

  private void setAsWallpaper(String url) {
    setWallpaper(url);
  }

  void toggleFavorite() {
    if (currentItem != null) {
      addToHistory(currentItem);
      // The flag is flipped locally before the view model call. The bookmark observer recomputes
      // it from the stored list when that list is delivered.
      isFavorite = !isFavorite;
      // A new bookmark stores the url as idImage, imageInfo as linkThumb and the position as
      // pageImg; removal passes only url and position.
      if (isFavorite) addFavorite(currentItem.url, currentItem.imageInfo, currentItem.position);
      else removeFavorite(currentItem.url, currentItem.position);
    }
  }

  private void openHistory() {
    if (getActivity() instanceof MainActivity) {
      try {
        // The flag tells HistoryFragment to return here with back navigation instead of pushing a
        // new detail screen.
        WallpaperStore.getInstance().setHistoryFromPager(true);
        // findNavController throws IllegalStateException when no NavController is found, and
        // navigate throws IllegalArgumentException when the action is not valid from the current
        // destination. Both end in a message asking to reopen the app.
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_detailListImageHeightFragment_to_historyFragment);
      } catch (IllegalArgumentException | IllegalStateException e) {
        ((MainActivity) getActivity())
            .showMessage(getString(R.string.str_please_open_app_again));
      }
    }
  }

  private void addFavorite(String url, String imageInfo, int position) {
    // Blank urls are ignored, so no bookmark is created for an item without a url.
    if (StringUtils.getInstance().isNotBlank(url)) {
      BookmarkModel item = new BookmarkModel();
      item.idImage = url;
      item.linkThumb = imageInfo;
      item.pageImg = position;
      if (viewModel != null) {
        viewModel.addBookmark(item);
      }
    }
  }

  private void removeFavorite(String url, int position) {
    if (viewModel != null) {
      viewModel.removeBookmark(url, position);
    }
  }

  /**
   * Needs a MainActivity host because of the cast. The zoom screen opens only when the ad callback
   * reports true or reports an error; a false or null result leaves the user on this page.
   */
  void zoomImage(String url) {
    if (getActivity() == null) {
      return;
    }
    ((MainActivity) getActivity())
        .showInterstitialAd(
            new ResultCallback<Boolean>() {
              @Override
              public void onSuccess(Boolean result) {
                if (result != null && result) {
                  openZoomScreen(url);
                }
              }

              @Override
              public void onError(String error) {
                openZoomScreen(url);
              }
            });
  }

  void openZoomScreen(String url) {
    if (StringUtils.getInstance().isNotBlank(url)) {
      final Bundle bundle = new Bundle();
      // The zoom destination receives the image url under the key linkImg.
      bundle.putString("linkImg", url);
      try {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_detailListImageHeightFragment_to_zoomImageFragment, bundle);
      } catch (IllegalArgumentException | IllegalStateException e) {
        if (getActivity() instanceof MainActivity) {
          ((MainActivity) getActivity())
              .showMessage(getString(R.string.str_please_open_app_again));
        }
        Logger.getInstance()
            .log(StringUtils.getInstance().nullToEmpty(e.getMessage()));
      }
    }
  }

  private void applyTopMargin() {
    if (getActivity() == null) {
      return;
    }
    if (binding == null) {
      return;
    }
    // Pushes the header below the status bar by using its height as the top margin.
    int topMargin = ((MainActivity) getActivity()).getStatusBarHeight();
    if (binding.headerView.getLayoutParams() != null) {
      // The cast assumes the header sits in a ConstraintLayout, and the margin is only applied
      // when layout params already exist.
      ConstraintLayout.LayoutParams params =
          (ConstraintLayout.LayoutParams) binding.headerView.getLayoutParams();
      params.topMargin = topMargin;
      binding.headerView.setLayoutParams(params);
    }
  }

  private void setLoading(boolean enabled) {
    if (getActivity() == null) {
      return;
    }
    ((MainActivity) getActivity()).setProgressVisible(enabled);
  }

  private void refreshAdapter(List<DisplayImageItem> list) {
    if (pagerAdapter == null || pagerAdapter.getCurrentList() == null) {
      return;
    }
    // The copy is only used to test whether the adapter currently shows anything.
    final List<DisplayImageItem> current = new ArrayList<>(pagerAdapter.getCurrentList());
    // An empty adapter accepts any non-null list, even an empty one. A filled adapter ignores null
    // or empty lists, so the shown pages are not cleared.
    if (current.isEmpty()) {
      updateAdapter(list);
    } else {
      if (list == null || list.isEmpty()) {
        return;
      }
      updateAdapter(list);
    }
  }

  private void updateAdapter(List<DisplayImageItem> list) {
    if (list == null) {
      return;
    }
    if (pagerAdapter != null) {
      pagerAdapter.submitList(list);
    }
  }

  /**
   * Loads the item list for a server and the page position, then looks for the entry whose
   * url equals originalUrl. Its path is built into the final url with the stored dcr. If there is
   * no match or the result is empty, a data-empty toast is shown.
   */
  private void fetchImage(ClickAction actionType, String originalUrl, int position) {
    if (getActivity() == null || actionType == null) {
      return;
    }
    // The progress indicator is shown before loading and hidden again in both callbacks.
    setLoading(true);
    final String server = WallpaperStore.getInstance().getServer();
    ImageFileLoader.load(
        getActivity(),
        server,
        position,
        new Callback<List<ImageItem>, Exception>() {
          @Override
          public void onSuccess(List<ImageItem> result) {
            setLoading(false);
            if (result != null && !result.isEmpty()) {
              boolean found = false;
              for (ImageItem item : result) {
                // Only the first entry with an equal url is used, and the loop stops after
                // handling it.
                if (item.url.equals(originalUrl)) {
                  found = true;
                  final String imageUrl =
                      UrlBuilder.getInstance()
                          .build(item.path, WallpaperStore.getInstance().getDcr());
                  handleAction(actionType, imageUrl);
                  break;
                }
              }
              if (found) {
                return;
              }
            }
            // Reached when the result is null or empty or holds no equal url. The toast is skipped
            // once the fragment has lost its activity.
            if (getActivity() != null) showToast(getString(R.string.str_data_empty));
          }

          @Override
          public void onError(Exception e) {
            setLoading(false);
            handleThrowable(e);
            showExceptionMessage(e);
          }
        });
  }

  private void handleAction(ClickAction actionType, String imageUrl) {
    // A blank url or null action shows the data-empty toast; an action outside the four handled
    // keys does nothing.
    if (!StringUtils.getInstance().isNotBlank(imageUrl) || actionType == null) {
      showToast(getString(R.string.str_data_empty));
      return;
    }
    if (actionType == ClickAction.KEY_ZOOM_CLICKED) {
      zoomImage(imageUrl);
    } else if (actionType == ClickAction.KEY_DOWNLOAD_CLICKED) {
      downloadImage(imageUrl);
    } else if (actionType == ClickAction.KEY_SHARE_CLICKED) {
      shareImage(imageUrl);
    } else if (actionType == ClickAction.KEY_SET_WALLPAPER_CLICKED) {
      setAsWallpaper(imageUrl);
    }
  }
}
