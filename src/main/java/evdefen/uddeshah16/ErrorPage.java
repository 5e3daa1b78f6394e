/*
 * A ProjectDisplay screen that replaces its heading and body with a connection-error message; the
 * other screens start it when a fetch or parse fails.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class ErrorPage extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("ERROR");
        t2.setText("SOMETHING WENT WRONG. PLEASE CHECK YOUR CONNECTION AND TRY AGAIN.");
    }
}
