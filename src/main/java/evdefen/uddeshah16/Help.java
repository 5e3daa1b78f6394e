/*
 * A ProjectDisplay screen that, after the parent's onCreate, replaces its heading and body with
 * help text on how to open the drawer.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class Help extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("HELP");
        t2.setText("Swipe from the left edge or tap the menu button to open the drawer: the events, the day schedules, your dashboard and the check-in tracker are there.");
    }
}
