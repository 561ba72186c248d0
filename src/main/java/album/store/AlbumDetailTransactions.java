package album.store;

import java.util.List;

/**
 * Deletes the stored details of an album, then inserts the given ones.
 */
public final class AlbumDetailTransactions {

    /**
     * Runs the delete and the insert as two DAO calls, in this order, so the new details are not
     * deleted right after being inserted; the caller holds both in one transaction.
     */
    public static void replaceAlbumDetails(AlbumDetailDao dao, String idAlbum, List<entity.AlbumDetailModel> albumDetailModels) {
        dao.deleteDetails(idAlbum);
        dao.insertDetails(albumDetailModels);
    }
}
