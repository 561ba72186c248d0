/*
 * Shows the viewed-image history as a three-column grid fed by the history LiveData of
 * HistoryViewModel. When the list is empty, a message is shown in place of the delete-all button.
 * Tapping an item copies the history from that item to the end into WallpaperStore. It then either
 * goes back to the detail pager, when history was opened from there, or navigates to it. The
 * delete-all button asks for confirmation before clearing history through the view model, and
 * releaseResources clears the store's from-pager flag that the detail screen sets before opening
 * this screen.
 */
package gray.anime.wallpaper.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ThumbnailAdapter;

import app.databinding.FragmentHistoryBinding;

import gray.anime.wallpaper.R;
import gray.anime.wallpaper.activities.MainActivity;
import gray.anime.wallpaper.utils.GridLayoutManagerWrapper;

import java.util.List;

import model.DisplayImageItem;
import model.HistoryModel;

import viewmodel.HistoryViewModel;

import app.wallpaper.ImageListHelper;
import app.wallpaper.ThrottledClickListener;
import app.wallpaper.WallpaperStore;

public class HistoryFragment extends BaseFragment<HistoryViewModel> {

  @Nullable FragmentHistoryBinding binding;
  /**
   * Kept across view recreation: setupRecyclerView reuses it when it still exists, and
   * releaseResources releases and clears it.
   */
  private ThumbnailAdapter adapter;

  @Override
  protected void initViews() {}

  @Override
  protected void releaseResources() {
    // Clearing the flag makes the detail screen reuse its existing adapter again instead of
    // building a new one in setupView.
    WallpaperStore.getInstance().setHistoryFromPager(false);
    if (adapter != null) {
      adapter.release();
      adapter = null;
    }
  }

  @Override
  protected Class<HistoryViewModel> getViewModelClass() {
    return HistoryViewModel.class;
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentHistoryBinding.inflate(inflater, container, false);
    setupRecyclerView();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    binding = null;
    super.onDestroyView();
  }

  private void setupRecyclerView() {
    if (binding == null) {
      return;
    }
    applyTopPadding();
    binding.headerTitle.setText(getString(R.string.str_history));
    binding.message.setText(getString(R.string.str_seen_the_images_vvv));
    binding.deleteAllButton.setVisibility(View.VISIBLE);
    adapter = adapter == null ? new ThumbnailAdapter() : adapter;
    adapter.setImageQuality(getThumbUrl());
    // Three columns, and the lookup gives every item a span of one, so each thumbnail takes a
    // single cell.
    final GridLayoutManager gridLayoutManager =
        new GridLayoutManagerWrapper(binding.fragmentList.getContext(), 3);
    gridLayoutManager.setSpanSizeLookup(
        new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
            return 1;
          }
        });
    binding.fragmentList.setLayoutManager(gridLayoutManager);
    binding.fragmentList.setAdapter(adapter);
    setupListeners();
    setupDeleteButton();
  }

  private void setupDeleteButton() {
    if (binding == null) {
      return;
    }
    binding.deleteAllButton.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            if (getActivity() == null) {
              return;
            }
            final AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.str_do_you_want_delete_all_history));
            // The positive slot carries the No label and only dismisses; the negative slot carries
            // the Yes label and clears the whole history.
            builder.setPositiveButton(
                getString(R.string.str_no),
                (dialog, which) -> {
                  dismissDialog(dialog, which);
                });
            builder.setNegativeButton(
                getString(R.string.str_yes),
                (dialog, which) -> {
                  deleteAllHistory(dialog, which);
                });
            builder.show();
          }

          private void dismissDialog(DialogInterface dialog, int which) {
            // Dismissing is skipped once the activity is gone or finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
              dialog.dismiss();
            }
          }

          private void deleteAllHistory(DialogInterface dialog, int which) {
            if (viewModel != null) {
              viewModel.clearHistory();
            }
          }
        });
  }

  private void setupListeners() {
    if (adapter != null) {
      adapter.setListener(
          position -> {
            onItemClicked(position);
          });
    }
    if (binding == null) {
      return;
    }
    binding.backButton.setOnClickListener(
        new ThrottledClickListener() {
          @Override
          public void onThrottledClick(View v) {
            if (getActivity() != null) {
              getActivity().onBackPressed();
            }
          }
        });
  }

  @Override
  protected void observeData() {
    if (viewModel != null) {
      viewModel.getHistoryList().observe(getViewLifecycleOwner(), this::updateList);
    }
  }

  private void updateList(List<HistoryModel> list) {
    if (adapter != null) {
      adapter.submitList(list);
    }
    // A null list counts as empty, so the message shows and the delete-all button hides.
    setEmptyState(list == null || list.isEmpty());
  }

  private void setEmptyState(boolean empty) {
    if (binding == null) {
      return;
    }
    binding.deleteAllButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
    binding.message.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
  }

  private void onItemClicked(int position) {
    if (adapter == null || position < 0) {
      return;
    }
    final List<HistoryModel> currentList =
        adapter.getCurrentList();
    // Positions past the end of the current list are ignored.
    if (currentList.size() <= position) {
      return;
    }
    if (getActivity() instanceof MainActivity) {
      try {
        // Only the tapped item and those after it go to the pager. Tapping position 3 in a list of
        // 10 copies items 3 to 9, seven in all, with the tapped image first.
        final List<HistoryModel> included =
            currentList.subList(position, currentList.size());
        final List<DisplayImageItem> entries =
            ImageListHelper.getInstance().copyHistory(included);
        WallpaperStore.getInstance().setEntries(entries);
        // When history was opened from the pager, back returns to that detail screen, which reads
        // the new entries from the store. Otherwise the detail screen is opened by navigation.
        if (WallpaperStore.getInstance().isHistoryFromPager()) {
          if (getActivity() != null) {
            getActivity().onBackPressed();
          }
        } else {
          NavHostFragment.findNavController(this)
              .navigate(R.id.action_historyFragment_to_detailListImageHeightFragment);
        }
      } catch (IllegalArgumentException | IllegalStateException e) {
        ((MainActivity) getActivity())
            .showMessage(getString(R.string.str_please_open_app_again));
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
    int topMargin = ((MainActivity) getActivity()).getStatusBarHeight();
    // Top padding equal to the status bar height keeps the whole list below the status bar.
    binding.rootLayout.setPadding(0, topMargin, 0, 0);
  }
}
