/*
 * Computes fingerprints of lists of bookmarks, album pages, categories and albums that do not
 * depend on item order. Each method joins chosen fields of every non-null item into a string,
 * takes that string's hashCode, sorts these codes and returns the hashCode of the sorted list. A
 * null or empty list gives -1. The single instance is created lazily with double-checked locking.
 */
package app.wallpaper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.KeyType;
import model.BookmarkModel;
import entity.AlbumDetailModel;
import model.AlbumModel;
import entity.HomeModel;

public class ChecksumCalculator {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ChecksumCalculator instance = null;

    private ChecksumCalculator() {
    }

    public static ChecksumCalculator getInstance() {
        if (instance == null) {
            synchronized (ChecksumCalculator.class) {
                if (instance == null) {
                    instance = new ChecksumCalculator();
                }
            }
        }
        return instance;
    }

    public int hashBookmarks(List<BookmarkModel> bs) {
        if(bs == null || bs.isEmpty()){
            // -1 only marks a null or empty list; a non-empty list whose items are all skipped
            // yields 1, the hashCode of an empty list.
            return -1;
        }
        String s= "";
        List<Integer> iL = new ArrayList<>();
        for(BookmarkModel b : bs){
            if(b == null)
                continue;
            s = StringUtils.getInstance().nullToEmpty(b.idImage) +
                    StringUtils.getInstance().nullToEmpty(b.linkThumb) +
                    StringUtils.getInstance().nullToEmpty(b.pageImg+"");

            iL.add(s.hashCode());
        }
        // Sorting makes order irrelevant: item codes 5 and 2 in either order become [2, 5].
        // Duplicates are kept, so a repeated item changes the result.
        Collections.sort(iL);
        // List.hashCode starts at 1 and folds 31*h + code for each element, so [2, 5] gives
        // 31*(31*1+2)+5 = 1028.
        return iL.hashCode();
    }
    public int hashAlbumPages(List<AlbumDetailModel> ms) {
        if(ms == null || ms.isEmpty()){
            return -1;
        }
        String s= "";
        List<Integer> iL = new ArrayList<>();
        for(AlbumDetailModel m : ms){
            if(m == null)
                continue;
            s=  StringUtils.getInstance().nullToEmpty(m.idAlbum) +
                    StringUtils.getInstance().nullToEmpty(m.indexPage+"") +
                    StringUtils.getInstance().nullToEmpty(m.hashCodeListPageDetail);
            iL.add(s.hashCode());
        }
        Collections.sort(iL);
        return iL.hashCode();
    }
    public int hashCategories(List<HomeModel> hm) {
        if(hm == null || hm.isEmpty()){
            return -1;
        }
        String s= "";
        List<Integer> iL = new ArrayList<>();
        for(HomeModel m : hm){
            if(m == null)
                continue;
            s=  StringUtils.getInstance().nullToEmpty(m.idTag) +
                    StringUtils.getInstance().nullToEmpty(m.indexPage + "") +
                    StringUtils.getInstance().nullToEmpty(m.hashCodeDetail );
            iL.add(s.hashCode());
        }
        Collections.sort(iL);
        return iL.hashCode();
    }
    public int hashAlbums(List<AlbumModel> m) {
        if(m == null || m.isEmpty()){
            return -1;
        }
        String s= "";
        List<Integer> iL = new ArrayList<>();
        for(AlbumModel am:m){
            // Only items whose type equals KEY_TYPE_ALBUM are counted. All other items are
            // ignored.
            if(am == null || am.type !=KeyType.KEY_TYPE_ALBUM)
                continue;
            // Six fields feed the string, so a change in an album's title, page, rank or total
            // changes the result.
            s =  StringUtils.getInstance().nullToEmpty(am.idAlbum) +
                    StringUtils.getInstance().nullToEmpty(am.linkThumb) +
                    StringUtils.getInstance().nullToEmpty(am.title) +
                    StringUtils.getInstance().nullToEmpty(am.page + "") +
                    StringUtils.getInstance().nullToEmpty(am.rank + "") +
                    StringUtils.getInstance().nullToEmpty(am.total + "");

            iL.add(s.hashCode());
        }
        Collections.sort(iL);
        return iL.hashCode();
    }
}
