/*
 * A ProjectDisplay screen whose heading and body are replaced, after the parent's onCreate, by the
 * two championship events.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class Championship extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("CHAMPIONSHIP");
        t2.setText("CHAMPIONSHIP EVENTS\n1. ASPHALT RACING\n2. HACKATHON");
    }
}
