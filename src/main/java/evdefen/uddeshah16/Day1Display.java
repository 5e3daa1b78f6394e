/*
 * A ProjectDisplay screen whose heading and body are overwritten, after the parent's onCreate,
 * with the first day's text.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class Day1Display extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("DAY 1");
        t2.setText("The events of the fest's first day.");
    }
}
