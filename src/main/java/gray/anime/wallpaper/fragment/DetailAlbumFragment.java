/*
 * Shows one page of an album's images in a three-column grid. Arguments (title, page, album id)
 * are read while the view is built, and initViews then fetches and activates remote config. On
 * success it refreshes WallpaperStore and loads the page from the configured server through
 * DataFileLoader. A loaded response is hashed, and it is handed to the activity-scoped
 * AlbumViewModel only when the hash differs from the one WallpaperStore holds for that page. The
 * ViewModel's LiveData, observed for the same album and page, then drives the adapter. A tap
 * records history, stores the images from the tap onward and navigates to the detail list.
 */
package gray.anime.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import app.adapter.ImageGridAdapter;
import app.databinding.FragmentChildAlbumBinding;
import app.remote.DataFileLoader;
import app.wallpaper.ChecksumCalculator;
import app.wallpaper.StringUtils;
import app.wallpaper.ThrottledClickListener;
import app.wallpaper.WallpaperStore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import gray.anime.wallpaper.R;
import gray.anime.wallpaper.activities.MainActivity;
import gray.anime.wallpaper.utils.GridLayoutManagerWrapper;

import java.util.HashMap;
import java.util.List;

import callback.Callback;

import entity.AlbumDetailModel;
import model.DisplayImageItem;

import app.util.UrlBuilder;

import viewmodel.AlbumViewModel;

public class DetailAlbumFragment extends BaseFragment<AlbumViewModel> {

    private String title;
    private int pageNumber;
    private String albumId;

    private ImageGridAdapter adapter;
    /**
     * dataVersion is set in loadImages from the hash of the whole response, and appliedVersion
     * records the version last pushed to the adapter; their different starting values make the
     * first update apply.
     */
    private int dataVersion = -2;
    private int appliedVersion = -1;

    FragmentChildAlbumBinding binding;

    public DetailAlbumFragment() {
    }

    private void setupViews() {
        if (binding == null) {
            return;
        }
        // Arguments must be read here, during onCreateView, because observeData in onViewCreated
        // uses albumId and pageNumber.
        readArguments();
        applyStatusBarPadding();
        setLoading(false);
        this.adapter = this.adapter == null ? new ImageGridAdapter() : this.adapter;
        this.adapter.setImageQuality(getThumbUrl());
        //  Setup grid layout manager
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(
                binding.albumList.getContext(),
                3
        );
        //  Attach layout manager
        //  to the RecyclerView
        binding.albumList.setLayoutManager(layoutManager);
        //  Attach image adapter
        //  to the RecyclerView
        binding.albumList.setAdapter(this.adapter);
        setupListeners();
    }

