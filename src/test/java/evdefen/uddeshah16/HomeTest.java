/*
 * Checks the home screen: its counter, font and stored login on start, the drawer's edge and
 * items, the floating and options buttons, Back with the drawer open, and the bare ProjectDisplay
 * screen. Each test builds home through AppTest and reads the intents it starts.
 */
package evdefen.uddeshah16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTest {

    @Test
    public void homeScreenStartsWithCounterDrawerAndStoredLogin() throws Exception {
        // A login stored before the screen starts must come back upper-cased, as home.idvalue
        // "UD1001".
        DatabaseOperations db = new DatabaseOperations(RuntimeEnvironment.getApplication());
        db.putInformation(db, "ud1001", "priya@16");
        MainActivity home = home();
        // Two seconds of main-looper time let delayed work posted at start run before the counter
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView counter = home.findViewById(R.id.counter);
        assertEquals("50+ EVENTS \n 15+ WORKSHOPS", counter.getText().toString());
        // A typeface other than the default shows that a custom font was applied.
        assertNotEquals(Typeface.DEFAULT, counter.getTypeface());
        assertEquals("UD1001", home.idvalue);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // mLeftDragger is DrawerLayout's private helper for the left edge, read by reflection to
        // get its edge size.
        Field dragger = DrawerLayout.class.getDeclaredField("mLeftDragger");
        dragger.setAccessible(true);
        float density = home.getResources().getDisplayMetrics().density;
        // The expected edge is ten times the default 20 dp, rounded to pixels: at density 1.0,
        // (int)(20 + 0.5) = 20, so 200 px.
        assertEquals(10 * (int) (20 * density + 0.5f), ((ViewDragHelper) dragger.get(drawer)).getEdgeSize());
        // The drawer menu is expected to hold 15 items.
        assertEquals(15, ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().size());
    }

    @Test
    public void floatingButtonOpensHelp() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.fab).performClick();
        opened(home, Help.class);
    }

    @Test
    public void optionsItemOpensDeveloper() throws Exception {
        MainActivity home = home();
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        opened(home, Developer.class);
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        // LinkedHashMap keeps insertion order, so the items are fired in a fixed sequence.
        Map<Integer, Class<? extends ProjectDisplay>> screens = new LinkedHashMap<>();
        screens.put(R.id.id1, Binario.class);
        screens.put(R.id.id2, Elektronica.class);
        screens.put(R.id.id3, Potentia.class);
        screens.put(R.id.id4, Melange.class);
        screens.put(R.id.id5, Workshops.class);
        screens.put(R.id.id5_1_1, Championship.class);
        screens.put(R.id.idv1, Day1Display.class);
        screens.put(R.id.idv2, Day2Display.class);
        screens.put(R.id.id12, FBFilter.class);
        screens.put(R.id.id12_1, About.class);
        screens.put(R.id.id12_2, Contact.class);
        MainActivity home = home();
        for (Map.Entry<Integer, Class<? extends ProjectDisplay>> screen : screens.entrySet()) {
            pick(home, screen.getKey());
            // Each screen is built from the very intent that the pick started, and must not still
            // show the title "PROJECT DISPLAY".
            ProjectDisplay shown = Robolectric.buildActivity(screen.getValue(), opened(home, screen.getValue())).setup().get();
            assertNotEquals("PROJECT DISPLAY", shown.t1.getText().toString());
        }
    }

    @Test
    public void backClosesTheOpenDrawerElseLeaves() throws Exception {
        MainActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open before the first Back.
        drawer.openDrawer(GravityCompat.START, false);
        // The first Back must close the drawer and keep the activity; the second, with nothing
        // open, finishes it.
        home.onBackPressed();
        // Closing animates, so a second of looper time and then one scroll step bring the slide to
        // its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that a screen would draw once the slide has run
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void projectDisplayShowsItsText() {
        // Built with no extras, the base screen keeps its own text, which contains GUIDELINES, in
        // a custom typeface.
        ProjectDisplay display = Robolectric.buildActivity(ProjectDisplay.class).setup().get();
        assertTrue(display.t2.getText().toString().contains("GUIDELINES"));
        assertNotEquals(Typeface.DEFAULT, display.t2.getTypeface());
    }
}
