package app.wallpaper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import common.DownloadCallback;
import model.DisplayImageItem;

/**
 * Process-wide singleton holding wallpaper state. Nothing here is synchronized except instance
 * creation.
 */
public class WallpaperStore {

    private String wlSvn;
    private String dcr;
    private static volatile WallpaperStore instance = null;
    private DownloadCallback wallpaper;
    private HashMap<Integer, Integer> indexMap;
    private List<DisplayImageItem> entries;
    private boolean enabled;
    private WallpaperStore() {
    }
    public static WallpaperStore getInstance() {
        if (instance == null) {
            synchronized (WallpaperStore.class) {
                if (instance == null) {
                    instance = new WallpaperStore();
                }
            }
        }
        return instance;
    }
    /**
     * Drops both collections, so the getters fall back to fresh empty ones until new data is put.
     */
    public void clear(){
        if(this.indexMap !=null){
            this.indexMap.clear();
            this.indexMap = null;
        }
        if(this.entries !=null){
            this.entries.clear();
            this.entries = null;
        }
    }
    public DownloadCallback getWallpaper() {
        return wallpaper;
    }
    public List<DisplayImageItem> getEntries() {
        // The returned list is not stored. Items added to it are lost while entries is null.
        if(this.entries == null){
            return new ArrayList<>();
        }
        return entries;
    }
    /**
     * Replaces the text from the last '_' through the last '.' with last. For example,
     * "img_12.jpg" with "x" gives "imgxjpg". Input is returned unchanged if either argument is
     * blank, '_' or '.' is missing or at index 0, or the last '_' comes after the last '.'.
     */
    public String replaceTag(String lastT, String last){
        String sub = "";
        if (StringUtils.getInstance().isNotBlank(lastT) && StringUtils.getInstance().isNotBlank(last)) {
            if (lastT.lastIndexOf('_') > 0 && lastT.lastIndexOf('.') > lastT.lastIndexOf('_'))
                sub = lastT.substring((lastT.lastIndexOf('_')), (lastT.lastIndexOf('.') + 1));
            if (StringUtils.getInstance().isNotBlank(sub) && lastT.contains(sub))
                lastT = lastT.replace(sub, last);
        }
        return lastT;
    }

    public HashMap<Integer, Integer> getIndexMap() {
        // As in getEntries, the empty map returned here is not kept. Use putIndex to store values.
        if(this.indexMap == null){
            return new HashMap<>();
        }
        return indexMap;
    }

    private String pickRandomOpt(String svn){
        // The config value holds "::"-separated options. A value with no separator yields a single
        // option.
        List<String> opts = Arrays.asList(svn.split("::"));
        return opts.get(RandomHelper.getInstance().getRandomInteger(0, opts.size() - 1));
    }


    public String getWlSvn() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        final String wlSvnTag = remoteConfig.getString("key_wl_03_svn_ar");
        // Re-picks on every call, so successive calls can return different options. A blank pick
        // is retried only once, so the result can still be blank.
        this.wlSvn = pickRandomOpt(wlSvnTag);
        if(!StringUtils.getInstance().isNotBlank(this.wlSvn))
            this.wlSvn = pickRandomOpt(wlSvnTag);
        return this.wlSvn;
    }
    public String getDcr() {
        // Fetched once and then cached. It is fetched again only while the cached value is blank.
        if(!StringUtils.getInstance().isNotBlank(this.dcr)){
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            this.dcr = remoteConfig.getString("key_dcr");
        }
        return dcr;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void putIndex(int idx, Integer relatedIdx){
        if(this.indexMap == null){
            this.indexMap = new HashMap<>();
        }
        this.indexMap.put(idx, relatedIdx);
    }

    public void setWallpaper(DownloadCallback wallpaper) {
        this.wallpaper = wallpaper;
    }

    /**
     * Same logic as getWlSvn() and getDcr() combined, without returning the values.
     */
    public void refresh(){
        {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            final String wlSvnTag = remoteConfig.getString("key_wl_03_svn_ar");
            this.wlSvn = pickRandomOpt(wlSvnTag);
            if(!StringUtils.getInstance().isNotBlank(this.wlSvn))
                this.wlSvn = pickRandomOpt(wlSvnTag);
            if(!StringUtils.getInstance().isNotBlank(this.dcr)){
                FirebaseRemoteConfig remoteConfigX = FirebaseRemoteConfig.getInstance();
                this.dcr = remoteConfigX.getString("key_dcr");
            }
        }
    }

    public void setEntries(List<DisplayImageItem> entries) {
        this.entries = entries;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


}
