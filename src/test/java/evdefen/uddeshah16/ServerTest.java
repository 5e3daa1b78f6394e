/*
 * Checks the screens that read from the local fest server: Dashboard2's participant details and
 * registered-events dialog, Tracker2's check-in list, ErrorPage when the server is down, and the
 * home screen with no network. Each screen is built directly with the uid in its "id" extra, and
 * the test waits for its myJSON before asserting.
 */
package evdefen.uddeshah16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import festserver.FestServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class ServerTest extends AppTest {

    /**
     * Builds Dashboard2 straight from an intent with the uid, skipping the home screen and Login.
     */
    static Dashboard2 dashboard(String uid) throws InterruptedException {
        Dashboard2 dashboard = Robolectric.buildActivity(Dashboard2.class, new Intent().putExtra("id", uid)).setup().get();
        waitFor(() -> dashboard.myJSON != null);
        return dashboard;
    }

    static String registeredEvents(Dashboard2 dashboard) {
        // b1 shows a dialog whose tv2 holds all registered events as one text.
        dashboard.b1.performClick();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv2)).getText().toString();
    }

    @Test
    public void dashboardShowsDetailsAndRegisteredEvents() throws Exception {
        Dashboard2 dashboard = dashboard("UD1002");
        assertEquals("ARJUN DAS", dashboard.tv1.getText().toString());
        assertEquals("UD1002", dashboard.tv2.getText().toString());
        assertEquals("ARJUN.DAS@MAIL.EXAMPLE", dashboard.tv3.getText().toString());
        assertEquals("OTHER COLLEGE", dashboard.tv4.getText().toString());
        assertEquals("35", dashboard.tv5.getText().toString());

        // The expected text keeps the newlines of the two empty categories, non-technical events
        // and workshops, hence four in a row before CHAMPIONSHIP EVENTS.
        assertEquals("TECHNICAL EVENTS\n1.Technovaganza\n\n\n\nCHAMPIONSHIP EVENTS\n1.Asphalt Racing\n", registeredEvents(dashboard));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's own b2 must dismiss it.
        dialog.findViewById(R.id.b2).performClick();
        assertFalse(dialog.isShowing());

        dashboard.b2.performClick();
        opened(dashboard, MainActivity2.class);
        // Back on the dashboard must finish it and start MainActivity; opened checks that after
        // b2's MainActivity2 intent has been taken.
        dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dashboard.isFinishing());
        opened(dashboard, MainActivity.class);
    }

    @Test
    public void dashboardListsEveryCategoryOrSaysNoneIsRegistered() throws Exception {
        Dashboard2 dashboard = dashboard("UD1001");
        assertEquals("GOVERNMENT COLLEGE OF TECHNOLOGY", dashboard.tv4.getText().toString());
        // With all four categories filled, each block ends in a blank line except the last.
        assertEquals("TECHNICAL EVENTS\n1.Surviva\n2.Hack-O-Mania\n3.Race with Voice\n\n"
                + "NON TECHNICAL EVENTS\n1.Tantra\n2.CYNOSURE\n\n"
                + "WORKSHOPS\n1.PYTHON\n2.EMBEDDED C\n\n"
                + "CHAMPIONSHIP EVENTS\n1.Hackathon\n", registeredEvents(dashboard));
        // A participant with no registrations gets one message instead of the category list.
        assertEquals("YOU HAVEN'T REGISTERED FOR ANY EVENTS YET!", registeredEvents(dashboard("UD1003")));
    }

    @Test
    public void trackerListsCheckInsWithTheirTimes() throws Exception {
        // A lower-case uid still gets rows, because the server matches uids regardless of case.
        Tracker2 tracker = Robolectric.buildActivity(Tracker2.class, new Intent().putExtra("id", "ud1001")).setup().get();
        waitFor(() -> tracker.myJSON != null);
        assertEquals("4", ShadowToast.getTextOfLatestToast());
        // Each check-in is expected as a newline, the event name, its time and a line of
        // underscores.
        assertEquals("\nSURVIVA\n09-30-2016 10:15:00 AM\n________________"
                + "\nHack-o-mania\n09-30-2016 02:40:30 AM\n________________"
                + "\nCADSTAR\n09-30-2016 12:45:10 PM\n________________", tracker.tv.getText().toString());
    }

    @Test
    public void failedFetchOpensErrorPage() throws Exception {
        // Stopping the server makes the connection fail, so the fetch takes its error path.
        server.stop(0);
        try {
            Dashboard2 dashboard = Robolectric.buildActivity(Dashboard2.class, new Intent().putExtra("id", "UD1001")).setup().get();
            // peekNextStartedActivity leaves the intent queued, so opened can still take it.
            waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
            opened(dashboard, ErrorPage.class);
        } finally {
            // Restarted in finally because the class's other tests, and stopServer, expect a
            // running server in the static field.
            server = FestServer.start();
        }
    }

    @Test
    public void offlineHomeScreenToasts() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before the activity is built, so its network check at start already sees a
        // disconnected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check runs during setup, so the toast is read at once, without waiting for any
        // thread.
        assertEquals("NO INTERNET CONNECTION", ShadowToast.getTextOfLatestToast());
        assertNull(home.myJSON);
    }
}
