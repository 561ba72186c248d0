/*
 * Holds process-wide state: the pending download callback, a list of display items, an integer
 * index map, a pager flag, and server and dcr strings read from Firebase Remote Config. Both
 * collections start null; putIndex and setEntries create or set them, and clear drops them. While
 * unset, their getters hand back a new empty collection. getServer picks again on every call,
 * while getDcr keeps the first non-blank value.
 */
package app.wallpaper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import common.DownloadCallback;
import model.DisplayImageItem;

public class WallpaperStore {

    private String server;
    private String dcr;
    private static volatile WallpaperStore instance = null;
    private DownloadCallback downloadAction;
    private HashMap<Integer, Integer> indexMap;
    private List<DisplayImageItem> entries;
    private boolean historyFromPager;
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
     * Emptying before nulling also empties the list object that was handed to setEntries, since
     * entries holds that same reference.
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
    public DownloadCallback getDownloadAction() {
        return downloadAction;
    }
    public List<DisplayImageItem> getEntries() {
        if(this.entries == null){
            // The new empty list is not stored, so items added to it are lost; only setEntries
            // keeps a list.
            return new ArrayList<>();
        }
        return entries;
    }
    /**
     * Replaces the text from the last '_' through the last '.' with tag. For example,
     * "img_12.jpg" with "x" gives "imgxjpg". Input is returned unchanged if either argument is
     * blank, '_' or '.' is missing or at index 0, or the last '_' comes after the last '.'.
     */
    public String replaceTag(String url, String tag){
        String sub = "";
        if (StringUtils.getInstance().isNotBlank(url) && StringUtils.getInstance().isNotBlank(tag)) {
            if (url.lastIndexOf('_') > 0 && url.lastIndexOf('.') > url.lastIndexOf('_'))
                sub = url.substring(url.lastIndexOf('_'), url.lastIndexOf('.') + 1);
            // String.replace swaps every occurrence of sub, not just the last: "a_1.b_1.c" gives
            // sub "_1.", and with tag "x" it becomes "axbxc".
            if (StringUtils.getInstance().isNotBlank(sub) && url.contains(sub))
                url = url.replace(sub, tag);
        }
        return url;
    }

    public HashMap<Integer, Integer> getIndexMap() {
        if(this.indexMap == null){
            return new HashMap<>();
        }
        return indexMap;
    }

    private String pickRandomServer(String serverList){
        List<String> servers = Arrays.asList(serverList.split("::"));
        // Entries are separated by "::", and split drops trailing empty entries; the bounds passed
        // are 0 and the last index of the list.
        return servers.get(RandomHelper.getInstance().getRandomInteger(0, servers.size() - 1));
    }


    /**
     * Each call re-reads the remote value and picks again, so two calls can return different
     * servers. A blank pick is retried once, and the second pick is returned even if it is blank.
     */
    public String getServer() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        final String serverList = remoteConfig.getString("key_wl_03_svn_ar");
        this.server = pickRandomServer(serverList);
        if(!StringUtils.getInstance().isNotBlank(this.server))
            this.server = pickRandomServer(serverList);
        return this.server;
    }
    public String getDcr() {
        // A blank or unset dcr is fetched again on each call; once it is non-blank it is kept.
        if(!StringUtils.getInstance().isNotBlank(this.dcr)){
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            this.dcr = remoteConfig.getString("key_dcr");
        }
        return dcr;
    }

    public boolean isHistoryFromPager() {
        return historyFromPager;
    }

    /**
     * An existing key is overwritten.
     */
    public void putIndex(int idx, Integer relatedIdx){
        if(this.indexMap == null){
            this.indexMap = new HashMap<>();
        }
        this.indexMap.put(idx, relatedIdx);
    }

    public void setDownloadAction(DownloadCallback downloadAction) {
        this.downloadAction = downloadAction;
    }

    /**
     * Same logic as getServer() and getDcr() combined, without returning the values.
     */
    public void refresh(){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        final String serverList = remoteConfig.getString("key_wl_03_svn_ar");
        this.server = pickRandomServer(serverList);
        if(!StringUtils.getInstance().isNotBlank(this.server))
            this.server = pickRandomServer(serverList);
        // Unlike server, an already stored dcr is not re-read, so refresh cannot update it.
        if(!StringUtils.getInstance().isNotBlank(this.dcr)){
            this.dcr = remoteConfig.getString("key_dcr");
        }
    }

    public void setEntries(List<DisplayImageItem> entries) {
        this.entries = entries;
    }
    public void setHistoryFromPager(boolean historyFromPager) {
        this.historyFromPager = historyFromPager;
    }


}
