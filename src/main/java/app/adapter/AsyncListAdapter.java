/*
 * Base RecyclerView adapter that diffs each submitted list against the shown list on a background
 * executor, then applies the result on the main thread. submitList queues lists in a deque whose
 * head is the list being diffed, and only the first queued list starts work. When a diff is
 * applied, processNext drops the head and diffs only the newest waiting list. currentList changes
 * only on the main thread, just before updates are dispatched, so getItemCount and getItem match
 * what RecyclerView has been told.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import app.wallpaper.Logger;
import gray.anime.wallpaper.AppExecutors;

public abstract class AsyncListAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

  private final AppExecutors executors;
  /**
   * The head is the list whose diff is running and later entries wait; an empty deque means no
   * diff is in flight.
   */
  private final ArrayDeque<List<T>> pendingLists;
  /**
   * Assigned only in applyDiff; the background diff reads it as the old list.
   */
  private List<T> currentList;

  public AsyncListAdapter() {
    this.executors = new AppExecutors();
    this.pendingLists = new ArrayDeque<>();
    this.currentList = new ArrayList<>();
  }

  private void computeAsync(List<T> currentList) {
    Runnable runnable = () -> computeDiff(currentList);
    try {
      // If the executor rejects the task, the exception is swallowed and no diff runs for this
      // list.
      executors.backgroundExecutor().execute(runnable);
    } catch (RejectedExecutionException ignore) {
    }
  }

  private void applyDiff(List<T> newList, DiffUtil.DiffResult newResult) {
    // Swapped before dispatching so the adapter callbacks RecyclerView makes read the new rows.
    currentList = newList;
    newResult.dispatchUpdatesTo(this);
    processNext();
  }

  private void computeDiff(List<T> currentList) {
    final List<T> newList = prepareList(currentList);
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
        new DiffCallback(this.currentList, newList), false);
    Runnable runnable = () -> applyDiff(newList, diffResult);
    executors.mainThread().execute(runnable);
  }

  private List<T> prepareList(List<T> currentList) {
    return currentList;
  }

  // drops the list just applied and continues with only the latest pending one
  private void processNext() {
    // Example: A is diffing while B and C arrive, giving [A, B, C]; after A is applied, A is
    // removed, C is diffed and the deque becomes [C], so B is never shown.
    pendingLists.remove();
    if (pendingLists.isEmpty()) return;

    final List<T> newList = pendingLists.peekLast();
    pendingLists.clear();
    pendingLists.add(newList);
    computeAsync(newList);
  }

  T getItem(int position) {
    // Returns null instead of throwing, and the subclasses skip binding on null.
    if (position < 0) return null;
    return position < currentList.size() ? currentList.get(position) : null;
  }

  public List<T> getCurrentList() {
    // This can be a list whose diff is not applied yet, so it may differ from the rows on screen.
    if (pendingLists.isEmpty()) return currentList;
    return pendingLists.peekLast();
  }

  public void submitList(List<T> newList) {
    if (newList == null) return;

    pendingLists.add(newList);
    // A diff starts here only when the deque was empty; otherwise processNext picks the list up.
    if (pendingLists.size() == 1) {
      computeAsync(newList);
    }
  }

  @Override public int getItemCount() {
    return currentList.size();
  }

  private class DiffCallback extends DiffUtil.Callback {

    private final List<T> oldList;
    private final List<T> newList;

    DiffCallback(List<T> oldList, List<T> newList) {
      this.oldList = oldList;
      this.newList = newList;
    }

    @Override public int getOldListSize() {
      // A null list counts as size zero.
      return oldList == null ? 0 : oldList.size();
    }

    @Override public int getNewListSize() {
      return newList == null ? 0 : newList.size();
    }

    // items are compared by identity, then by hash code
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      try {
        final T oldItem = oldList.get(oldItemPosition);
        final T newItem = newList.get(newItemPosition);
        // && binds tighter than ||: the items match if they are the same reference, or both are
        // non-null with equal hashCode; if exactly one is null, the null test fails before
        // hashCode is called.
        return oldItem == newItem
            || (oldItem == null) == (newItem == null)
            && oldItem.hashCode() == newItem.hashCode();
      } catch (IndexOutOfBoundsException e) {
        Logger.getInstance().log("areItemsTheSame" + e.getMessage());
        // An index outside either list is logged and treated as a match.
        return true;
      }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      try {
        final T oldItem = oldList.get(oldItemPosition);
        final T newItem = newList.get(newItemPosition);
        // Since this is the same test, a matched item with an unchanged hashCode is never rebound,
        // even if its other fields differ.
        return oldItem == newItem
            || (oldItem == null) == (newItem == null)
            && oldItem.hashCode() == newItem.hashCode();
      } catch (IndexOutOfBoundsException e) {
        Logger.getInstance().log("areContentsTheSame" + e.getMessage());
        return true;
      }
    }
  }
}
