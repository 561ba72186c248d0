/*
 * Shows a two-column grid of albums and narrows it to those whose built titles contain the typed
 * query. Albums arrive after a remote-config fetch, through a StoreFileLoader download whose
 * result is pushed into the SearchViewModel only when its hash differs from the last list
 * observed. The observer copies that list into allAlbums and reruns any active filter. Typing
 * while focused, the search action and refocusing the input all end in filterAlbums, which hashes
 * its result so the adapter is resubmitted only when the matches change. releaseResources returns
 * the query, lists, adapter and hashes to their starting values.
 */
package gray.anime.wallpaper.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.adapter.StoreAdapter;

import app.databinding.SearchFragmentBinding;

import app.remote.StoreFileLoader;

import app.wallpaper.ChecksumCalculator;
import app.wallpaper.KeyboardHelper;
import app.wallpaper.Logger;
import app.wallpaper.StringUtils;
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

import app.util.UrlBuilder;

import viewmodel.SearchViewModel;

public class SearchFragment extends BaseFragment<SearchViewModel> {
    SearchFragmentBinding binding;
    private StoreAdapter adapter;

    /**
     * Hash of the result list last submitted to the adapter; it starts unequal to resultsHash, so
     * the first filter result is always submitted.
     */
    private int appliedResultsHash = -2;
    /**
     * Hash of the latest filter result, compared with appliedResultsHash in updateEmptyState.
     */
    private int resultsHash = -1;
    /**
     * Hash of the last non-empty download, checked against searchListHash before it is pushed into
     * the view model.
     */
    private int latestHash = -2;

