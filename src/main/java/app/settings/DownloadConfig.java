/*
 * AutoValue value types bundle a download's image source, resource reference and timing settings,
 * and DownloadConfig.create joins one of each. Each create passes its arguments to the generated
 * constructor, whose parameters follow the getter declaration order, so arguments reach getters by
 * position rather than by name. AutoValue rejects null for any of these reference properties with
 * a NullPointerException.
 */
package app.settings;

import com.google.auto.value.AutoValue;

import imaging.ImageLoader;

@AutoValue
public abstract class DownloadConfig {

    public static DownloadConfig create(
        ImageSource source,
        ResourceRef meta,
        TimingSettings timing
    ) {
        return new AutoValue_DownloadConfig(source, meta, timing);
    }

    public abstract ImageSource getSource();
    public abstract ResourceRef getMeta();
    public abstract TimingSettings getTiming();

    @AutoValue
    public abstract static class ImageSource {
        public static ImageSource create(
            String id,
            String url,
            String thumbUrl,
            String altUrl,
            int retryCount,
            ImageLoader loader
        ) {
            // By position, getSize returns retryCount, getTitle returns url and getAuthor returns
            // altUrl, while id, loader and thumbUrl reach their matching getters.
            return new AutoValue_DownloadConfig_ImageSource(id, retryCount, loader, url, altUrl, thumbUrl);
        }

        public abstract String getId();
        public abstract int getSize();
        public abstract ImageLoader getLoader();
        public abstract String getTitle();
        public abstract String getAuthor();
        public abstract String getThumbUrl();
    }

    @AutoValue
    public abstract static class ResourceRef {
        public static ResourceRef create(
            String resId,
            String metaSrc,
            boolean useFullRes
        ) {
            // By position, isCached returns useFullRes, getName returns resId and getPath returns
            // metaSrc.
            return new AutoValue_DownloadConfig_ResourceRef(useFullRes, resId, metaSrc);
        }

        public abstract boolean isCached();
        public abstract String getName();
        public abstract String getPath();
    }

    @AutoValue
    public abstract static class TimingSettings {
        public static TimingSettings create(
            int priority,
            String sourceName,
            int currentAttempt,
            long maxDuration,
            long delayMs,
            boolean urgent,
            int retryCount,
            String retryInterval,
            String alternate
        ) {
            // By position, getLabel returns sourceName, getSubtitle retryInterval, getUrl
            // alternate, getIndex currentAttempt, isBackground urgent, getStartMillis delayMs,
            // getDurationMillis maxDuration and getAttempts retryCount, while priority reaches
            // getPriority.
            return new AutoValue_DownloadConfig_TimingSettings(
                sourceName,
                retryInterval,
                alternate,
                currentAttempt,
                priority,
                urgent,
                delayMs,
                maxDuration,
                retryCount);
        }

        public abstract String getLabel();
        public abstract String getSubtitle();
        public abstract String getUrl();
        public abstract int getIndex();
        public abstract int getPriority();
        public abstract boolean isBackground();
        public abstract long getStartMillis();
        public abstract long getDurationMillis();
        public abstract int getAttempts();
    }
}
