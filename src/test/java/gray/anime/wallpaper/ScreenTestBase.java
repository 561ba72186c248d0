package gray.anime.wallpaper;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;

import gray.anime.wallpaper.activities.MainActivity;

/**
 * Starts MainActivity on an empty database as the app starts it, with Home loaded.
 */
public abstract class ScreenTestBase extends AppTestBase {

    protected MainActivity activity;
    protected NavController nav;

    @Before
    public void startApp() throws Exception {
        // The activity must start on an empty database.
        clearDatabase();
        // MainActivity forgets the album pages' versions when it is destroyed; these activities are not.
        app.wallpaper.WallpaperStore.getInstance().clear();
        // FileProvider keeps its folders in a static cache, and each test has new folders.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_main_fragment);
        // Home counts as loaded once its list shows three items.
        list(3);
    }

    /** The current screen's list, once it shows the given number of items. */
    protected RecyclerView list(int count) {
        // Besides the count, position 0 must have a view holder so items are laid out, unless the
        // list is empty.
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.rvFragment);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && (count == 0 || list.findViewHolderForAdapterPosition(0) != null);
        });
        return activity.findViewById(R.id.rvFragment);
    }

    /** Taps the image of the list item at the position. */
    protected void tapItem(int count, int position) {
        // Taps the thumbnail inside the item, not the item view itself.
        list(count).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.ivThumbImgAdapterItem).performClick();
        waitFor(() -> true);
    }

    protected void tap(int id) throws InterruptedException {
        // Each button drops a tap that comes within 500 ms of its previous one.
        Thread.sleep(510);
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    protected void awaitScreen(int destinationId) {
        // The navigation controller must have a current destination while waiting.
        waitFor(() -> nav.getCurrentDestination().getId() == destinationId);
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected boolean visible(int id) {
        // False when the view is missing.
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
