/*
 * Shows the ProjectDisplay screen after the parent's onCreate, then overwrites heading t1 and body
 * t2 with the IT events, one numbered event per line.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class Binario extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("BINARIO");
        t2.setText("IT EVENTS\n1. Hack-o-mania\n2. Code(S)park\n3. Snap the Cipher\n4. Create Your Shareware\n5. Sneak Pick\n6. PIC-Scrub\n7. IT PAPER PRESENTATION");
    }
}
