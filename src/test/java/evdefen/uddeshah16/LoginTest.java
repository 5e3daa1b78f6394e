/*
 * Drives logging in through the Login screen against the local server, then the drawer items that
 * depend on a stored login: Dashboard2, MainActivity2 and Tracker2 when logged in, a toast when
 * not, and logging out. The stored login is seeded or read back through the app's own
 * DatabaseOperations.
 */
package evdefen.uddeshah16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Opens the same database the app uses; Robolectric gives each test a fresh application, so it
     * starts empty.
     */
    final DatabaseOperations db = new DatabaseOperations(RuntimeEnvironment.getApplication());

    /**
     * Reaches Login as a user would: with no stored login, drawer item id11 opens it; then the
     * helper types, taps and waits for the server's reply.
     */
    Login logIn(String uid, String password) throws InterruptedException {
        MainActivity home = home();
        pick(home, R.id.id11);
        Login login = Robolectric.buildActivity(Login.class, opened(home, Login.class)).setup().get();
        login.uidtext.setText(uid);
        login.passtext.setText(password);
        login.loginbutton.performClick();
        waitFor(() -> login.myJSON != null);
        return login;
    }

    @Test
    public void rightPasswordStoresTheLoginAndOpensTheDashboard() throws Exception {
        // Typed "ud1001" is upper-cased, so both the Dashboard2 extra and the stored id read
        // "UD1001", while the password is stored as typed.
        Login login = logIn("ud1001", "priya@16");
        assertEquals("UD1001", opened(login, Dashboard2.class).getStringExtra("id"));
        assertTrue(login.isFinishing());
        Cursor stored = db.getInformation(db);
        assertTrue(stored.moveToFirst());
        assertEquals("UD1001", stored.getString(0));
        assertEquals("priya@16", stored.getString(1));
    }

    @Test
    public void wrongPasswordOrUnknownUserIsRefused() throws Exception {
        // Three refusals: a password differing only in case, an unknown uid, and a uid with a
        // space, which the server matches to no row.
        for (String[] attempt : new String[][] {{"ud1001", "Priya@16"}, {"ud9999", "priya@16"}, {"ud 1001", "priya@16"}}) {
            Login login = logIn(attempt[0], attempt[1]);
            assertEquals("WRONG USER ID OR PASSWORD", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        // No refused attempt may leave a stored login.
        assertEquals(0, db.getInformation(db).getCount());
    }

    @Test
    public void loggedInItemsOpenDashboardUddeshahFlyAndTracker() throws Exception {
        // Stored lower-case, yet the extras are expected as "UD1001", so the home screen must
        // upper-case the stored id.
        db.putInformation(db, "ud1001", "priya@16");
        MainActivity home = home();
        pick(home, R.id.id11);
        assertEquals("UD1001", opened(home, Dashboard2.class).getStringExtra("id"));
        pick(home, R.id.id11_1_1);
        opened(home, MainActivity2.class);
        pick(home, R.id.id11_2);
        assertEquals("UD1001", opened(home, Tracker2.class).getStringExtra("id"));
    }

    @Test
    public void loggedOutItemsAskToLogIn() throws Exception {
        MainActivity home = home();
        for (int item : new int[] {R.id.id11_1_1, R.id.id11_2}) {
            // Cleared on each round so that the toast read below comes from this pick.
            ShadowToast.reset();
            pick(home, item);
            assertEquals("PLEASE LOG IN TO YOUR DASHBOARD", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void logOutDeletesTheStoredLogin() throws Exception {
        // Seeded so that item id13 has a login to delete.
        db.putInformation(db, "UD1001", "priya@16");
        MainActivity home = home();
        pick(home, R.id.id13);
        assertEquals("LOGGED OUT SUCCESSFULLY", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getInformation(db).getCount());
    }
}
