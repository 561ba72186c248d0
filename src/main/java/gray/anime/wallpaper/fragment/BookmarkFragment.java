/*
 * Shows the user's bookmarks in a three-column grid fed by the activity-scoped BookmarkViewModel.
 * onCreateView inflates the binding and wires the adapter and back button, then observeData
 * subscribes to the bookmark LiveData. Each emission is hashed into dataVersion, and the list is
 * submitted only when that hash differs from the last one applied, which avoids resubmitting an
 * unchanged list. A tap copies the bookmarks from the tapped one to the end into WallpaperStore
 * and navigates to the detail screen. releaseResources resets both version markers and drops the
 * adapter.
 */
package gray.anime.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import app.adapter.ImageAdapter;
import app.databinding.FragmentBookmarkBinding;
import app.wallpaper.ChecksumCalculator;
import app.wallpaper.ImageListHelper;
import app.wallpaper.ThrottledClickListener;
import app.wallpaper.WallpaperStore;

import gray.anime.wallpaper.R;
import gray.anime.wallpaper.activities.MainActivity;
import gray.anime.wallpaper.utils.GridLayoutManagerWrapper;

import java.util.List;

import model.BookmarkModel;

import model.DisplayImageItem;

import viewmodel.BookmarkViewModel;

public class BookmarkFragment
        extends BaseFragment<BookmarkViewModel> {

    /**
     * dataVersion holds the hash of the latest emitted list, and appliedVersion holds the hash
     * last submitted. With appliedVersion at -1, any first list whose hash is not -1 gets
     * submitted.
     */
    private int dataVersion = -2;
    private int appliedVersion = -1;

    FragmentBookmarkBinding binding;

    private ImageAdapter adapter;

    public BookmarkFragment() {
    }

    private void setupViews() {
        if (binding == null) {
            return;
        }
        applyStatusBarPadding();
        binding.headerTitle.
                setText(getString(R.string.str_bookmarks));
        binding.message.
                setText(getString(R.string.str_bookmark_the_images_vvv));
        // The adapter is reused when the view is recreated, because onDestroyView clears only the
        // binding; only releaseResources in onDestroy drops it.
        this.adapter = this.adapter == null ? new ImageAdapter() : this.adapter;
        // The adapter is given the thumbnail URL chosen by getThumbUrl.
        this.adapter.setImageQuality(getThumbUrl());
        //  Setup grid layout manager
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(
                binding.fragmentList.getContext(),
                3);
        //  Attach layout manager
        //  to the RecyclerView
        binding.fragmentList.setLayoutManager(layoutManager);
        //  Attach image adapter
        //  to the RecyclerView
        binding.fragmentList.setAdapter(this.adapter);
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
                        //  Delegate back navigation
                        //  to Activity
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void releaseResources() {
        // The markers are reset along with the adapter so that a fresh adapter receives the next
        // list instead of having it skipped as already applied.
        this.dataVersion = -2;
        this.appliedVersion = -1;
        if (this.adapter != null) {
            this.adapter.release();
            this.adapter = null;
        }
    }

    @Override
    protected Class<BookmarkViewModel> getViewModelClass() {
        return BookmarkViewModel.class;
    }

    @Override
    public View
    onCreateView(LayoutInflater inflater,
                 ViewGroup container,
                 Bundle savedInstanceState) {
        binding = FragmentBookmarkBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared so that no view is held past the view lifecycle; every helper that touches the
        // views returns early on a null binding.
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void observeData() {
        if (viewModel != null) {
            // Observing with the view lifecycle owner detaches the observer when the view is
            // destroyed, so no callback touches a cleared binding.
            viewModel.getBookmarks().observe(getViewLifecycleOwner(), this::onBookmarksLoaded);
        }

        // Hides the progress indicator at once; updateAdapter turns it back on only if a null list
        // arrives.
        setLoading(false);
    }

    private void onBookmarksLoaded(List<BookmarkModel> bookmarks) {
        this.dataVersion = ChecksumCalculator.getInstance().hashBookmarks(bookmarks);
        this.updateAdapter(bookmarks);
        // The empty-state message appears for both a null list and an empty one.
        updateEmptyView(bookmarks != null && !bookmarks.isEmpty());
    }

    private void onItemClick(int position) {
        if (this.adapter == null || position < 0) {
            return;
        }
        // Example: with 10 items and a tap at position 3, the sublist holds items 3 to 9, so the
        // detail screen opens at the tapped bookmark and can move forward from there.
        List<BookmarkModel> displayList = this.adapter.getCurrentList();
        if (displayList.size() > position
                && getActivity() instanceof MainActivity) {
            try {
                List<BookmarkModel> sublistItems = displayList.subList(position, displayList.size());
                //  Convert the bookmarks into display items
                List<DisplayImageItem> items = ImageListHelper.getInstance().copyBookmarks(sublistItems);
                WallpaperStore.getInstance().setEntries(items);

                NavHostFragment.findNavController(this)
                        .navigate(R.id.action_bookmarkFragment_to_detailListImageHeightFragment);
            } catch (IllegalArgumentException | IllegalStateException exception) {
                ((MainActivity) this.getActivity())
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

    private void updateEmptyView(boolean hasItems) {
        if (binding == null) {
            return;
        }
        // INVISIBLE hides the message but keeps its layout space, so the header does not shift.
        binding.message.setVisibility(hasItems ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateAdapter(List<BookmarkModel> models) {
        // A null list means no data yet: the spinner is shown and the version markers stay
        // unchanged.
        if (models == null) {
            setLoading(true);
            return;
        }
        setLoading(false);
        // Apply update if version changed
        if (this.appliedVersion != this.dataVersion) {
            if (this.adapter != null) {
                this.adapter.submitList(models);
            }
            // An empty list is marked too, so the same bookmarks added again are shown again.
            this.appliedVersion = this.dataVersion;
        }
    }
}
