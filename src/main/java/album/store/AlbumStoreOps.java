/*
 * Replaces one group of album rows by deleting that group through the store, then inserting the
 * given items.
 */
package album.store;

import model.AlbumModel;

import java.util.List;

public final class AlbumStoreOps {
    public static void replaceUnlimited(AlbumStore store, List<AlbumModel> items) {
        store.deleteUnlimited();
        store.insertAll(items);
    }

    public static void replaceLimited(AlbumStore store, List<AlbumModel> items) {
        store.deleteLimited();
        store.insertAll(items);
    }
}
