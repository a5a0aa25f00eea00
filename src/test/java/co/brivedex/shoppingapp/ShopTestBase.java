package co.brivedex.shoppingapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.BasketDao;
import co.brivedex.shoppingapp.utils.settings.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Runs the app against a fresh shop server stand-in (or the one named by -Dserver=URL) with an empty basket.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected ShopServer server;
    protected Context app;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        String url = System.getProperty("server");
        if (url == null) {
            server = ShopServer.start(0);
            url = server.url();
        }
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString(AppSettings.SERVER_URL, url).commit();
        basket().deleteAll();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    protected BasketDao basket() {
        return AppDatabase.getInstance(app).getBasketDao();
    }

    /**
     * Runs the main looper until the condition holds, so answers from the server reach the screen.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for the screen", condition.getAsBoolean());
    }
}
