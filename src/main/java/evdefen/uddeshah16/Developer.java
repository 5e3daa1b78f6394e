/*
 * A ProjectDisplay screen that replaces its heading and body with developer text once the parent's
 * onCreate has run.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class Developer extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("DEVELOPER");
        t2.setText("This app was developed for the fest.");
    }
}
