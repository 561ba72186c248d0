/*
 * Shows DisplayImageItem entries as center-cropped, rounded thumbnails and reports taps as adapter
 * positions. Each holder receives the listener and image quality when it is created. Every holder
 * is kept so release can detach their listeners and empty their layouts.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import gray.anime.wallpaper.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.wallpaper.StringUtils;
import app.wallpaper.ThrottledClickListener;
import app.wallpaper.WallpaperStore;
import model.DisplayImageItem;
import app.util.UrlBuilder;

public class ImageGridAdapter
    extends AsyncListAdapter<DisplayImageItem, RecyclerView.ViewHolder> {

  /**
   * Copied into holders at creation, so holders made earlier keep the value they got.
   */
  private String imageQuality;
  /**
   * Also copied at creation; setListener does not reach holders that already exist.
   */
  private GridClickListener listener;
  /**
   * Every view holder created, so release recycles them all.
   */
  private final List<GridViewHolder> holders = new ArrayList<>();

  public interface GridClickListener {

    void onItemClick(int position);
  }

  public void release() {
    // Holders still on screen stop reporting taps; the list is then emptied, so a second call does
    // not touch them again.
    for (GridViewHolder holder : holders) {
      holder.recycle();
    }
    holders.clear();

    listener = null;
  }

  public void setListener(GridClickListener listener) {
    this.listener = listener;
  }

  public void setImageQuality(String imageQuality) {
    // A blank value falls back to the remote config string under image_medium_640.
    this.imageQuality = StringUtils.getInstance().isNotBlank(imageQuality) ? imageQuality : FirebaseRemoteConfig
        .getInstance()
        .getString("image_medium_640");
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (position < 0) return;
    final DisplayImageItem item = getItem(position);
    // onCreateViewHolder makes only GridViewHolder, so this unchecked cast holds; a null item from
    // getItem reaches bind, which returns early.
    final GridViewHolder vh = (GridViewHolder) holder;
    vh.bind(item);
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
    final GridViewHolder holder =
        new GridViewHolder(listener, imageQuality,
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_original, parent, false));
    holders.add(holder);
    return holder;
  }

  static class GridViewHolder extends RecyclerView.ViewHolder {

    private final ConstraintLayout parent;
    private final String imageQuality;
    private final ImageView thumbnail;

    private GridClickListener listener;

    GridViewHolder(GridClickListener listener, String imageQuality, @NonNull View v) {
      super(v);

      this.imageQuality = imageQuality;
      this.listener = listener;
      parent = v.findViewById(R.id.clAdapterParent);
      thumbnail = v.findViewById(R.id.ivThumbImgAdapterItem);

      thumbnail.setOnClickListener(new ThrottledClickListener() {
        @Override public void onThrottledClick(View v) {
          onThumbnailClicked();
        }
      });
    }

    void recycle() {
      // After this, taps on the row report nothing.
      listener = null;

      if (parent != null) parent.removeAllViews();
    }

    @SuppressLint("CheckResult") void bind(final DisplayImageItem data) {
      if (data == null) return;

      // extract image
      String url = UrlBuilder.getInstance().build(data.url, WallpaperStore.getInstance().getDcr());
      // The quality is the one the adapter had when this holder was created.
      final String finalUrl = WallpaperStore.getInstance().replaceTag(url, imageQuality);

      // load image using glide
      if (thumbnail != null) {
        // Center-crops, then rounds corners by the dimen_5dp size in pixels; the cache strategy is
        // set before the transform, which does not change the result.
        Glide.with(thumbnail.getContext()).load(finalUrl).diskCacheStrategy(DiskCacheStrategy.ALL).transform(
            new MultiTransformation<>(
                Arrays.asList(new BitmapTransformation[]{new CenterCrop(), new RoundedCorners(thumbnail.getResources()
                    .getDimensionPixelOffset(R.dimen.dimen_5dp))}))).into(thumbnail);
      }
    }

    void onThumbnailClicked() {
      // Read at tap time, so a row that a diff moved without a rebind reports where it is now.
      if (listener != null) listener.onItemClick(getBindingAdapterPosition());
    }
  }
}
