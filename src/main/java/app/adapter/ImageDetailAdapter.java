/*
 * Shows DisplayImageItem entries at full size, with no crop, rounding or click handling. Each
 * holder's progress bar is made visible at creation. The adapter remembers only the holder it
 * created last, and release recycles just that one.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import gray.anime.wallpaper.R;

import app.wallpaper.StringUtils;
import app.wallpaper.WallpaperStore;
import model.DisplayImageItem;
import app.util.UrlBuilder;

public class ImageDetailAdapter extends AsyncListAdapter<DisplayImageItem, RecyclerView.ViewHolder> {

  private String imageQuality;
  private DetailViewHolder holder;

  public void release() {
    // A second call finds the field null and does nothing.
    if (holder != null) {
      holder.recycle();
      holder = null;
    }
  }

  public void setImageQuality(String imageQuality) {
    // A blank value falls back to the remote config string under image_original.
    this.imageQuality = StringUtils.getInstance().isNotBlank(imageQuality) ? imageQuality : FirebaseRemoteConfig
        .getInstance()
        .getString("image_original");
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
    if (position < 0) return;
    final DisplayImageItem item = getItem(position);
    if (item != null && vh instanceof DetailViewHolder) {
      DetailViewHolder holder = (DetailViewHolder) vh;
      holder.bind(item);
    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
    // Each new holder replaces the stored one.
    return holder =
        new DetailViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_img_detail_height, parent, false), imageQuality);
  }

  static class DetailViewHolder extends RecyclerView.ViewHolder {

    private final String imageQuality;
    private final ConstraintLayout parent;
    private final ImageView thumbnail;
    private final ProgressBar progressBar;

    DetailViewHolder(@NonNull View v, String imageQuality) {
      super(v);

      parent = v.findViewById(R.id.clAdapterParent);
      thumbnail = v.findViewById(R.id.ivThumbImgAdapterItem);
      progressBar = v.findViewById(R.id.pbLoadingAdapterItem);
      // Shown from creation; bind never hides it, and only recycle sets it to GONE.
      progressBar.setVisibility(View.VISIBLE);

      // Fixed at creation, so a later setImageQuality affects only holders made afterwards.
      this.imageQuality = imageQuality;
    }

    void recycle() {
      if (progressBar != null) progressBar.setVisibility(View.GONE);
      if (parent != null) parent.removeAllViews();
    }

    @SuppressLint("CheckResult") void bind(final DisplayImageItem data) {
      if (data == null) return;

      // extract image
      final String url = UrlBuilder.getInstance().build(data.url, WallpaperStore.getInstance().getDcr());
      final String finalUrl = WallpaperStore.getInstance().replaceTag(url, imageQuality);

      // load image using glide
      if (thumbnail != null && thumbnail.getResources() != null) {
        Glide.with(thumbnail.getContext()).load(finalUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail);
      }
    }
  }
}
