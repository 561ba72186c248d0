package album.store;

import java.util.List;

/**
 * Deletes all stored home data, then inserts the given models.
 */
public final class HomeTransactions {

    /**
     * Clears first and then inserts, as two calls within the caller's transaction, so the table
     * ends up holding exactly the given models.
     */
    public static void replaceAllHome(HomeDao dao, List<entity.HomeModel> distinctHomeModels) {
        dao.clearHome();
        dao.insertHome(distinctHomeModels);
    }
}
