/*
 * Prints the home screen's toolbar title, its counter text and every drawer item title, once the
 * server's reply has come and two seconds of main-looper time have passed.
 */
package evdefen.uddeshah16;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

/** The README's start example: MainActivity in its host, Robolectric, printing what its screen shows. */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity home = home();
        // The same two seconds that HomeTest waits before reading the counter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println(home.getSupportActionBar().getTitle());
        System.out.println(((TextView) home.findViewById(R.id.counter)).getText());
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("  " + drawer.getItem(i).getTitle());
        }
    }
}
