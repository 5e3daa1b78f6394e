/*
 * Shows the ProjectDisplay screen and, after the parent's onCreate, overwrites heading t1 and body
 * t2 with the eleven core events, one numbered event per line.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class Potentia extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("POTENTIA");
        t2.setText("CORE EVENTS\n1. HOT PURSUIT\n2. RACE WITH VOICE\n3. CADSTAR\n4. INNOVATE\n5. CIVIL 360\n6. MAKE 'N' BREAK\n7. CIV-BUZZ\n8. CLASH OF CAD\n9. WIT-SQUEEZER\n10. CIVIL PAPER PRESENTATION\n11. CORE PAPER PRESENTATION");
    }
}
