/*
 * Shows AlbumModel entries as cards with a circular thumbnail, a title and an image count, and
 * tints each card with colors taken from its thumbnail. Binding builds the image URL, loads the
 * thumbnail, then resolves colors. Colors cached in ValueCache under that URL are applied at once.
 * Otherwise the defaults are applied and the image is loaded again as a bitmap for Palette; the
 * result is cached, and applied only if the holder still shows that URL. Taps report the bound
 * AlbumModel rather than a position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import gray.anime.wallpaper.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.wallpaper.StringUtils;
import app.wallpaper.ThrottledClickListener;
import app.wallpaper.ValueCache;
import app.wallpaper.WallpaperStore;
import model.AlbumModel;
import app.util.UrlBuilder;

public class StoreAdapter extends AsyncListAdapter<AlbumModel, RecyclerView.ViewHolder> {

  /**
   * Copied into holders at creation; setListener does not reach holders that already exist.
   */
  private StoreClickListener listener;
  /**
   * Copied into holders at creation, so holders made earlier keep the value they got.
   */
  private String imageQuality;
  /**
   * Every view holder created, so release recycles them all.
   */
  private final List<StoreViewHolder> holders = new ArrayList<>();

  public interface StoreClickListener {

    void onItemClick(AlbumModel item);
  }

  public void release() {
    // Holders still on screen stop reporting taps and forget their album; the list is then
    // emptied.
    for (StoreViewHolder holder : holders) {
      holder.recycle();
    }
    holders.clear();

    listener = null;
  }

  public void setListener(StoreClickListener listener) {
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
    final AlbumModel item = getItem(position);
    if (item != null && holder instanceof StoreViewHolder) {
      StoreViewHolder vh = (StoreViewHolder) holder;
      vh.bind(item);
    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
    final StoreViewHolder holder =
        new StoreViewHolder(listener, imageQuality,
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false));
    holders.add(holder);
    return holder;
  }

  static class StoreViewHolder extends RecyclerView.ViewHolder {

    private final ConstraintLayout parent;
    private final String imageQuality;
    private final ImageView thumbnail;
    private final TextView titleView;
    private final TextView countView;
    private final View background;

    private StoreClickListener listener;
    /**
     * The album last bound; it is reported on tap and cleared by recycle.
     */
    private AlbumModel item;
    /**
     * URL of the album last bound; a palette result for any other URL is cached but not applied.
     */
    private String boundUrl;

    StoreViewHolder(StoreClickListener listener, String imageQuality, @NonNull View v) {
      super(v);

      parent = v.findViewById(R.id.clAdapterParent);
      thumbnail = v.findViewById(R.id.ivThumbImgAdapterItem);
      titleView = v.findViewById(R.id.tvTitleAdapterItem);
      countView = v.findViewById(R.id.tvTotalAdapterItem);
      background = v.findViewById(R.id.vBgAdapterItem);

      this.imageQuality = imageQuality;
      this.listener = listener;

      thumbnail.setOnClickListener(new ThrottledClickListener() {
        @Override public void onThrottledClick(View v) {
          onItemClicked();
        }
      });
    }

    private void extractPalette(final String imageUrl, final Bitmap bitmap) {
      // A null bitmap or a blank URL skips extraction, so nothing is cached and the default colors
      // stay.
      if (bitmap == null) return;

      if (StringUtils.getInstance().isNotBlank(imageUrl)) {
        // Palette generates asynchronously, so applyPalette can run after this holder has been
        // rebound.
        Palette.from(bitmap).generate(palette -> applyPalette(imageUrl, palette));
      }
    }

    // uses cached colors when present, otherwise loads the bitmap to extract them
    private void resolveColors(final String imageUrl) {
      final int primaryColor = ValueCache.getInstance().getPrimaryValue(imageUrl);
      // -1 marks that no primary color is stored for this URL.
      if (primaryColor != -1) {
        applyBackgroundColor(imageUrl);
        applyCountColor(imageUrl);
        applyTitleColor(imageUrl);
      } else {
        // Until this image's colors are known, the card shows the default colors, not those of
        // the album it showed before.
        applyBackgroundColor(imageUrl);
        applyCountColor(imageUrl);
        applyTitleColor(imageUrl);
        if (background != null) {
          // A second request for the same URL, made only to sample colors; the bitmap is never
          // shown.
          Glide.with(background.getContext())
              .asBitmap()
              .load(imageUrl)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(new CustomTarget<Bitmap>() {
                // The bitmap is handed only to Palette, so nothing here holds it to release.
                @Override public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                  extractPalette(imageUrl, resource);
                }
              });
        }
      }
    }

    private void applyPalette(final String imageUrl, @Nullable Palette palette) {
      if (palette == null) return;

      final Palette.Swatch paletteColor;
      // Uses the vibrant swatch, or the dominant one if that is null; with neither,
      // nothing is cached and the default colors stay.
      if (palette.getVibrantSwatch() != null) {
        paletteColor = palette.getVibrantSwatch();
      } else {
        paletteColor = palette.getDominantSwatch();
      }

      if (paletteColor == null) return;
      // The swatch's RGB becomes the background, and its title-text color is used for both text
      // views.
      ValueCache.getInstance().putPrimaryValue(imageUrl, paletteColor.getRgb());
      ValueCache.getInstance().putSecondaryValue(imageUrl, paletteColor.getTitleTextColor());
      // The holder may show another album by now; its views then keep that album's colors.
      if (!imageUrl.equals(boundUrl)) return;
      applyBackgroundColor(imageUrl);
      applyTitleColor(imageUrl);
      applyCountColor(imageUrl);
    }

    private void applyBackgroundColor(final String url) {
      final int primaryColor = ValueCache.getInstance().getPrimaryValue(url);
      if (background != null) {
        // Example: a cached -1 gives colorPrimaryDark, while a stored swatch RGB is used as is.
        background.setBackgroundColor(primaryColor == -1 ? ContextCompat.getColor(
            background.getContext(), R.color.colorPrimaryDark) : primaryColor);
      }
    }

    private void applyTitleColor(final String url) {
      final int secondaryColor = ValueCache.getInstance().getSecondaryValue(url);
      if (titleView != null) {
        // White when no secondary color is stored.
        titleView.setTextColor(secondaryColor == -1 ? ContextCompat.getColor(
            titleView.getContext(), R.color.color_white) : secondaryColor);
      }
    }

    private void applyCountColor(final String url) {
      final int secondaryColor = ValueCache.getInstance().getSecondaryValue(url);
      if (countView != null) {
        countView.setTextColor(secondaryColor == -1 ? ContextCompat.getColor(
            countView.getContext(), R.color.color_white) : secondaryColor);
      }
    }

    void recycle() {
      // With item and listener cleared, a later tap reports nothing.
      item = null;
      listener = null;

      if (parent != null) parent.removeAllViews();
    }

    @SuppressLint("CheckResult") void bind(final AlbumModel data) {
      if (data == null) return;

      this.item = data;

      // extract thumbnail url
      String url = UrlBuilder.getInstance().build(data.linkThumb, WallpaperStore.getInstance().getDcr());
      final String imageUrl = WallpaperStore.getInstance().replaceTag(url, imageQuality);
      // Set before colors are resolved, so a palette that finishes for this URL is applied to this
      // card.
      boundUrl = imageUrl;

      // load image using glide
      if (thumbnail != null) {
        Glide.with(thumbnail.getContext())
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(new CircleCrop())
            .into(thumbnail);
      }

      // extract title
      final String title = UrlBuilder.getInstance().build(data.title, WallpaperStore.getInstance().getDcr());
      if (titleView != null) titleView.setText(String.format(Locale.getDefault(), "%s", title));

      // Example: an album whose total is 12 shows "12 img".
      if (countView != null) countView.setText(String.format(Locale.getDefault(), "%d img", data.total));

      resolveColors(imageUrl);
    }

    void onItemClicked() {
      // Sends the album last bound, so the result does not depend on the row's position.
      if (listener != null) listener.onItemClick(item);
    }
  }
}
