/*
 * Builds the home screen: a three-column grid of wallpaper categories plus four top-bar buttons
 * that navigate to menu, search, bookmark and store screens. initViews fetches and activates
 * remote config, and on success refreshes WallpaperStore and loads the home list through
 * DateFileLoader, which hands it to the view model only when its hash differs from the list last
 * observed. observeData routes the view model's items through onListChanged and checkListState,
 * which decide whether to resubmit them to the adapter and whether the activity's progress
 * indicator stays on. Back presses are counted and show an exit dialog. Tapping an item copies the
 * list from that position on into WallpaperStore before opening the detail screen.
 */
package gray.anime.wallpaper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.adapter.ItemAdapter;
import app.databinding.FragmentHomeBinding;
import app.remote.DateFileLoader;
import app.wallpaper.ChecksumCalculator;
import app.wallpaper.StoreOpener;
import app.wallpaper.StringUtils;
import app.wallpaper.ThrottledClickListener;
import app.wallpaper.WallpaperStore;

import gray.anime.wallpaper.R;
import gray.anime.wallpaper.activities.MainActivity;
import gray.anime.wallpaper.utils.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import callback.Callback;

import model.DisplayImageItem;
import entity.HomeModel;

import viewmodel.HomeViewModel;

public class HomeFragment extends BaseFragment<HomeViewModel> {
    FragmentHomeBinding binding;

    /**
     * handleBackPress finishes the activity once this passes 1; it is reset to 0 on release and
     * set to -1 when the user chooses to stay.
     */
    private int backPressCount = 0;
    private ItemAdapter adapter;

    /**
     * Hash of the list last loaded from the server, while currentListKey holds the hash of the
     * list last observed from the view model; the distinct starting values keep the two from
     * matching before anything has loaded.
     */
    private int savedListKey = -2;
    private int currentListKey = -1;

    private void loadWallpapers() {
        if (getActivity() == null) return;
        String fileUrl = WallpaperStore.getInstance().getServer();
        DateFileLoader.load(getActivity(), fileUrl, new Callback<List<HomeModel>, Exception>() {
            @Override
            public void onSuccess(List<HomeModel> items) {
                // The hash is stored before the empty check, so an empty result still replaces
                // savedListKey and affects the key comparison in checkListState.
                savedListKey = ChecksumCalculator.getInstance().hashCategories(items);
                if (items == null || items.isEmpty()) {
                    // A Home that is gone has no strings to show.
                    if (getActivity() != null) showToast(getString(R.string.str_data_empty));
                } else if (savedListKey != currentListKey && viewModel != null) {
                    // Only a list whose hash differs from currentListKey is passed on; an
                    // identical reload leaves the view model untouched.
                    viewModel.setItems(items);
                }
            }

            @Override
            public void onError(Exception e) {
                // The failure path is the one place in this callback that turns the progress
                // indicator off directly.
                handleThrowable(e);
                setLoading(false);
                showExceptionMessage(e);
            }
        });
    }

    private void fetchRemoteConfig() {
        setLoading(true);
        // Loading is switched on here and switched off through checkListState or
        // updateEmptyState once a non-empty list arrives, or when the load fails.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(this::onRemoteConfigFetched);
    }