    private void setupListeners() {
        if (this.adapter != null) {
            this.adapter.setListener(this::onItemClick);
        }
        if (binding == null) {
            return;
        }
        binding.backButton
                .setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        //  Handle back navigation
                        //  using Activity
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                });
    }

    private void readArguments() {
        if (getArguments() != null) {
            this.title = getArguments().getString("title");
            // Bundle.getInt returns 0 when "page" is absent, so a bundle without that key means
            // page 0 and not -1.
            this.pageNumber = getArguments().getInt("page");
            this.albumId = getArguments().getString("idAlbum");
        } else {
            // Without any arguments the album id is empty and the page is -1, so loaded models are
            // unlikely to match the filter in onImageListLoaded.
            this.title = "";
            this.pageNumber = -1;
            this.albumId = "";
        }
    }

    private void fetchRemoteConfig() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                //  Handle the fetch result
                .addOnCompleteListener(this::onRemoteConfigFetched);
    }

    @Override
    protected void initViews() {
        if (binding == null) {
            return;
        }
        // Image loading starts only after the config fetch completes, because the server address
        // comes from the refreshed store.
        fetchRemoteConfig();
        // The header text combines the argument title with the store's getDcr value through
        // UrlBuilder.
        String newTitle = UrlBuilder.getInstance()
                .build(this.title, WallpaperStore.getInstance().getDcr());
        binding.headerTitle.
                setText(newTitle);
    }

    private void onRemoteConfigFetched(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // The store is refreshed before loading so getServer reflects the newly fetched config.
            WallpaperStore.getInstance().refresh();
            //  Load images if fetch succeeded
            loadImages();
        } else {
            // handleBooleanResult forwards the task to the activity only if it carries an
            // exception; otherwise nothing is loaded and nothing is shown.
            handleBooleanResult(task);
        }
    }

    @Override
    protected void releaseResources() {
        this.appliedVersion = -1;
        this.dataVersion = -2;
        if (this.adapter != null) {
            this.adapter.release();
            this.adapter = null;
        }
    }

    @Override
    protected Class<AlbumViewModel> getViewModelClass() {
        return AlbumViewModel.class;
    }

    @Override
    public View
    onCreateView(LayoutInflater inflater,
                 ViewGroup container,
                 Bundle savedInstanceState) {
        binding = FragmentChildAlbumBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void observeData() {
        if (viewModel != null) {
            // The ViewModel is asked for the images of the album and page read earlier from the
            // arguments.
            viewModel.getImages(this.albumId, this.pageNumber)
                    .observe(getViewLifecycleOwner(), this::onImageListLoaded);
        }
    }

    private void onImageListLoaded(List<AlbumDetailModel> models) {
        // A null or empty emission leaves both the adapter and the spinner as they were.
        if (models == null || models.isEmpty()) {
            return;
        }
        for (AlbumDetailModel model : models) {
            // Only models for this album and page with a non-blank page hash reach the adapter;
            // several matches each resubmit.
            if (model.idAlbum.equals(this.albumId)
                    && model.indexPage == this.pageNumber
                    && StringUtils.getInstance().isNotBlank(model.hashCodeListPageDetail)) {
                updateAdapter(model.listPageDetail);
            }
        }
    }

    /**
     * Example: dataVersion is 5 and an empty list arrives, so it is submitted but appliedVersion
     * stays at -1. A later non-empty list with version 5 is still submitted, and only then is
     * appliedVersion set to 5.
     */
    private void updateAdapter(List<DisplayImageItem> models) {
        boolean showLoading = true;
        if (models != null) {
            // Apply update if version changed
            if (this.appliedVersion != this.dataVersion) {
                if (this.adapter != null) {
                    this.adapter.submitList(models);
                }
                // Mark as applied only for a non-empty list
                if (!models.isEmpty()) {
                    this.appliedVersion = this.dataVersion;
                }
            }
            // The spinner stays on while the list is empty, and also when models is null, because
            // showLoading starts as true.
            showLoading = models.isEmpty();
        }
        setLoading(showLoading);
    }

    private void loadImages() {
        if (getActivity() == null) {
            return;
        }
        // The spinner is shown only while the adapter has nothing to display, so a reload over
        // existing images does not cover them.
        setLoading(this.adapter == null
                || this.adapter.getCurrentList() == null
                || this.adapter.getCurrentList().isEmpty());

        String server = WallpaperStore.getInstance().getServer();
        DataFileLoader.load(
                getActivity(),
                server,
                pageNumber,
                new Callback<List<AlbumDetailModel>, Exception>() {
                    @Override
                    public void onSuccess(List<AlbumDetailModel> response) {
                        setLoading(false);
                        if (response != null && !response.isEmpty()) {
                            //  Calculate checksum
                            //  of the loaded albums
                            dataVersion = ChecksumCalculator.getInstance().hashAlbumPages(response);
                            //  Check page version
                            HashMap<Integer, Integer> pagesMap
                                    = WallpaperStore.getInstance().getIndexMap();
                            /*
                              Hand the albums to the ViewModel
                              if no entry exists
                              for this page number
                              or if the version
                              has changed
                             */
                            if (!pagesMap.containsKey(pageNumber)
                                    || pagesMap.get(pageNumber) != dataVersion) {
                                if (viewModel != null) {
                                    viewModel
                                            .cacheAlbum(albumId, response);
                                }

                                // The new version is recorded even when viewModel is null, so the
                                // same response is not offered again later.
                                WallpaperStore.getInstance()
                                        //  Store new version
                                        .putIndex(pageNumber, dataVersion);
                            }
                        } else if (getActivity() != null) {
                            //  Show data empty message
                            showToast(getString(R.string.str_data_empty));
                        }
                    }

                    @Override
                    public void onError(Exception reason) {
                        //  Report the error to the activity
                        handleThrowable(reason);

                        setLoading(false);
                        //  Display error message
                        //  to the user
                        showExceptionMessage(reason);
                    }
                }
        );
    }

    private void onItemClick(int position) {
        if (this.adapter == null || position < 0) {
            return;
        }
        List<DisplayImageItem> displayList
                = this.adapter.getCurrentList();
        if (displayList.size() > position &&
                getActivity() instanceof MainActivity) {
            try {
                //  Pass the selected image
                //  to the activity
                addToHistory(displayList.get(position));

                List<DisplayImageItem> sublistItems = displayList
                        .subList(position, displayList.size());
                WallpaperStore.getInstance().setEntries(sublistItems);

                NavHostFragment.findNavController(this).navigate(
                        R.id.action_detailAlbumFragment_to_detailListImageHeightFragment);
            } catch (IllegalArgumentException | IllegalStateException t) {
                ((MainActivity) this.getActivity())
                        //  Display fallback message
                        .showMessage(getString(R.string.str_please_open_app_again));
            }
        }
    }

    private void applyStatusBarPadding() {
        if (getActivity() == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        int statusBarHeight = ((MainActivity)
                getActivity()).getStatusBarHeight();
        //  Update root padding
        // to match the status bar height
        binding.rootLayout
                .setPadding(0, statusBarHeight, 0, 0);
    }

    private void setLoading(boolean enabled) {
        if (getActivity() == null) {
            return;
        }
        //  Delegate the toggle
        //  to the activity
        ((MainActivity) getActivity())
                .setProgressVisible(enabled);
    }
}
