/*
 * Shows the ProjectDisplay screen and, after the parent's onCreate, overwrites heading t1 and body
 * t2 with the circuit events, one numbered event per line, nine in all.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class Elektronica extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("ELEKTRONICA");
        t2.setText("CIRCUIT EVENTS\n1. SURVIVA\n2. THE GAME OF CIRCUIT\n3. ELECTRO-FEST\n4. TECHTRIX\n5. METCALFE\n6. INSTAFRECKZ\n7. TECHNOVAGANZA\n8. DEXTER'S LABORATORY\n9. CIRCUIT PAPER PRESENTATION");
    }
}
