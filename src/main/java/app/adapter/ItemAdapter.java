/*
 * Shows HomeModel entries through their DisplayImageItem detail as center-cropped, rounded
 * thumbnails and reports taps as adapter positions. Each holder receives the listener and image
 * quality when it is created. Every holder is kept so release can detach their listeners and empty
 * their layouts. An entry with no detail clears the thumbnail instead of loading one.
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
import entity.HomeModel;
import app.util.UrlBuilder;

public class ItemAdapter
    extends AsyncListAdapter<HomeModel, RecyclerView.ViewHolder> {

  /**
   * Copied into holders at creation, so holders made earlier keep the value they got.
   */
  private String imageQuality;
  /**
   * Also copied at creation; setListener does not reach holders that already exist.
   */
  private ItemClickListener listener;
  /**
   * Every view holder created, so release recycles them all.
   */
  private final List<ItemViewHolder> holders = new ArrayList<>();

  public interface ItemClickListener {

    void onItemClick(int position);
  }

  public void release() {
    // Holders still on screen stop reporting taps; the list is then emptied, so a second call does
    // not touch them again.
    for (ItemViewHolder holder : holders) {
      holder.recycle();
    }
    holders.clear();

    listener = null;
  }

  public void setListener(ItemClickListener listener) {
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
    final HomeModel item = getItem(position);
    // A null item from getItem, or another holder type, leaves the row as it was.
    if (item != null && holder instanceof ItemViewHolder) {
      ItemViewHolder vh = (ItemViewHolder) holder;
      vh.bind(item);
    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
    final ItemViewHolder holder =
        new ItemViewHolder(listener, imageQuality,
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_original, parent, false));
    holders.add(holder);
    return holder;
  }

  static class ItemViewHolder extends RecyclerView.ViewHolder {

    private final ConstraintLayout parent;
    private final String imageQuality;
    private final ImageView thumbnail;

    private ItemClickListener listener;

    ItemViewHolder(ItemClickListener listener, String imageQuality, @NonNull View v) {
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

    @SuppressLint("CheckResult") void bind(final HomeModel data) {
      if (data == null) return;

      // extract from Home object
      final DisplayImageItem imageData = data.detail;

      // An entry without an image clears the thumbnail that the view showed before.
      if (imageData == null) {
        // Glide's clear also cancels a pending load into this view, so a slower earlier request
        // cannot fill it afterwards.
        if (thumbnail != null) Glide.with(thumbnail.getContext()).clear(thumbnail);
        return;
      }

      // extract thumbnail url
      String url = UrlBuilder.getInstance().build(imageData.url, WallpaperStore.getInstance().getDcr());
      final String finalUrl = WallpaperStore.getInstance().replaceTag(url, imageQuality);

      // load image using glide
      if (thumbnail != null) {
        // Center-crops, then rounds corners by the dimen_5dp size in pixels, with source and
        // result cached on disk.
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