    /**
     * Hash of the last non-empty list received from the view model; a download with the same hash
     * is not pushed again.
     */
    private int searchListHash = -1;
    /**
     * Private copy of the observed albums that every filter run scans.
     */
    private List<AlbumModel> allAlbums=new ArrayList<>();
    /**
     * Reused buffer for matches, cleared at the start of each filter run.
     */
    private List<AlbumModel> filteredAlbums=new ArrayList<>();
/**
 * Text of the search input, updated only while the input is focused; the filter reruns with it on
 * new data, on refocus and on the search action.
 */
private String query="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchFragmentBinding.inflate(inflater, container, false);
        // Runs after binding is assigned, because setupRecycler and its helpers return early while
        // binding is null.
        setupRecycler();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Nulled before super, so the setup helpers that check binding return early once the view
        // is gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    protected void initViews() {
        // Albums are loaded only after the remote config fetch completes; see
        // onRemoteConfigResult.
        fetchRemoteConfig();
    }

    @Override
    protected void observeData() {
        if (viewModel != null) {
            viewModel.getAlbums().observe(getViewLifecycleOwner(), this::onAlbumsChanged);
        }
    }

    private void fetchAlbums() {
        if (getActivity() == null) {
            return;
        }
        // The spinner is shown only when the grid shows nothing yet, so a reload over existing
        // results runs without it.
        final boolean albumsEmpty = adapter == null || adapter.getCurrentList() == null
                || adapter.getCurrentList().isEmpty();

        setLoading(albumsEmpty);

        String url = WallpaperStore.getInstance().getServer();
        StoreFileLoader.load(getActivity(), url, new Callback<List<AlbumModel>, Exception>() {
            @Override
            public void onSuccess(List<AlbumModel> data) {
                setLoading(false);
                if (data != null && !data.isEmpty()) {
                    latestHash = ChecksumCalculator.getInstance().hashAlbums(data);
                    // A download whose hash equals searchListHash is not pushed, so an unchanged
                    // list does not reach the observer and rerun the filter.
                    if (viewModel != null && latestHash != searchListHash) {
                        viewModel.setAlbums(data);
                    }
                } else if (getActivity() != null) {
                    showToast(getString(R.string.str_data_empty));
                }
            }

            @Override
            public void onError(Exception error) {
                handleThrowable(error);
                setLoading(false);
                showExceptionMessage(error);
            }
        });
    }

    private void fetchRemoteConfig() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(this::onRemoteConfigResult);
    }

    private void setupRecycler() {
        if (getActivity() == null) {
            return;
        }
        if (binding == null) {
            return;
        }

        applyTopPadding();

        if (adapter == null) {
            adapter = new StoreAdapter();
        }

        adapter.setImageQuality(getThumbUrl());

        GridLayoutManagerWrapper layoutManager =
                new GridLayoutManagerWrapper(binding.recyclerView.getContext(), 2);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        setupClickListeners();
        setupEditorAction();
        setupFocusListener();
        setupTextWatcher();
    }

    private void setupClickListeners() {
        if (adapter != null) {
            adapter.setListener(this::openAlbum);
        }

        if (binding == null) {
            return;
        }

        binding.backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (getActivity() != null) {
                    KeyboardHelper.getInstance().hideKeyboard(getActivity());
                    getActivity().onBackPressed();
                }
            }
        });
    }

    private void setupEditorAction() {
        if (binding == null) {
            return;
        }

        if (viewModel != null) {
            binding.searchInput.setOnEditorActionListener(this::onEditorAction);
        }
    }

    private void setupFocusListener() {
        if (binding == null) {
            return;
        }

        binding.searchInput.setOnFocusChangeListener(this::onFocusChanged);
    }

    private void setupTextWatcher() {
        if (binding == null) {
            return;
        }

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while focused count, so a setText after clearFocus does not
                // update query or filter again.
                if (binding.searchInput.isFocused()) {
                    query = s.toString();
                    filterAlbums(query);
                }
            }
        });
    }

    private void onRemoteConfigResult(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // The store is refreshed before fetchAlbums, which reads its server address from the
            // same store.
            WallpaperStore.getInstance().refresh();
            fetchAlbums();
        } else {
            handleBooleanResult(task);
        }
    }

    /**
     * Hides the keyboard on any editor action. For the search action with a non-blank query, it
     * drops focus before rewriting the text, so the focus-gated text watcher ignores that setText
     * and the filter runs once, here. Returning false leaves the event to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (getActivity() != null) {
            KeyboardHelper.getInstance().hideKeyboard(getActivity());
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                && StringUtils.getInstance().isNotBlank(query)) {

            binding.searchInput.clearFocus();
            binding.searchInput.setText(query);

            filterAlbums(query);
        }
        return false;
    }

    private void onFocusChanged(View view, boolean hasFocus) {

        // Regaining focus with a non-blank query runs the filter again. The keyboard is shown only
        // when the input gains focus.
        if (hasFocus && viewModel != null && StringUtils.getInstance().isNotBlank(query)) {
            filterAlbums(query);
        }
        if (hasFocus && getActivity() != null) {
            KeyboardHelper.getInstance().showKeyboard(getActivity());
        }
    }

    /**
     * New data refreshes allAlbums and searchListHash; whenever a query is active, the filter then
     * runs again over the new albums.
     */
    private void onAlbumsChanged(List<AlbumModel> albums) {
        if (albums != null && !albums.isEmpty()) {
            searchListHash = ChecksumCalculator.getInstance().hashAlbums(albums);
            copyAlbums(albums);
        }
        if (StringUtils.getInstance().isNotBlank(query)) {
            filterAlbums(query);
        }
    }

    private void openAlbum(AlbumModel model) {
        if (model == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            // These keys carry the album id, title and page to the detail screen.
            bundle.putString("idAlbum", model.idAlbum);
            bundle.putString("title", model.title);
            bundle.putInt("page", model.page);
            NavHostFragment.findNavController(SearchFragment.this)
                    .navigate(
                            R.id.action_searchFragment_to_detailAlbumFragment,
                            bundle);
        } catch (IllegalArgumentException | IllegalStateException e) {
            // navigate throws IllegalArgumentException when the action is not valid from the
            // current destination, and findNavController throws IllegalStateException when no
            // NavController is found; both cases end in a message rather than a crash.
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

        // The cast requires a MainActivity host, which supplies the status bar height used as top
        // padding.
        int inset = ((MainActivity) getActivity()).getStatusBarHeight();
        binding.rootLayout.setPadding(0, inset, 0, 0);
    }

    private void setLoading(boolean isLoading) {
        if (getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).setProgressVisible(isLoading);
    }

    /**
     * A null list only turns the spinner on and never reaches the adapter. A list, even an empty
     * one, turns it off.
     */
    private void updateEmptyState(List<AlbumModel> albums) {
        if (albums == null) {
            setLoading(true);
            return;
        }

        // Only resubmit when the filtered results actually changed
        if (resultsHash != appliedResultsHash) {
            if (adapter != null) {
                adapter.submitList(albums);
            }
            appliedResultsHash = resultsHash;
        }

        setLoading(false);
    }

    public void filterAlbums(String query) {
        if (adapter == null) {
            return;
        }

        // Lists nulled by releaseResources are rebuilt here, and a missing allAlbums falls back to
        // the adapter's current list.
        if (filteredAlbums == null){
            filteredAlbums =new ArrayList<>();
        }
        if (allAlbums == null) {
            allAlbums = adapter.getCurrentList();
        }

        Logger.getInstance().log("mStrTextInput:"+this.query +"||"+query);


        filteredAlbums.clear();

        // A blank query shows every album.
        if (!StringUtils.getInstance().isNotBlank(query)) {
            filteredAlbums.addAll(allAlbums);

        } else {
            String lowerQuery = query.toLowerCase();
            boolean isFound=false;
            for (AlbumModel album : allAlbums) {

                // Each title is passed through UrlBuilder.build with the store's getDcr value
                // before the case-insensitive substring test.
                String title = UrlBuilder.getInstance().build(album.title, WallpaperStore.getInstance().getDcr()).toLowerCase();
                if (title.contains(lowerQuery)) {
                    filteredAlbums.add(album);
                    isFound=true;

                }
            }
            // No direct match: compare again with spaces removed
            if (!isFound) {
                // Example: the query "onepiece" misses a title that builds to "One Piece" in the
                // first pass but matches here, since "onepiece" contains "onepiece".
                for (AlbumModel album : allAlbums) {

                    String title = UrlBuilder.getInstance().build(album.title, WallpaperStore.getInstance().getDcr()).toLowerCase();
                    if (title.replace(" ", "").contains(lowerQuery.replace(" ", ""))) {
                        filteredAlbums.add(album);

                    }
                }
            }
        }

        // The adapter receives a copy, separate from the buffer that the next run clears.
        final List<AlbumModel> safeList = new ArrayList<>(filteredAlbums);
        resultsHash = ChecksumCalculator.getInstance().hashAlbums(safeList);

        updateEmptyState(safeList);
        // An empty result clears the grid through updateEmptyState when its hash is new; the toast
        // appears on every empty run.
        if (filteredAlbums.isEmpty()){
            showToast("Not found!");
        }
    }

    private void copyAlbums(List<AlbumModel> item) {
        if (item != null) {
            // A new list each time, so later changes to the delivered list do not reach allAlbums.
            allAlbums = new ArrayList<>();

            allAlbums.addAll(item);

        }
    }

    @Override
    protected void releaseResources() {
        query="";
        if (filteredAlbums != null) {
            filteredAlbums.clear();
        }

        if (allAlbums != null) {
            allAlbums.clear();
        }

        if (adapter != null) {
            adapter.release();
            adapter = null;
        }

        // Hashes return to their initial values, so the next download is always pushed and the
        // next filter result always submitted.
        searchListHash = -1;
        latestHash = -2;


        resultsHash = -1;
        appliedResultsHash = -2;

        filteredAlbums = null;
        allAlbums = null;
    }
}
