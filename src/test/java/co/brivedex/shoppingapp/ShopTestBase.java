package co.brivedex.shoppingapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.BasketDao;
import co.brivedex.shoppingapp.Models.BaseModel.ProductResponse;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.utils.settings.AppSettings;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Runs the app against a shop server stand-in with fresh state on one port for the whole run (the app, like a
 * real one, keeps its server address once it has it), or against the one named by -Dserver=URL; the basket
 * starts empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    /**
     * Zero until the first server starts, so that server takes a free port; later tests start on
     * the same port.
     */
    private static int port;
    /** Rx work scheduled and not yet run: 0 once every request has been answered on the screen. */
    private final AtomicInteger pending = new AtomicInteger();
    protected ShopServer server;
    protected Context app;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        String url = System.getProperty("server");
        if (url == null) {
            server = ShopServer.start(port);
            port = server.port();
            url = server.url();
        }
        // commit() writes before it returns, so the address is stored before the app reads it.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString(AppSettings.SERVER_URL, url).commit();
        basket().deleteAll();
        // Counts each task when it is scheduled and uncounts it when it has run; the finally stops
        // a throwing task from leaving settle() waiting until the timeout.
        RxJavaPlugins.setScheduleHandler(run -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    @After
    public void stopServer() {
        // Removes the counting hook; startServer() installs a fresh one that counts for the next
        // test.
        RxJavaPlugins.reset();
        // lets ButterKnife take taps again in the next test
        shadowOf(Looper.getMainLooper()).idle();
        // Null when -Dserver names an outside server, which is left running.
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
        // One last check after the 10-second limit; it fails with this message only if the
        // condition still does not hold.
        assertTrue("timed out waiting for the screen", condition.getAsBoolean());
    }

    /** Waits until every request made so far has been answered on the screen. */
    protected void settle() {
        waitFor(() -> pending.get() == 0);
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out (binding its rows) and answers the row shown at a position. */
    protected static View row(RecyclerView list, int position) {
        // An exact 3000-pixel square; a row that falls outside it gets no view holder, so the
        // return below throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The product as the server answers GET products/{id}. */
    protected Products fromServer(int id) throws Exception {
        return new Gson().fromJson(call("GET", "products/" + id, null), ProductResponse.class).getResults().getProduct();
    }

    /** A request straight to the server, as the app would send it; answers the body. */
    protected String call(String method, String path, String body) throws Exception {
        // The stored address is used as a prefix, so it must end with '/', as server.url() does.
        HttpURLConnection http = (HttpURLConnection) new URL(new AppSettings(app).getServerUrl() + path).openConnection();
        http.setRequestMethod(method);
        if (body != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws IOException here for an error status, so a 404 or 500 reply
        // fails the test.
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
