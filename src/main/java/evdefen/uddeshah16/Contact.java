/*
 * A ProjectDisplay screen that, once the parent's onCreate has run, replaces its heading and body
 * with contact text.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class Contact extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("CONTACT");
        t2.setText("How to reach the fest's organisers.");
    }
}
