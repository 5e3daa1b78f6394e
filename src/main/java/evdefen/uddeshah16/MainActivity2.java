package evdefen.uddeshah16;

import android.os.Bundle;

/**
 * A ProjectDisplay screen that replaces its heading and body, after the parent's onCreate, with
 * the Uddeshah Fly text.
 */
public class MainActivity2 extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("UDDESHAH FLY");
        t2.setText("Uddeshah Fly opens here for participants who are logged in.");
    }
}
