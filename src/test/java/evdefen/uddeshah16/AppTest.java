/*
 * Shared base for the Robolectric tests: the local fest server runs once per test class, and the
 * helpers start the home screen, fire drawer items and check which screen was opened.
 */
package evdefen.uddeshah16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;

import com.sun.net.httpserver.HttpServer;

import festserver.FestServer;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the app in Robolectric against the fest server's stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so that subclasses can stop and restart it; whatever it holds when the class ends is
     * stopped.
     */
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Lets the main looper run while the app's AsyncTasks work on their own threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 s, running posted main-thread work on each pass; if done
        // is still false at the deadline, the assert fails the test instead of hanging it.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The home screen, once its fetch from the server has come back. */
    static MainActivity home() throws InterruptedException {
        // setup() takes the activity through create, start and resume before the wait begins.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home.myJSON != null);
        return home;
    }

    /**
     * Fires the drawer item with this menu id as if tapped, without the drawer being opened.
     */
    static void pick(MainActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    static Intent opened(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive starts; if nothing was started it is null and the check below throws.
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return open;
    }
}