    /**
     * Binds the button click listeners and the item click callback.
     */
    private void bindClickListeners() {
        // Called from setupRecyclerView right after inflation; the guard covers a call after
        // onDestroyView has cleared the binding.
        if (binding == null) return;
        binding.extensionButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                openMenu();
            }
        });
        binding.searchButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                openSearch();
            }
        });
        binding.bookmarkButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                openBookmark();
            }
        });
        binding.storeButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                openStore();
            }
        });
        if (adapter != null) {
            // The adapter reports the tapped position, which openDetailList validates against its
            // current list.
            adapter.setListener(this::openDetailList);
        }
    }

    /**
     * A null list counts as empty and leaves the adapter unchanged. Example: 0 items keeps the
     * progress indicator on, while 12 items are submitted and the indicator is hidden.
     */
    private void updateEmptyState(List<HomeModel> items) {
        boolean isEmpty = true;
        if (items != null) {
            if (adapter != null) {
                adapter.submitList(items);
            }
            isEmpty = items.isEmpty();
        }
        setLoading(isEmpty);
    }

    private void handleBackPress() {
        // Example: the back callback raises the count from 0 to 1, and choosing exit in the dialog
        // raises it to 2, which finishes the activity.
        backPressCount++;

        if (backPressCount > 1 && getActivity() != null) {
            getActivity().finish(); // Finish activity if the back press count exceeds one
        }
    }

    private void setupRecyclerView() {
        if (binding == null) return;
        // The adapter field outlives the view, because onDestroyView clears only the binding, so a
        // recreated view reuses it until releaseResources nulls it.
        adapter = (adapter == null) ? new ItemAdapter() : adapter;

        // The image quality is set before the adapter is attached to the list.
        adapter.setImageQuality(getThumbUrl());
        GridLayoutManagerWrapper manager =
                new GridLayoutManagerWrapper(binding.fragmentList.getContext(), 3);

        // Set layout manager and adapter
        binding.fragmentList.setLayoutManager(manager);
        binding.fragmentList.setAdapter(adapter);

        // Adjust button margin and attach listeners
        adjustButtonMargin();
        // Runs after the adapter exists, so the item click listener is attached as well.
        bindClickListeners();
    }

    /**
     * Callback executed after the remote config fetch completes.
     * On success, refreshes the store and loads the wallpapers.
     */
    private void onRemoteConfigFetched(Task<Boolean> task) {
        // Wallpapers are loaded only after a successful fetch; a failed fetch goes to
        // handleBooleanResult instead.
        if (task.isSuccessful()) {
            WallpaperStore.getInstance().refresh();
            loadWallpapers();
        } else {
            handleBooleanResult(task);
        }
    }

    private void onListChanged(List<HomeModel> items) {
        // checkListState runs before currentListKey is updated, so its comparison uses the key of
        // the previously observed list.
        checkListState(items);
        currentListKey = ChecksumCalculator.getInstance().hashCategories(items);
    }

    private void openDetailList(int position) {
        if (adapter == null || position < 0) return;

        List<HomeModel> currentList = adapter.getCurrentList();
        // The size check keeps subList from throwing on a stale position; the MainActivity check
        // makes the cast in the catch block valid.
        if (currentList.size() <= position || !(getActivity() instanceof MainActivity)) return;

        try {
            // Example: with 10 items and position 3, items 3 to 9 are taken, and those lacking a
            // detail or a non-blank idTag are dropped.
            currentList = currentList.subList(position, currentList.size());

            List<DisplayImageItem> imageItems = new ArrayList<>();
            for (HomeModel model : currentList) {
                if (model.detail != null &&
                        StringUtils.getInstance().isNotBlank(model.idTag)) {
                    imageItems.add(model.detail);
                }
            }
            if (!imageItems.isEmpty()) {
                // The history entry is the first kept item, which is not the tapped one when the
                // tapped item was filtered out.
                addToHistory(imageItems.get(0));
            }

            // The filtered list is stored even when empty, replacing any earlier entries before
            // navigating.
            WallpaperStore.getInstance().setEntries(imageItems);

            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_homeFragment_to_detailListImageHeightFragment);

        } catch (IllegalArgumentException | IllegalStateException e) {
            ((MainActivity) getActivity()).showMessage(getString(R.string.str_please_open_app_again));
        }
    }

    private void adjustButtonMargin() {
        if (getActivity() == null) return;
        if (binding == null) return;

        // Add status bar height to top margin.
        int statusHeight = ((MainActivity) getActivity()).getStatusBarHeight();

        if (binding.extensionButton.getLayoutParams() != null) {
            ConstraintLayout.LayoutParams extensionLayout = (ConstraintLayout.LayoutParams) binding.extensionButton.getLayoutParams();
            // Example: a 24 px status bar plus a 10dp dimension of 30 px gives a top margin of 54
            // px.
            extensionLayout.topMargin = statusHeight +
                    (int) binding.extensionButton.getResources().getDimension(R.dimen.dimen_10dp);
            binding.extensionButton.setLayoutParams(extensionLayout);
        }
    }

    /**
     * Progress is shown by the host activity, so this does nothing while the fragment is detached.
     */
    private void setLoading(boolean isLoading) {
        if (getActivity() == null) return ;

        ((MainActivity) getActivity()).setProgressVisible(isLoading);
    }

    private void showExitDialog() {
        String tag = DialogExitFragment.class.getSimpleName();

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // Removing an earlier exit dialog in the same transaction keeps only one instance under
        // this tag.
        Fragment previousFragment = getChildFragmentManager().findFragmentByTag(tag);
        if (previousFragment != null) {
            fragmentTransaction.remove(previousFragment);
        }

        fragmentTransaction.addToBackStack(null);

        DialogExitFragment dialogFragment = new DialogExitFragment();
        dialogFragment.setListener(new DialogExitFragment.ExitListener() {
            @Override
            public void onRate() {
                if (getActivity() != null) {
                    StoreOpener.getInstance().openStorePage(getActivity());
                }
            }

            @Override
            public void onChoice(boolean shouldExit) {
                // Choices made while the activity is already finishing are ignored.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (shouldExit) {
                        handleBackPress();
                    } else {
                        // With the count at -1, one further handleBackPress call, such as from
                        // onDismissed, brings it to 0, so the next back press shows the dialog
                        // again instead of finishing.
                        backPressCount = -1;
                        if (dialogFragment.getDialog() != null &&
                                dialogFragment.getDialog().isShowing()) {
                            dialogFragment.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onDismissed() {
                handleBackPress();
            }
        });
        // Showing through the prepared transaction commits the removal, the back-stack entry and
        // the new dialog together.
        dialogFragment.show(fragmentTransaction, tag);
    }

    /**
     * Passes the observed list to the adapter unless it matches the list
     * that is already shown.
     */
    private void checkListState(List<HomeModel> items) {
        // Observed lists are ignored until the adapter exists.
        if (adapter == null || adapter.getCurrentList() == null) return;

        List<HomeModel> current = new ArrayList<>(adapter.getCurrentList());

        // Handle empty state
        if (current.isEmpty()) {
            updateEmptyState(items);
            return;
        }

        // Handle matched data
        if (currentListKey == savedListKey &&
                (items == null || items.isEmpty() || items.size() == current.size())) {
            setLoading(false);
            return;
        }
        updateEmptyState(items);
    }

    void openBookmark() {
        try {
            // findNavController throws IllegalStateException without a NavController, and navigate
            // throws IllegalArgumentException when the action is not valid from the current
            // destination; both end in a message asking to reopen the app.
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_bookmarkFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showMessage(getString(R.string.str_please_open_app_again));
            }
        }
    }

    void openMenu() {
        try {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_menuFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showMessage(getString(R.string.str_please_open_app_again));
            }
        }
    }

    void openSearch() {
        try {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_searchFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showMessage(getString(R.string.str_please_open_app_again));
            }
        }
    }

    void openStore() {
        try {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_storeFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showMessage(getString(R.string.str_please_open_app_again));
            }
        }
    }

    @Override
    protected void initViews() {
        // The whole load chain starts here: remote config fetch, store refresh, then
        // loadWallpapers.
        fetchRemoteConfig();
    }

    @Override
    protected void releaseResources() {
        // currentListKey is not reset here, so it keeps the hash of the last observed list.
        backPressCount = 0;
        savedListKey = -2;
        if (adapter != null) {
            // Nulling the adapter makes setupRecyclerView create a new one for the next view.
            adapter.release();
            adapter = null;
        }
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered with the fragment as lifecycle owner, so the callback intercepts back presses
        // only while the fragment is active.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The count is raised before the dialog opens, so the exit choice in the dialog
                // reaches the finishing threshold.
                handleBackPress();
                showExitDialog();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared so that later callbacks find a null binding and return early.
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void observeData() {
        if (viewModel != null) {
            // Observing with the view lifecycle owner stops updates when the view is destroyed.
            viewModel.getItems().observe(getViewLifecycleOwner(), this::onListChanged);
        }
    }
}
