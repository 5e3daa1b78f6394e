/*
 * Reuses the ProjectDisplay screen and, after the parent's onCreate has run, replaces its heading
 * t1 and body t2 with the about text.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class About extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("ABOUT");
        t2.setText("The app of the college tech fest: its events, workshops, championships, your dashboard and your check-ins.");
    }
}
