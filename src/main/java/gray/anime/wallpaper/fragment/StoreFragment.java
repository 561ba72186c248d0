/*
 * Shows the store's albums in a two-column grid with a back button. After remote config is fetched
 * and activated, LimitFileLoader downloads the list from the store's server. A non-empty result is
 * pushed into StoreViewModel only when its hash (requestHash) differs from the hash of the list
 * last observed (storedHash). The observer first decides through updateLoadingState whether to
 * resubmit to the adapter, then records storedHash. Tapping an album opens the detail screen with
 * its id, title and page.
 */
package gray.anime.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import app.adapter.StoreAdapter;

import app.databinding.StoreFragmentBinding;

import app.remote.LimitFileLoader;

import app.wallpaper.ChecksumCalculator;
import app.wallpaper.ThrottledClickListener;
import app.wallpaper.WallpaperStore;

import gray.anime.wallpaper.R;
import gray.anime.wallpaper.activities.MainActivity;
import gray.anime.wallpaper.utils.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import callback.Callback;

import model.AlbumModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import viewmodel.StoreViewModel;

public class StoreFragment extends BaseFragment<StoreViewModel> {

    StoreFragmentBinding binding;

    private StoreAdapter adapter;

    /**
     * Hash of the last list delivered to the observer, recorded after updateLoadingState has used
     * the old value.
     */
    private int storedHash = -1;
    /**
     * Hash of the last download; it starts unequal to storedHash.
     */
    private int requestHash = -2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StoreFragmentBinding.inflate(inflater, container, false);
        setupRecycler();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected Class<StoreViewModel> getViewModelClass() {
        return StoreViewModel.class;
    }

    @Override
    protected void initViews() {
        fetchRemoteConfig();
    }

    @Override
    protected void observeData() {
        if (viewModel != null) {
            viewModel.getAlbums().observe(getViewLifecycleOwner(), this::onStoreAlbums);
        }
    }

    private void fetchStoreAlbums() {
        if (getActivity() == null) {
            return;
        }
        // The spinner always shows while loading; onSuccess, onError or submitAlbums hides it.
        setLoading(true);

        String url = WallpaperStore.getInstance().getServer();

        LimitFileLoader.load(getActivity(), url, new Callback<List<AlbumModel>, Exception>() {
            @Override
            public void onSuccess(List<AlbumModel> data) {
                setLoading(false);
                // Hashed before the emptiness check as well, so an empty or null result still
                // overwrites requestHash.
                requestHash = ChecksumCalculator.getInstance().hashAlbums(data);

                if (data != null && !data.isEmpty()) {
                    requestHash = ChecksumCalculator.getInstance().hashAlbums(data);

                    // Only a list that differs from the one last observed goes into the view
                    // model.
                    if (requestHash != storedHash && viewModel != null) {
                        viewModel.setAlbums(data);
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                setLoading(false);
                handleThrowable(error);
            }
        });
    }

    private void fetchRemoteConfig() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(this::onRemoteConfigResult);
    }

    private void setupRecycler() {
        if (binding == null) {
            return;
        }

        applyTopPadding();
        binding.titleText.setText(R.string.str_store);

        if (adapter == null) {
            adapter = new StoreAdapter();
        }

        adapter.setImageQuality(getThumbUrl());

        GridLayoutManagerWrapper layoutManager =
                new GridLayoutManagerWrapper(binding.recyclerView.getContext(), 2);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        setupClickListeners();
    }

    private void setupClickListeners() {
        if (adapter != null) {
            // onAlbumClick drops null models before openAlbum.
            adapter.setListener(this::onAlbumClick);
        }

        if (binding == null) {
            return;
        }

        binding.backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    private void onRemoteConfigResult(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // The store is refreshed before fetchStoreAlbums, which reads its server address from
            // the same store.
            WallpaperStore.getInstance().refresh();
            fetchStoreAlbums();
        } else {
            handleBooleanResult(task);
        }
    }

    private void onAlbumClick(AlbumModel model) {
        if (model != null) {
            openAlbum(model);
        }
    }

    private void onStoreAlbums(List<AlbumModel> albums) {
        // Runs before storedHash is updated, so it compares the previous stored hash with the last
        // request.
        updateLoadingState(albums);
        storedHash = ChecksumCalculator.getInstance().hashAlbums(albums);
    }

    private void openAlbum(AlbumModel model) {
        if (model == null) {
            return;
        }

        try {
            Bundle bundle = new Bundle();
            bundle.putString("idAlbum", model.idAlbum);
            bundle.putString("title", model.title);
            bundle.putInt("page", model.page);

            // A failed navigation (invalid action or no NavController) shows a message instead of
            // crashing.
            NavHostFragment.findNavController(this)
                    .navigate(
                            R.id.action_storeFragment_to_detailAlbumFragment,
                            bundle
                    );

        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showMessage(getString(R.string.str_please_open_app_again));
            }
        }
    }

    private void applyTopPadding() {
        if (getActivity() == null) {
            return;
        }
        if (binding == null) {
            return;
        }

        int inset = ((MainActivity) getActivity()).getStatusBarHeight();
        binding.rootLayout.setPadding(0, inset, 0, 0);
    }

    private void setLoading(boolean isLoading) {
        if (getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).setProgressVisible(isLoading);
    }

    private void submitAlbums(List<AlbumModel> albums) {
        final boolean isEmpty;

        // A null list keeps the spinner on without touching the adapter. An empty list is
        // submitted and also keeps it on. A non-empty list is submitted and hides it.
        if (albums == null) {
            isEmpty = true;
        } else {
            if (adapter != null) {
                adapter.submitList(albums);
            }
            isEmpty = albums.isEmpty();
        }

        setLoading(isEmpty);
    }

    private void updateLoadingState(List<AlbumModel> albums) {
        // Nothing is submitted while there is no adapter or it reports no list.
        if (adapter == null || adapter.getCurrentList() == null) {
            return;
        }

        final List<AlbumModel> currentList = new ArrayList<>(adapter.getCurrentList());

        // An empty grid always takes the new list.
        if (currentList.isEmpty()) {
            submitAlbums(albums);
            return;
        }

        // Skip resubmitting when the data is unchanged since the last request
        if (storedHash == requestHash && (albums == null || albums.isEmpty() || albums.size() == currentList.size())) {
            // Example: with 20 albums shown and storedHash equal to requestHash, a redelivered
            // list of 20 only hides the spinner.
            setLoading(false);
            return;
        }

        submitAlbums(albums);
    }

    @Override
    protected void releaseResources() {

        // Back to the initial unequal pair, so the next download is always pushed.
        storedHash = -1;
        requestHash = -2;

        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }
}
